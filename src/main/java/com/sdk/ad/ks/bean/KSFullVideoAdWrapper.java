package com.sdk.ad.ks.bean;

import app.ads.AdEventReporter2;

import android.app.Activity;
import android.os.Bundle;

import com.kwad.sdk.api.KsFullScreenVideoAd;
import com.sdk.ad.base.config.AdSourceConfigBase;
import com.sdk.ad.base.interfaces.IJumpAdNative;
import com.sdk.ad.base.listener.IAdDownloadListener;
import com.sdk.ad.base.listener.IJumpAdStateListener;
import com.sdk.ad.ks.listener.KSBaseAdListener;

/**
 * A loaded Kuaishou full-screen video; its play events reach the interaction listener set before
 * showing.
 */
public class KSFullVideoAdWrapper extends KSBaseAdListener implements IJumpAdNative {
    public KsFullScreenVideoAd ad;
    public IJumpAdStateListener listener;
    public boolean shown;

    public KSFullVideoAdWrapper(KsFullScreenVideoAd ad, AdSourceConfigBase adSourceConfig) {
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
        ad.setFullScreenVideoAdInteractionListener(new KsFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
            @Override
            public void onAdClicked() {
                if (listener != null) listener.onAdClick(KSFullVideoAdWrapper.this);
            }

            @Override
            public void onPageDismiss() {
                if (listener != null) listener.onAdClose(KSFullVideoAdWrapper.this);
            }

            @Override
            public void onVideoPlayStart() {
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
