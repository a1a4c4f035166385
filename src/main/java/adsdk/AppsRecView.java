/*
 * Shows up to eight ad binders in a four-column grid, with an optional ad logo looked up by name
 * in the plugin package. The base constructor inflates getLayoutId(), then calls findViews and
 * onViewsReady. So the grid's layout manager is set before any adapter exists, and onViewsReady
 * either creates the adapter or hands the new list to the existing one. Rows after the first get a
 * 15dp top gap.
 */
package adsdk;

import app.ads.AdEnvironmentHolder;
import app.ads.DisplayUtils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.adsdk.sdk.R;
import com.sdk.ad.base.config.AdSourceConfigBase;
import com.sdk.ad.base.interfaces.IAdDataBinder;
import com.sdk.ad.base.listener.IAdStateListener;

import java.util.List;

public class AppsRecView extends BaseAppsRecView{
    public ImageView adLogoView;
    public AdCardAdapter adapter;
    public AppsRecView(Context context, AdSourceConfigBase config, List<IAdDataBinder> items, IAdStateListener listener) {
        super(context, config, items, listener);
    }

    @Override
    public void onViewsReady() {
        super.onViewsReady();
        List<IAdDataBinder> adapterDataList = null;
        // Capped at eight items, two full rows of four; subList returns a view backed by items
        // rather than a copy.
        if(items.size() > 8){
            adapterDataList = items.subList(0,8);
        }else{
            adapterDataList = items;
        }
        // adapter is null on the first call from the base constructor; later calls reuse it and
        // replace its list.
        if(adapter == null){
            adapter = new AdCardAdapter(getResContent(),adapterDataList,listener,config.getCardType());
            recyclerView.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        }else{
            adapter.setItems(adapterDataList);
        }
        if(adLogoView!=null){
            String pluginPkgName = AdEnvironmentHolder.getPluginName();
            String adLogoResName = config.getAdLogoResName();
            Resources pluginResources = getResContent().getResources();
            // Resolves the full name "package:drawable/name" in the plugin package; getIdentifier
            // returns 0 when no such drawable exists, and the logo is then hidden.
            int logoResId = pluginResources.getIdentifier(pluginPkgName+":drawable/"+adLogoResName,null,null);
            if(logoResId != 0){
                // size[0] becomes the width and size[1] the height, written straight into the
                // layout params, which take pixels.
                int[] size = config.getAdLogoSize();
                if(size != null){
                    ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) adLogoView.getLayoutParams();
                    layoutParams.width = size[0];
                    layoutParams.height = size[1];
                    adLogoView.setLayoutParams(layoutParams);
                }
                adLogoView.setBackgroundResource(logoResId);
                adLogoView.setVisibility(View.VISIBLE);
            }else{
                adLogoView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Runs before onViewsReady, so the recycler view has its layout manager before an adapter is
     * set.
     */
    @Override
    public void findViews() {
        recyclerView = findViewById(R.id.apps_rec);
        adLogoView = findViewById(R.id.ad_logo);
        setupLayoutManager();
    }

    public void setupLayoutManager(){
        GridLayoutManager layoutManager = new GridLayoutManager(getResContent(),4);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration(){
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int position = parent.getChildLayoutPosition(view);
                int spanCount = layoutManager.getSpanCount();
                layoutManager.getSpanSizeLookup().getSpanIndex(position,spanCount);
                // The span size lookup is the default, so each item takes one span. With four
                // spans, positions 0 to 3 are group 0 and get no offset; position 4 is group 1 and
                // gets a 15dp top offset.
                int spanGroupIndex = layoutManager.getSpanSizeLookup().getSpanGroupIndex(position,spanCount);
                if(spanGroupIndex > 0){
                    outRect.top = DisplayUtils.dp2px(15.0F);
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.card4_apps_rec_layout;
    }
}
