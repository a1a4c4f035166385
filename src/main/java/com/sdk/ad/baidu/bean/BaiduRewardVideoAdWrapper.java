/*
 * Wraps a loaded RewardVideoAd as an IJumpAdNative so shared code can attach state callbacks and
 * show the video. Playback events do not pass through this class. Instead,
 * setAdInteractionListener hands the state listener to the BaiduRewardVideoAdRequestListener that
 * built the wrapper, and that listener receives the SDK callbacks.
 */
package com.sdk.ad.baidu.bean;

import app.ads.AdEventReporter2;

import adsdk.ProxyActivity;

import android.app.Activity;
import android.os.Bundle;

import com.baidu.mobads.sdk.api.RewardVideoAd;
import com.sdk.ad.baidu.listener.BaiduRewardVideoAdRequestListener;
import com.sdk.ad.base.config.AdSourceConfigBase;
import com.sdk.ad.base.interfaces.IJumpAdNative;
import com.sdk.ad.base.listener.IAdDownloadListener;
import com.sdk.ad.base.listener.IJumpAdStateListener;

public class BaiduRewardVideoAdWrapper implements IJumpAdNative {

    public RewardVideoAd rewardVideoAd;
    public AdSourceConfigBase adSourceConfig;
    public BaiduRewardVideoAdRequestListener requestListener;

    public BaiduRewardVideoAdWrapper(RewardVideoAd rewardVideoAd,
                                     AdSourceConfigBase adSourceConfig,
                                     BaiduRewardVideoAdRequestListener requestListener) {
        this.rewardVideoAd = rewardVideoAd;
        this.adSourceConfig = adSourceConfig;
        this.requestListener = requestListener;
    }

    @Override
    public void setAdInteractionListener(IJumpAdStateListener adStateListener) {
        if (rewardVideoAd != null) {
            // The state listener is stored only when an ad exists. requestListener is used without
            // a null check, so it has to be set here.
            requestListener.setStateListener(adStateListener);
        }
    }

    @Override
    public void showVideoAd(Activity activity, Bundle extra) {
        if (rewardVideoAd != null) {
            // Each show attempt first reports a "try_show" event with the scene, provider and code
            // ids. With no ad, nothing is reported and nothing is shown.
            AdEventReporter2.reportCustomEvent("try_show", adSourceConfig.getSceneId(),
                    adSourceConfig.getAdProvider(), adSourceConfig.getCodeId());
            rewardVideoAd.show(ProxyActivity.asActivity(activity));
        }
    }

    @Override
    public void setDownloadListener(IAdDownloadListener downloadListener) {

    }

    @Override
    public boolean supportDownloadListener() {
        return true;
    }

    @Override
    public boolean hasShown() {
        // Returns false on every call. No shown state is tracked.
        return false;
    }
}
