/*
 * The VideoTemplate2 card with the card12 layout. Views and binding are inherited, and only the
 * layout id changes.
 */
package com.sdk.ad.view.template;

import android.content.Context;

import com.adsdk.sdk.R;
import com.sdk.ad.base.interfaces.IAdDataBinder;
import com.sdk.ad.base.listener.IAdStateListener;

/**
 * 视频样式12
 */
public class VideoTemplate12 extends VideoTemplate2 {

    public VideoTemplate12(Context context, IAdDataBinder adDataBinder, IAdStateListener stateListener) {
        super(context, adDataBinder, stateListener);
    }

    @Override
    public int getLayoutId() {
        return R.layout.card12_video_layout;
    }
}
