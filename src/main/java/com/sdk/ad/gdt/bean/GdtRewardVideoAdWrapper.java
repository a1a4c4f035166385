/*
 * Adapts a GDT rewarded video ad to IJumpAdNative. The ad is attached with setAd after
 * construction, and the stored listener is exposed through getListener for whatever forwards ad
 * events.
 */
package com.sdk.ad.gdt.bean;

import app.ads.AdEventReporter2;

import android.app.Activity;
import android.os.Bundle;

import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.sdk.ad.base.config.AdSourceConfigBase;
import com.sdk.ad.base.interfaces.IJumpAdNative;
import com.sdk.ad.base.listener.IAdDownloadListener;
import com.sdk.ad.base.listener.IJumpAdStateListener;

public class GdtRewardVideoAdWrapper implements IJumpAdNative {

    public AdSourceConfigBase adSourceConfig;
    public RewardVideoAD ad;
    public IJumpAdStateListener listener;


    public GdtRewardVideoAdWrapper(AdSourceConfigBase adSourceConfig) {
        this.adSourceConfig = adSourceConfig;
    }

    public RewardVideoAD getAd() {
        return ad;
    }

    public void setAd(RewardVideoAD ad) {
        this.ad = ad;
    }

    /**
     * Delegates to the ad, so setAd must come first.
     */
    public int getECpm() {
        return ad.getECPM();
    }

    public IJumpAdStateListener getListener() {
        return listener;
    }

    /**
     * Download callbacks are not supported; setDownloadListener drops its argument.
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
     * Unlike the full-screen wrapper, this asks the ad itself whether it has been shown.
     */
    @Override
    public boolean hasShown() {
        return ad.hasShown();
    }

    /**
     * The activity and extra are not used, because showAD takes no arguments; the ad must already
     * have been set.
     */
    @Override
    public void showVideoAd(Activity context, Bundle extra) {
        AdEventReporter2.reportCustomEvent("try_show", adSourceConfig.getSceneId(), adSourceConfig.getAdProvider(), adSourceConfig.getCodeId());
        ad.showAD();
    }
}
