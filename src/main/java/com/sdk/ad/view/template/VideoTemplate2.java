/*
 * Shows a video ad with a cover-image fallback inside the BaseTemplate card. During construction,
 * onViewInit places the binder's type-1 video view in the ad_video container. onDataBind then
 * binds that view through the binder with a listener that hides the poster once the video is
 * cached and shows the cover image on a video error. With no video view, the cover image is shown
 * at once.
 */
package com.sdk.ad.view.template;

import app.ads.DisplayUtils;
import app.ads.ImageLoader;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.adsdk.sdk.R;
import com.sdk.ad.base.interfaces.IAdDataBinder;
import com.sdk.ad.base.listener.IAdStateListener;
import com.sdk.ad.base.listener.IAdVideoListener;
import com.sdk.ad.view.template.base.BaseTemplate;

/***************************
 * 视频样式，带封面图
 ****************************/
public class VideoTemplate2 extends BaseTemplate {

    /**
     * Both are assigned in onViewInit, which the base constructor runs before this class's field
     * initializers; giving these fields an initializer would reset them once construction
     * finishes.
     */
    public View videoView;
    public ImageView posterImage;

    public VideoTemplate2(Context context, IAdDataBinder adDataBinder, IAdStateListener stateListener) {
        super(context, adDataBinder, stateListener);

    }

    @Override
    public int getLayoutId() {
        return R.layout.ad_layout_video;
    }

    @Override
    public void onViewInit() {
        super.onViewInit();
        mVideoContainer = findViewById(R.id.ad_video);
        posterImage = findViewById(R.id.img_poster);

        // The height is fixed to 170dp here, but BaseTemplate.onDataBind runs afterwards and sets
        // 146dp when the smaller screen side is at most 480, so that value wins on such screens.
        if (mAdDataBinder.isLimitImgHeight()) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) mVideoContainer.getLayoutParams();
            params.height = DisplayUtils.dp2px(170.0F);
            mVideoContainer.setLayoutParams(params);
        }

        // 类型 1：视频容器
        videoView = mAdDataBinder.getAdContainer(mAdDataBinder.getPluginContext(), 1);
        if (videoView != null) {
            mVideoContainer.addView(videoView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        }
    }

    @Override
    public int getMediaViewIdId() {
        // 0 tells the AdViewBinder in BaseTemplate that there is no media view.
        return videoView != null ? videoView.getId() : 0;
    }

    @Override
    public void onDataBind() {
        super.onDataBind();
        if (videoView != null) {
            mAdDataBinder.bindMediaView(videoView, new IAdVideoListener() {

                @Override
                public void onVideoCached() {
                    if (posterImage != null) {
                        posterImage.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onVideoError() {
                    if (posterImage != null) {
                        posterImage.setVisibility(View.VISIBLE);
                        ImageLoader.loadImage(getResContent(), posterImage, mAdDataBinder.getNativeAd().getVideoCoverImage());
                    }
                }

                @Override
                public void onVideoCompleted() {

                }
            });
        } else {
            if (posterImage != null) {
                posterImage.setVisibility(VISIBLE);
                ImageLoader.loadImage(getResContent(), posterImage, mAdDataBinder.getNativeAd().getVideoCoverImage());
            }
        }
    }
}
