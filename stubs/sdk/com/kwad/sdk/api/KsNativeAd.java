// Stand-in for the Kuaishou ad SDK's KsNativeAd (the SDK is not served): one native ad built from the
// pos id (texts, image, price); registered views report a show when attached and a click on tap; keeps
// the bid result and video reports it was given.
package com.kwad.sdk.api;

import android.view.View;
import android.view.ViewGroup;

import com.kwad.sdk.api.model.AdExposureFailedReason;

import java.util.Collections;
import java.util.List;

/**
 * Builds one native ad's material from its pos id and index, with made-up URLs and fixed
 * placeholder values where the real SDK returns server data; clicks on the given views and each
 * attach of the container go to the listener.
 */
public class KsNativeAd {
    private final long posId;
    private final int index;
    public long bidEcpm = -1;
    public AdExposureFailedReason lossReason;
    public int videoReports;

    public KsNativeAd(long posId, int index) {
        this.posId = posId;
        this.index = index;
    }

    public int getECPM() { return KsLoadManager.priceOf(posId); }
    public String getAdDescription() { return "KS native " + posId + "#" + index; }
    public String getAdSource() { return "kuaishou"; }
    public String getAdSourceLogoUrl(int type) { return "https://ads.example/ks/logo.png"; }
    public List<KsImage> getImageList() { return Collections.singletonList(new KsImage("https://ads.example/ks/" + posId + "/" + index + ".png")); }
    public String getAppIconUrl() { return "https://ads.example/ks/" + posId + "/icon.png"; }
    public String getAppName() { return null; }
    public String getProductName() { return "KS product " + posId; }
    public String getActionDescription() { return "Learn more"; }
    public int getInteractionType() { return 2; }
    public int getMaterialType() { return 2; }
    public String getAppDownloadCountDes() { return null; }
    public float getAppScore() { return 0; }
    public String getCorporationName() { return "KS advertiser " + posId; }
    public String getPermissionInfo() { return null; }
    public String getPermissionInfoUrl() { return null; }
    public String getIntroductionInfo() { return null; }
    public String getIntroductionInfoUrl() { return null; }
    public String getAppPrivacyUrl() { return null; }
    public String getAppVersion() { return null; }
    public String getAppPackageName() { return null; }
    public long getAppPackageSize() { return 0; }
    public String getVideoUrl() { return null; }
    public KsImage getVideoCoverImage() { return null; }
    public int getVideoWidth() { return 0; }
    public int getVideoHeight() { return 0; }
    public int getVideoDuration() { return 0; }

    public void registerViewForInteraction(ViewGroup container, List<View> clickViews, AdInteractionListener listener) {
        if (clickViews != null) {
            for (View v : clickViews) {
                v.setOnClickListener(x -> listener.onAdClicked(x, this));
            }
        }
        container.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            public void onViewAttachedToWindow(View v) {
                listener.onAdShow(KsNativeAd.this);
            }

            public void onViewDetachedFromWindow(View v) {
            }
        });
    }

    /**
     * lossEcpm is ignored; only the winning price is kept.
     */
    public void setBidEcpm(long ecpm, long lossEcpm) {
        bidEcpm = ecpm;
    }

    /**
     * status is ignored.
     */
    public void reportAdExposureFailed(int status, AdExposureFailedReason reason) {
        lossReason = reason;
    }

    public void reportAdVideoPlayStart() {
        videoReports++;
    }

    public void reportAdVideoPlayEnd() {
        videoReports++;
    }

    public interface AdInteractionListener {
        void onAdClicked(View view, KsNativeAd ad);

        void onAdShow(KsNativeAd ad);
    }
}
