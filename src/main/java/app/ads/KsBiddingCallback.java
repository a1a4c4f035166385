/*
 * Reports the outcome of a bid back to a KS ad object. On a win, the winning ecpm is set as the
 * ad's bid. On a loss, an exposure failure is reported that carries the winning ecpm. Only
 * full-screen video, reward video and native ads are handled; any other object is just logged.
 */
package app.ads;

import com.kwad.sdk.api.KsFullScreenVideoAd;
import com.kwad.sdk.api.KsNativeAd;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.kwad.sdk.api.model.AdExposureFailedReason;
import com.sdk.ad.base.interfaces.IBiddingWinOrLossCallback;

public class KsBiddingCallback implements IBiddingWinOrLossCallback {

    /**
     * Held as a plain Object, so each method picks the right SDK call with instanceof checks.
     */
    public Object ad;

    public KsBiddingCallback(Object obj) {
        this.ad = obj;
    }

    @Override
    public void sendLossNotification(float ecpm, int code, String message) {
        if (ad instanceof KsFullScreenVideoAd) {
            AdExposureFailedReason failedReason = new AdExposureFailedReason();
            // The float ecpm is truncated toward zero, so 12.9 is reported as 12.
            failedReason.winEcpm = (int) ecpm;
            ((KsFullScreenVideoAd) ad).reportAdExposureFailed(2, failedReason);
        } else if (ad instanceof KsRewardVideoAd) {
            AdExposureFailedReason failedReason = new AdExposureFailedReason();
            failedReason.winEcpm = (int) ecpm;
            ((KsRewardVideoAd) ad).reportAdExposureFailed(2, failedReason);
        } else if (ad instanceof KsNativeAd) {
            AdExposureFailedReason failedReason = new AdExposureFailedReason();
            failedReason.winEcpm = (int) ecpm;
            ((KsNativeAd) ad).reportAdExposureFailed(2, failedReason);
        }
        if (Logger.isEnabled()) {
            Logger.log(" ks bidding callback Loss " + ecpm + " "
                    + code + " " + message + " " + ad);
        }
    }

    @Override
    public void sendWinNotification(float ecpm) {
        // The same truncation applies here; the native branch below passes the value as a long
        // instead, with a second argument of 0.
        int v = (int) ecpm;
        if (ad instanceof KsFullScreenVideoAd) {
            ((KsFullScreenVideoAd) ad).setBidEcpm(v);
        } else if (ad instanceof KsRewardVideoAd) {
            ((KsRewardVideoAd) ad).setBidEcpm(v);
        } else if (ad instanceof KsNativeAd) {
            ((KsNativeAd) ad).setBidEcpm((long) ecpm, 0L);
        }
        if (Logger.isEnabled()) {
            Logger.log(" ks bidding callback success " + ecpm + " " + v + " " + ad);
        }
    }
}
