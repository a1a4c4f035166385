// Stand-in for the Kuaishou ad SDK's KsRewardVideoAd (the SDK is not served): a reward video for the pos
// id; showing plays it through (start, end, reward, dismiss); keeps the bid result it was given.
package com.kwad.sdk.api;

import android.app.Activity;

import com.kwad.sdk.api.model.AdExposureFailedReason;

public class KsRewardVideoAd {
    private final long posId;
    private RewardAdInteractionListener listener;
    public long bidEcpm = -1;
    public AdExposureFailedReason lossReason;

    public KsRewardVideoAd(long posId) {
        this.posId = posId;
    }

    public int getECPM() {
        return KsLoadManager.priceOf(posId);
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showRewardVideoAd(Activity activity) {
        if (listener == null) return;
        listener.onVideoPlayStart();
        listener.onVideoPlayEnd();
        listener.onRewardVerify();
        listener.onPageDismiss();
    }

    public void setBidEcpm(long ecpm) {
        bidEcpm = ecpm;
    }

    public void reportAdExposureFailed(int status, AdExposureFailedReason reason) {
        lossReason = reason;
    }

    public interface RewardAdInteractionListener {
        void onAdClicked();

        void onPageDismiss();

        void onVideoPlayStart();

        void onVideoPlayEnd();

        void onVideoSkipToEnd(long playDuration);

        void onRewardVerify();
    }
}
