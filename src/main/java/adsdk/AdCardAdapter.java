/*
 * Shows a list of ad data binders as RecyclerView cells. Each holder gets a newly built item view,
 * chosen by card type. Binding hands the ad at that position and the shared state listener to the
 * view, which fills itself in and registers with the binder.
 */
package adsdk;

import android.content.Context;
import android.view.ViewGroup;

import com.sdk.ad.base.interfaces.IAdDataBinder;
import com.sdk.ad.base.listener.IAdStateListener;

import java.util.List;

import androidx.annotation.NonNull;

public class AdCardAdapter extends BaseAdAdapter<IAdDataBinder>{
    public IAdStateListener listener;
    public int cardType;
    public AdCardAdapter(Context context, List<IAdDataBinder> items, IAdStateListener listener,int cardType) {
        super(context, items, 0);
        this.listener = listener;
        this.cardType = cardType;
    }

    @NonNull
    public final AppItemView createItemView(){
        AppItemView view = null;
        // Card type 8 selects the AppItemLayout2 variant; every other value, including the 0
        // passed to the base class, uses the plain AppItemView.
        if(cardType == 8){
            view = new AppItemLayout2(context);
        }else{
            view = new AppItemView(context);
        }
        return view;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new ViewHolder(createItemView());
    }

    @Override
    public void bindItem(ViewHolder holder, IAdDataBinder item, int position) {
        AppItemView appItemView = (AppItemView) holder.getView();
        // The same listener goes to every cell. The view attaches and registers its parts only
        // while its inflated root has no parent, so a recycled cell only refreshes its text, icon
        // and button on later binds.
        appItemView.bindData(items.get(position),position,listener);
    }
}
