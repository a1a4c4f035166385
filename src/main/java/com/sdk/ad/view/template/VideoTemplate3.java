/*
 * Card with the app icon, name and title from BaseTemplate3 plus a video area. onViewInit adds the
 * binder's type-1 video view to media_view_root. onDataBind binds it with a listener that hides
 * the poster once the video is cached and loads the cover image into it on error; with no video
 * view, the cover is shown directly.
 */
package com.sdk.ad.view.template;

import app.ads.ImageLoader;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.adsdk.sdk.R;
import com.sdk.ad.base.interfaces.IAdDataBinder;
import com.sdk.ad.base.listener.IAdStateListener;
import com.sdk.ad.base.listener.IAdVideoListener;
import com.sdk.ad.view.template.base.BaseTemplate3;

/**
 * 图标 + 视频样式
 */
public class VideoTemplate3 extends BaseTemplate3 {
    /**
     * Set in onViewInit while the superclass constructor is still running, so adding a field
     * initializer here would clear them afterwards.
     */
    public View videoView;
    public ImageView posterImage;

    public VideoTemplate3(Context context, IAdDataBinder adDataBinder, IAdStateListener stateListener) {
        super(context, adDataBinder, stateListener);


    }

    @Override
    public int getLayoutId() {
        return R.layout.card3_video_layout;
    }

    @Override
    public void onViewInit() {
        super.onViewInit();
        mVideoContainer = findViewById(R.id.media_view_root);
        // 类型 1：视频容器
        videoView = mAdDataBinder.getAdContainer(mAdDataBinder.getPluginContext(), 1);
        posterImage = findViewById(R.id.img_poster);
        if (videoView != null) {
            mVideoContainer.addView(videoView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        }
    }

    /**
     * getMediaViewIdId is not overridden, so the AdViewBinder built in the base receives 0,
     * meaning no media view id.
     */
    @Override
    public void onDataBind() {
        super.onDataBind();
        if (videoView != null) {
            mAdDataBinder.bindMediaView(videoView, new IAdVideoListener() {

                @Override
                public void onVideoCached() {
                    if (posterImage != null) {
                        posterImage.setVisibility(GONE);
                    }
                }

                @Override
                public void onVideoError() {
                    if (posterImage != null) {
                        posterImage.setVisibility(VISIBLE);
                        ImageLoader.loadImage(getResContent(), posterImage, mAdDataBinder.getNativeAd().getVideoCoverImage());
                    }
                }

                @Override
                public void onVideoCompleted() {

                }
            });
        } else {
            // With no video view, the cover image is the only visual and is shown straight away.
            if (posterImage != null) {
                posterImage.setVisibility(VISIBLE);
                ImageLoader.loadImage(getResContent(), posterImage, mAdDataBinder.getNativeAd().getVideoCoverImage());
            }
        }

    }
}
