package com.sdk.ad.ks.bean;

import app.ads.AdEventReporter2;

import android.app.Activity;
import android.os.Bundle;

import com.kwad.sdk.api.KsRewardVideoAd;
import com.sdk.ad.base.config.AdSourceConfigBase;
import com.sdk.ad.base.interfaces.IJumpAdNative;
import com.sdk.ad.base.listener.IAdDownloadListener;
import com.sdk.ad.base.listener.IJumpAdStateListener;
import com.sdk.ad.ks.listener.KSBaseAdListener;

/**
 * A loaded Kuaishou reward video; its play events reach the interaction listener set before showing.
 */
public class KSRewardVideoAdWrapper extends KSBaseAdListener implements IJumpAdNative {
    public KsRewardVideoAd ad;
    public IJumpAdStateListener listener;
    public boolean shown;

    public KSRewardVideoAdWrapper(KsRewardVideoAd ad, AdSourceConfigBase adSourceConfig) {
        super(adSourceConfig);
        this.ad = ad;
        this.cachedEcpm = ad.getECPM();
    }

    @Override
    public void setAdInteractionListener(IJumpAdStateListener listener) {
        this.listener = listener;
    }

    @Override
    public void setDownloadListener(IAdDownloadListener listener) {
    }

    @Override
    public boolean supportDownloadListener() {
        return false;
    }

    @Override
    public boolean hasShown() {
        return shown;
    }

    @Override
    public void showVideoAd(Activity activity, Bundle extra) {
        AdEventReporter2.reportCustomEvent("try_show", adSourceConfig.getSceneId(), adSourceConfig.getAdProvider(), adSourceConfig.getCodeId());
        shown = true;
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
                if (listener != null) listener.onSkippedVideo(KSRewardVideoAdWrapper.this);
            }

            @Override
            public void onRewardVerify() {
                if (listener != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("adType", "ks");
                    listener.onReward(KSRewardVideoAdWrapper.this, true, bundle);
                }
            }
        });
        ad.showRewardVideoAd(activity);
    }
}
