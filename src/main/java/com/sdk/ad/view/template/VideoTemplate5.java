/*
 * The same video card as its parent with a different layout. It asks the base to remove the SDK
 * logo, which also stops setAdLogo skipping the gdt_ad_logo name. After the parent has loaded the
 * icon, it loads it again with the shorter loadCircleImage overload.
 */
package com.sdk.ad.view.template;

import app.ads.ImageLoader;

import android.content.Context;

import com.adsdk.sdk.R;
import com.sdk.ad.base.interfaces.IAdDataBinder;
import com.sdk.ad.base.listener.IAdStateListener;

public class VideoTemplate5 extends VideoTemplate3 {

    public VideoTemplate5(Context context, IAdDataBinder adDataBinder, IAdStateListener stateListener) {
        super(context, adDataBinder, stateListener);
    }

    @Override
    public int getLayoutId() {
        return R.layout.card5_video_layout;
    }

    @Override
    public boolean isDeleteSdkLogo() {
        return true;
    }

    @Override
    public void onDataBind() {
        super.onDataBind();
        ImageLoader.loadCircleImage(getResContent(),appIcon, mAdDataBinder.getNativeAd().getIconUrl());
    }

}
