/*
 * Three-image card. onViewInit collects the three image views in display order, and onDataBind
 * loads the native ad's image URLs into them one to one. The first view also serves as the main
 * image.
 */
package com.sdk.ad.view.template;

import app.ads.ImageLoader;

import android.content.Context;
import android.widget.ImageView;

import com.adsdk.sdk.R;
import com.sdk.ad.base.interfaces.IAdDataBinder;
import com.sdk.ad.base.listener.IAdStateListener;
import com.sdk.ad.view.template.base.BaseTemplate;

import java.util.ArrayList;
import java.util.List;

/**
 * 三图样式
 */
public class MultipleImgTemplate2 extends BaseTemplate {

    public ArrayList<ImageView> imageViews;

    public MultipleImgTemplate2(Context context, IAdDataBinder adDataBinder, IAdStateListener stateListener) {
        super(context, adDataBinder, stateListener);
    }

    @Override
    public int getLayoutId() {
        return R.layout.ad_layout_multiple_image2;
    }

    @Override
    public int getMainImageId() {
        return R.id.ad_image_one;
    }

    @Override
    public void onViewInit() {
        super.onViewInit();
        // imageViews is filled only here, so onDataBind needs this to have run first.
        imageViews = new ArrayList<>();
        imageViews.add(findViewById(R.id.ad_image_one));
        imageViews.add(findViewById(R.id.ad_image_two));
        imageViews.add(findViewById(R.id.ad_image_three));
    }

    @Override
    public void onDataBind() {
        super.onDataBind();
        // At most three images are loaded; extra entries are ignored.
        List<String> imageList = mAdDataBinder.getNativeAd().getImageList();
        // Stops at the shorter of the two lists. With two URLs the third view stays unloaded, and
        // a null list loads nothing.
        for (int i = 0; imageList != null && i < imageList.size() && i < imageViews.size(); i++) {
            ImageLoader.loadImage(getResContent(), imageViews.get(i), imageList.get(i));
        }
    }
}
