/*
 * Feed ad with a title, a description, a main image and a download button. onViewInit binds those
 * views and the dislike button by this layout's IDs, and onDataBind fills in the text and loads
 * the first image. Padding is disabled through isAddPadding.
 */
package com.sdk.ad.view.template;

import app.ads.ImageLoader;

import android.content.Context;
import android.widget.ImageView;

import com.adsdk.sdk.R;
import com.sdk.ad.base.interfaces.IAdDataBinder;
import com.sdk.ad.base.listener.IAdDownloadListener;
import com.sdk.ad.base.listener.IAdStateListener;
import com.sdk.ad.view.template.base.BaseTemplate;

import java.util.List;

/**
 * 有图片的信息流广告模板
 */
public class AdViewTemplate1 extends BaseTemplate implements IAdDownloadListener {

    public ImageView mainImage;

    public AdViewTemplate1(Context context, IAdDataBinder adDataBinder, IAdStateListener stateListener) {
        super(context, adDataBinder, stateListener);
    }

    @Override
    public int getLayoutId() {
        return R.layout.ad_layout_1;
    }

    @Override
    public int getMainImageId() {
        return R.id.ad_layout_1_image;
    }

    @Override
    public void onDataBind() {
        super.onDataBind();
        title.setText(mAdDataBinder.getNativeAd().getTitle());
        descText.setText(mAdDataBinder.getNativeAd().getDesc());

        List<String> imageList = mAdDataBinder.getNativeAd().getImageList();
        // Unlike the single-image templates, an absent or empty image list just leaves the image
        // unloaded.
        if (imageList != null && !imageList.isEmpty()) {
            ImageLoader.loadImage(getResContent(), mainImage, mAdDataBinder.getNativeAd().getImageList().get(0));
        }
    }

    @Override
    public void onViewInit() {
        // The base onViewInit is not called; the inherited view fields are assigned here from this
        // layout's own IDs instead.
        title = findViewById(R.id.ad_layout_1_title);
        descText = findViewById(R.id.ad_layout_1_desc);
        mainImage = findViewById(R.id.ad_layout_1_image);
        downloadBtn = findViewById(R.id.ad_layout_1_creative);
        dislike = findViewById(R.id.ad_layout_1_dislike);
    }

    @Override
    public boolean isAddPadding() {
        return false;
    }

}
