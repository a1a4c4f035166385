/*
 * Small-image card. onViewInit finds the single image view, which is also the main image, and
 * onDataBind loads the first URL of the native ad's image list into it.
 */
package com.sdk.ad.view.template;

import app.ads.ImageLoader;

import android.content.Context;
import android.widget.ImageView;

import com.adsdk.sdk.R;
import com.sdk.ad.base.interfaces.IAdDataBinder;
import com.sdk.ad.base.listener.IAdStateListener;
import com.sdk.ad.view.template.base.BaseTemplate;

import java.util.List;

/**
 * 小图样式: 标题与一张小图
 */
public class SmallImgTemplate2 extends BaseTemplate {

    public ImageView mainImage;

    public SmallImgTemplate2(Context context, IAdDataBinder adDataBinder, IAdStateListener stateListener) {
        super(context, adDataBinder, stateListener);
    }

    @Override
    public int getLayoutId() {
        return R.layout.ad_layout_small_image;
    }

    @Override
    public int getMainImageId() {
        return R.id.ad_image;
    }

    @Override
    public void onViewInit() {
        super.onViewInit();
        mainImage = findViewById(R.id.ad_image);
    }

    @Override
    public void onDataBind() {
        super.onDataBind();
        List<String> imageList = mAdDataBinder.getNativeAd().getImageList();
        // A null or empty list leaves the image unloaded. When there are several URLs, the rest
        // are ignored.
        if (imageList != null && !imageList.isEmpty()) {
            ImageLoader.loadImage(getResContent(), mainImage, imageList.get(0));
        }
    }
}
