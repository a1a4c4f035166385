/*
 * Reuses AdBigImageTemplate3's binding with its own card layout and image ID. It also draws the
 * first ad image, cropped to a circle, into the app icon view, and reports true to the base
 * isDeleteSdkLogo hook.
 */
package com.sdk.ad.view.template;

import app.ads.ImageLoader;

import android.content.Context;

import com.adsdk.sdk.R;
import com.sdk.ad.base.interfaces.IAdDataBinder;
import com.sdk.ad.base.listener.IAdStateListener;

public class AdBigImageTemplate5 extends AdBigImageTemplate3 {


    public AdBigImageTemplate5(Context context, IAdDataBinder adDataBinder, IAdStateListener stateListener) {
        super(context, adDataBinder, stateListener);

    }


    @Override
    public int getLayoutId() {
        return R.layout.card5_big_img_layout;
    }

    @Override
    public int getMainImageId() {
        return R.id.img;
    }

    @Override
    public void onDataBind() {
        // The super call has already loaded this same URL into mainImage.
        super.onDataBind();
        ImageLoader.loadCircleImage(getResContent(), appIcon, mAdDataBinder.getNativeAd().getImageList().get(0));
    }

    @Override
    public void onViewInit() {
        // The parent's lookup runs first against this layout, so mainImage is then reassigned to
        // the view carrying this layout's image ID.
        super.onViewInit();
        mainImage = findViewById(R.id.img);
    }

    @Override
    public boolean isDeleteSdkLogo() {
        return true;
    }
}
