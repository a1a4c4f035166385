/*
 * Adapts a GDT unified interstitial ad, shown full screen, to IJumpAdNative. The ad is attached
 * after construction with setAd. Interaction events are forwarded by a separate load listener to
 * whatever was set through setAdInteractionListener.
 */
package com.sdk.ad.gdt.bean;

import app.ads.AdEventReporter2;

import adsdk.ProxyActivity;

import android.app.Activity;
import android.os.Bundle;

import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.sdk.ad.base.config.AdSourceConfigBase;
import com.sdk.ad.base.interfaces.IJumpAdNative;
import com.sdk.ad.base.listener.IAdDownloadListener;
import com.sdk.ad.base.listener.IJumpAdStateListener;

public class GdtFullVideoAdWrapper implements IJumpAdNative {

    public AdSourceConfigBase adSourceConfig;
    public UnifiedInterstitialAD ad;
    public IJumpAdStateListener listener;

    public GdtFullVideoAdWrapper(AdSourceConfigBase adSourceConfig) {
        this.adSourceConfig = adSourceConfig;
    }

    public UnifiedInterstitialAD getAd() {
        return ad;
    }

    public void setAd(UnifiedInterstitialAD ad) {
        this.ad = ad;
    }

    /**
     * Delegates to the ad, so setAd must have been called first.
     */
    public int getECpm() {
        return ad.getECPM();
    }

    /**
     * Read by the load listener to forward exposure, click and close events.
     */
    public IJumpAdStateListener getListener() {
        return listener;
    }

    /**
     * Download callbacks are not supported, so setDownloadListener ignores its argument.
     */
    @Override
    public boolean supportDownloadListener() {
        return false;
    }

    @Override
    public void setDownloadListener(IAdDownloadListener listener) {

    }

    @Override
    public void setAdInteractionListener(IJumpAdStateListener listener) {
        this.listener = listener;
    }

    /**
     * Always returns false; this wrapper does not track whether the ad was shown.
     */
    @Override
    public boolean hasShown() {
        return false;
    }

    @Override
    public void showVideoAd(Activity context, Bundle extra) {
        // Without an ad nothing is shown and no try_show event is reported; extra is never read.
        if (ad != null) {
            AdEventReporter2.reportCustomEvent("try_show", adSourceConfig.getSceneId(), adSourceConfig.getAdProvider(), adSourceConfig.getCodeId());
            ad.showFullScreenAD(ProxyActivity.asActivity(context));
        }
    }
}
