/*
 * Contract of a reward video ad. Callers read its extra info, register interaction and download
 * listeners, then show it on an activity.
 */
package com.sdk.ad.yuedong;

import android.app.Activity;
import android.os.Bundle;

import java.util.Map;

/** A yd reward video ad. */
public interface TTRewardVideoAd {
    /**
     * The request listener reads its "price" entry as the bidding price.
     */
    Map<String, Object> getMediaExtraInfo();

    void setRewardAdInteractionListener(RewardAdInteractionListener listener);

    void setDownloadListener(YDAppDownloadListener listener);

    void showRewardVideoAd(Activity activity);

    interface RewardAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onVideoError();

        void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo);

        void onSkippedVideo();
    }
}
