/*
 * Reuses VideoTemplate2 with the card13 layout. After the parent's binding has run, it adds the
 * description through bindDescription.
 */
package com.sdk.ad.view.template;

import android.content.Context;

import com.adsdk.sdk.R;
import com.sdk.ad.base.interfaces.IAdDataBinder;
import com.sdk.ad.base.listener.IAdStateListener;

/**
 * 视频样式13: 视频加描述
 */
public class VideoTemplate13 extends VideoTemplate2 {

    public VideoTemplate13(Context context, IAdDataBinder adDataBinder, IAdStateListener stateListener) {
        super(context, adDataBinder, stateListener);
    }

    @Override
    public int getLayoutId() {
        return R.layout.card13_video_layout;
    }

    @Override
    public void onDataBind() {
        super.onDataBind();
        bindDescription();
    }
}
