// Stand-in for the Kuaishou ad SDK's KsInterstitialAd (the SDK is not served): an interstitial for the
// pos id; showing reports the show to its listener, dismissing the close.
package com.kwad.sdk.api;

import android.app.Activity;

public class KsInterstitialAd {
    private final long posId;
    private AdInteractionListener listener;
    public boolean showing;

    public KsInterstitialAd(long posId) {
        this.posId = posId;
    }

    public int getECPM() {
        return KsLoadManager.priceOf(posId);
    }

    public void setAdInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    public void showInterstitialAd(Activity activity) {
        showing = true;
        if (listener != null) listener.onAdShow();
    }

    /** The ad's close (x). */
    public void dismiss() {
        if (showing) {
            showing = false;
            if (listener != null) listener.onAdClosed();
        }
    }

    public interface AdInteractionListener {
        void onAdClicked();

        void onAdShow();

        void onAdClosed();
    }
}
