/*
 * Shows one large ad image on the BaseTemplate3 card layout. onViewInit finds the image view by
 * its layout ID, and onDataBind, after the base binding, loads the ad's first image URL into it
 * through the placeholder-aware loader. The getters give the layout and image IDs to the base
 * class.
 */
package com.sdk.ad.view.template;

import app.ads.ImageLoader;

import android.content.Context;
import android.widget.ImageView;

import com.adsdk.sdk.R;
import com.sdk.ad.base.interfaces.IAdDataBinder;
import com.sdk.ad.base.listener.IAdStateListener;
import com.sdk.ad.view.template.base.BaseTemplate3;

public class AdBigImageTemplate3 extends BaseTemplate3 {

    public ImageView mainImage;

    public AdBigImageTemplate3(Context context, IAdDataBinder adDataBinder, IAdStateListener stateListener) {
        super(context, adDataBinder, stateListener);
    }


    @Override
    public int getLayoutId() {
        return R.layout.card3_big_img_layout;
    }

    @Override
    public int getMainImageId() {
        return R.id.gdt_item_ad_single_image;
    }

    @Override
    public void onDataBind() {
        super.onDataBind();
        // Needs a non-empty image list; only the first URL is used.
        String image = mAdDataBinder.getNativeAd().getImageList().get(0);
        ImageLoader.loadImageWithPlaceholder(getResContent(), mainImage, image, 10);
    }

    @Override
    public void onViewInit() {
        super.onViewInit();
        mainImage = findViewById(R.id.gdt_item_ad_single_image);
    }
}
