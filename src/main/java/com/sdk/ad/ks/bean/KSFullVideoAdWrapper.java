/*
 * Wraps a loaded Kuaishou full-screen video. Its price is read once at construction. Showing it
 * maps the SDK's play callbacks onto the jump-ad listener's events, each tagged with this wrapper.
 */
package com.sdk.ad.ks.bean;

import android.app.Activity;

import com.kwad.sdk.api.KsFullScreenVideoAd;
import com.sdk.ad.base.config.AdSourceConfigBase;

/** A loaded Kuaishou full-screen video. */
public class KSFullVideoAdWrapper extends KSVideoAdWrapper {
    public KsFullScreenVideoAd ad;

    public KSFullVideoAdWrapper(KsFullScreenVideoAd ad, AdSourceConfigBase adSourceConfig) {
        // The eCPM is read from the SDK ad before the field is assigned, so the ad passed in must
        // be non-null.
        super(adSourceConfig, ad.getECPM());
        this.ad = ad;
    }

    @Override
    void show(Activity activity) {
        // The callback reads the listener field at the moment each event fires, so a listener set
        // after showing still receives events; a null one drops them.
        ad.setFullScreenVideoAdInteractionListener(new KsFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
            @Override
            public void onAdClicked() {
                if (listener != null) listener.onAdClick(KSFullVideoAdWrapper.this);
            }

            @Override
            public void onPageDismiss() {
                // Page dismissal is reported as the close.
                if (listener != null) listener.onAdClose(KSFullVideoAdWrapper.this);
            }

            @Override
            public void onVideoPlayStart() {
                // The start of playback counts as the show.
                if (listener != null) listener.onAdShow(KSFullVideoAdWrapper.this);
            }

            @Override
            public void onVideoPlayEnd() {
                if (listener != null) listener.onVideoComplete(KSFullVideoAdWrapper.this);
            }

            @Override
            public void onSkippedVideo() {
                if (listener != null) listener.onSkippedVideo(KSFullVideoAdWrapper.this);
            }
        });
        ad.showFullScreenVideoAd(activity);
    }
}
