/*
 * Shows a list of IBasicCPUData items in one of three row layouts, chosen from each item's type
 * and image counts. getItemViewType picks the type. getView inflates the matching layout and
 * holder on first use, or reuses the holder stored in a recycled view's tag. It then binds the
 * item, applies the selection and title-length style, and reports the impression to the item and
 * to adStateListener. setItems must be called before the list asks for getCount, since items
 * starts as null.
 */
package app.ads;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import adsdk.BaseCpuViewHolder;
import adsdk.CpuVideoViewHolder;
import adsdk.OnePicHolder;
import adsdk.ThreePicsHolder;

import com.adsdk.sdk.R;
import com.baidu.mobads.sdk.api.IBasicCPUData;
import com.sdk.ad.base.interfaces.IAdRequestNative;
import com.sdk.ad.base.listener.IAdStateListener;

import java.util.List;

public class FeedAdapter extends BaseAdapter {

    public List<IBasicCPUData> items;

    public int selectedPosition = -1;

    public int titleMaxLength = 18;

    public LayoutInflater inflater;
    public IAdStateListener adStateListener;
    public IAdRequestNative adRequest;

    public FeedAdapter(Context context, IAdStateListener adStateListener, IAdRequestNative adRequest) {
        this.inflater = (LayoutInflater) AppContextHolder.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.adStateListener = adStateListener;
        this.adRequest = adRequest;
    }

    @Override
    public IBasicCPUData getItem(int i) {
        return items.get(i);
    }


    public void setItems(List<IBasicCPUData> items) {
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public int getViewTypeCount() {
        // Must match the number of types getItemViewType can return (0, 1 and 2), so that the list
        // recycles a row only into a view built for the same type.
        return 3;
    }

    @Override
    public int getItemViewType(int position) {
        IBasicCPUData item = getItem(position);
        String type = item.getType();
        List<String> images = item.getImageUrls();
        List<String> smallImages = item.getSmallImageUrls();
        // Order matters: video wins over image counts, and three or more images win over one. A
        // non-video item with exactly two images, or none, falls back to 2. A null type throws here.
        if (type.equals("video")) {
            return 1;
        } else if ((smallImages != null && smallImages.size() >= 3) ||
                images != null && images.size() >= 3) {
            // For example, a non-video item with one small image and four images gets 0, since
            // this check runs before the one-image check.
            return 0;
        } else if (smallImages != null && smallImages.size() == 1||
                images != null && images.size() == 1){
            return 2;
        }
        return 2;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        BaseCpuViewHolder holder;
        int t = getItemViewType(position);
        IBasicCPUData item = getItem(position);
        if (view == null) {
            switch (t) {
                case 0:
                    view = inflater.inflate(R.layout.cpu_item_threepics, parent, false);
                    holder = new ThreePicsHolder(view);
                    // Storing the holder in the tag lets a recycled view skip inflation and view
                    // lookups on later calls.
                    view.setTag(holder);
                    break;
                case 1:
                    view = inflater.inflate(R.layout.cpu_item_video2, parent, false);
                    holder = new CpuVideoViewHolder(view);
                    view.setTag(holder);
                    break;
                case 2:
                    view = inflater.inflate(R.layout.cpu_item_onepic, parent, false);
                    holder = new OnePicHolder(view);
                    view.setTag(holder);
                    break;
                // Only a type outside 0 to 2 would end here.
                default:
                    throw new IllegalStateException("数据与布局不匹配");
            }
        } else {
            switch (t) {
                case 0:
                    // The cast relies on the list passing back a convertView created for the same
                    // view type; a mismatch throws ClassCastException.
                    holder = (ThreePicsHolder) view.getTag();
                    break;
                case 1:
                    holder = (CpuVideoViewHolder) view.getTag();
                    break;
                case 2:
                    holder = (OnePicHolder) view.getTag();
                    break;
                default:
                    throw new IllegalStateException("数据与布局不匹配");
            }
        }
        holder.bind(item, position);
        holder.applyStyle(selectedPosition, titleMaxLength);
        // Both impression reports run on every getView call, including when a row that was already
        // shown is bound again.
        item.onImpression(view);
        adStateListener.onAdShow(adRequest,view);
        return view;
    }
}
