/*
 * Extends the native ad with video data (a cover image, the duration and a video url) and a
 * listener for video load, errors, play, pause, resume, progress and completion.
 */
package com.sdk.ad.yuedong.feed;

import com.sdk.ad.yuedong.YDImage;
import com.sdk.ad.yuedong.YDNativeAd;

/** A yd feed ad, with its video. */
public interface YDFeedAd extends YDNativeAd {
    YDImage getVideoCoverImage();

    double getVideoDuration();

    CustomizeVideo getCustomVideo();

    void setVideoAdListener(VideoAdListener listener);

    interface CustomizeVideo {
        String getVideoUrl();
    }

    interface VideoAdListener {
        void onVideoLoad(YDFeedAd ad);

        void onVideoError(int errorCode, int extraCode);

        void onVideoAdStartPlay(YDFeedAd ad);

        void onVideoAdPaused(YDFeedAd ad);

        void onVideoAdContinuePlay(YDFeedAd ad);

        void onProgressUpdate(long current, long duration);

        void onVideoAdComplete(YDFeedAd ad);
    }
}
