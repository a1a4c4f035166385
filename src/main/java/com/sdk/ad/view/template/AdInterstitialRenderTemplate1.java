/*
 * Interstitial-style ad view that loads the first ad image by URL into its image view. It tells
 * the state listener the ad closed when the view is detached from the window. Padding is turned
 * off through isAddPadding.
 */
package com.sdk.ad.view.template;

import app.ads.ImageLoader;

import android.content.Context;
import android.widget.ImageView;

import com.adsdk.sdk.R;
import com.sdk.ad.base.interfaces.IAdDataBinder;
import com.sdk.ad.base.listener.IAdStateListener;
import com.sdk.ad.view.template.base.BaseTemplate;

public class AdInterstitialRenderTemplate1 extends BaseTemplate {

    public ImageView mainImage;

    public AdInterstitialRenderTemplate1(Context context, IAdDataBinder adDataBinder, IAdStateListener stateListener) {
        super(context, adDataBinder, stateListener);
    }

    @Override
    public int getLayoutId() {
        return R.layout.ad_layout_interstitial_render;
    }

    @Override
    public int getMainImageId() {
        return R.id.ad_image;
    }

    @Override
    public void onDataBind() {
        super.onDataBind();

        // Needs at least one image URL.
        String image = mAdDataBinder.getNativeAd().getImageList().get(0);
        // Loads by URL alone, without the resource context the other templates pass.
        ImageLoader.loadImageByUrl(mainImage,  image);
    }

    @Override
    public void onViewInit() {
        super.onViewInit();

        mainImage = findViewById(R.id.ad_image);
        findViewById(R.id.btn_close);
    }

    @Override
    public boolean isAddPadding() {
        return false;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The null check lets the template run without a listener; detachment for any reason
        // counts as a close.
        if (mStateListener != null) {
            mStateListener.onAdClosed(mAdDataBinder.getAdRequestNative(), this);
        }
    }
}
