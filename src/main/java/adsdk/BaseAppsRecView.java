/*
 * Base for ad card views that inflate a layout from the resource context and then run findViews
 * and onViewsReady, all inside the constructor. The fields are assigned before init runs, so
 * subclass hooks can read items, listener and config.
 */
package adsdk;

import app.ads.AdEnvironmentHolder;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.sdk.ad.base.config.AdSourceConfigBase;
import com.sdk.ad.base.interfaces.IAdDataBinder;
import com.sdk.ad.base.listener.IAdStateListener;
import com.sdk.ad.listener.AppsRecStatListener;

import java.util.List;

public abstract class BaseAppsRecView extends RelativeLayout {
    public RecyclerView recyclerView;
    public List<IAdDataBinder> items;
    public IAdStateListener listener;
    public AdSourceConfigBase config;
    public BaseAppsRecView(Context context, AdSourceConfigBase config, List<IAdDataBinder> items, IAdStateListener listener) {
        super(context);
        this.items = items;
        // The caller's listener is wrapped in AppsRecStatListener together with this view, and
        // subclasses pass this wrapper on.
        this.listener = new AppsRecStatListener(listener,this);
        this.config = config;
        init(context);
    }

    public void init(Context context){
        // Runs from the constructor, so subclass overrides execute before subclass constructors
        // and field initializers have run.
        addView(LayoutInflater.from(getResContent()).inflate(getLayoutId(),this,false));
        findViews();
        onViewsReady();
    }

    public Context getResContent(){
        return AdEnvironmentHolder.getContext(getContext());
    }

    public abstract int getLayoutId();

    public void onViewsReady(){};

    public abstract void findViews();
}
