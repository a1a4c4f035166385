// Stand-in for the Kuaishou ad SDK's KsFullScreenVideoAd (the SDK is not served): a full-screen video for
// the pos id; showing plays it through (start, end, dismiss); keeps the bid result it was given.
package com.kwad.sdk.api;

import android.app.Activity;

import com.kwad.sdk.api.model.AdExposureFailedReason;

public class KsFullScreenVideoAd {
    private final long posId;
    private FullScreenVideoAdInteractionListener listener;
    public long bidEcpm = -1;
    public AdExposureFailedReason lossReason;

    public KsFullScreenVideoAd(long posId) {
        this.posId = posId;
    }

    public int getECPM() {
        return KsLoadManager.priceOf(posId);
    }

    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showFullScreenVideoAd(Activity activity) {
        if (listener == null) return;
        listener.onVideoPlayStart();
        listener.onVideoPlayEnd();
        listener.onPageDismiss();
    }

    public void setBidEcpm(long ecpm) {
        bidEcpm = ecpm;
    }

    public void reportAdExposureFailed(int status, AdExposureFailedReason reason) {
        lossReason = reason;
    }

    public interface FullScreenVideoAdInteractionListener {
        void onAdClicked();

        void onPageDismiss();

        void onVideoPlayStart();

        void onVideoPlayEnd();

        void onSkippedVideo();
    }
}
