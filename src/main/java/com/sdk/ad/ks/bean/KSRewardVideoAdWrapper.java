/*
 * Wraps a loaded Kuaishou reward video. Like the full-screen wrapper, it fixes its price at
 * construction. On show, it maps the SDK's play callbacks onto the jump-ad listener and adds a
 * reward event when the SDK verifies the reward.
 */
package com.sdk.ad.ks.bean;

import android.app.Activity;
import android.os.Bundle;

import com.kwad.sdk.api.KsRewardVideoAd;
import com.sdk.ad.base.config.AdSourceConfigBase;

/** A loaded Kuaishou reward video. */
public class KSRewardVideoAdWrapper extends KSVideoAdWrapper {
    public KsRewardVideoAd ad;

    public KSRewardVideoAdWrapper(KsRewardVideoAd ad, AdSourceConfigBase adSourceConfig) {
        // The eCPM is taken from the SDK ad here, so the ad must be non-null.
        super(adSourceConfig, ad.getECPM());
        this.ad = ad;
    }

    @Override
    void show(Activity activity) {
        ad.setRewardAdInteractionListener(new KsRewardVideoAd.RewardAdInteractionListener() {
            @Override
            public void onAdClicked() {
                if (listener != null) listener.onAdClick(KSRewardVideoAdWrapper.this);
            }

            @Override
            public void onPageDismiss() {
                if (listener != null) listener.onAdClose(KSRewardVideoAdWrapper.this);
            }

            @Override
            public void onVideoPlayStart() {
                if (listener != null) listener.onAdShow(KSRewardVideoAdWrapper.this);
            }

            @Override
            public void onVideoPlayEnd() {
                if (listener != null) listener.onVideoComplete(KSRewardVideoAdWrapper.this);
            }

            @Override
            public void onVideoSkipToEnd(long playDuration) {
                // Skipping to the end is reported as a skip; the play duration is not passed on.
                if (listener != null) listener.onSkippedVideo(KSRewardVideoAdWrapper.this);
            }

            @Override
            public void onRewardVerify() {
                if (listener != null) {
                    // The reward is always reported as verified (true), with a new bundle whose
                    // "adType" is "ks", naming the provider to the receiver.
                    Bundle bundle = new Bundle();
                    bundle.putString("adType", "ks");
                    listener.onReward(KSRewardVideoAdWrapper.this, true, bundle);
                }
            }
        });
        // The listener is set before this call so the first callback already reaches it.
        ad.showRewardVideoAd(activity);
    }
}
