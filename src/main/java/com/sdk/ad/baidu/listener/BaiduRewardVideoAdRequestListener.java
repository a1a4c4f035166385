/*
 * Receives the Baidu reward video SDK callbacks for one request and forwards them. Load success or
 * failure goes to dataListener, and playback events go to stateListener, with this listener passed
 * as the source each time. setRewardVideoAd has to be called with the created ad before the SDK
 * reports a load. onAdLoaded reads that ad for the bid price and wraps it in a
 * BaiduRewardVideoAdWrapper. Playback callbacks are dropped until a state listener is set, usually
 * through the wrapper.
 */
package com.sdk.ad.baidu.listener;

import app.ads.Logger;

import android.os.Bundle;

import com.baidu.mobads.sdk.api.RewardVideoAd;
import com.sdk.ad.baidu.bean.BaiduRewardVideoAdWrapper;
import com.sdk.ad.baidu.config.BaiduAdSourceConfig;
import com.sdk.ad.base.config.AdSourceConfigBase;
import com.sdk.ad.base.listener.IJumpAdDataListener;
import com.sdk.ad.base.listener.IJumpAdStateListener;

public class BaiduRewardVideoAdRequestListener extends BaiduBaseAdListener
        implements RewardVideoAd.RewardVideoAdListener {

    public IJumpAdDataListener dataListener;
    public IJumpAdStateListener stateListener;
    public AdSourceConfigBase adSourceConfig;
    public RewardVideoAd rewardVideoAd;
    public BaiduRewardVideoAdWrapper wrapper;

    public BaiduRewardVideoAdRequestListener(
            AdSourceConfigBase adSourceConfig,
            IJumpAdDataListener dataListener) {
        // The config is cast for the base listener. Anything other than a BaiduAdSourceConfig
        // makes construction throw ClassCastException.
        super((BaiduAdSourceConfig) adSourceConfig);
        this.adSourceConfig = adSourceConfig;
        this.dataListener = dataListener;
    }

    public void setRewardVideoAd(RewardVideoAd rewardVideoAd) {
        this.rewardVideoAd = rewardVideoAd;
    }

    public void setStateListener(IJumpAdStateListener stateListener) {
        this.stateListener = stateListener;
    }

    @Override
    public void onAdClick() {
        if (stateListener != null) {
            stateListener.onAdClick(this);
        }
    }

    @Override
    public void onAdClose(float playScale) {
        // The play scale is not passed on. Close, and likewise skip, are reported as bare events.
        if (stateListener != null) {
            stateListener.onAdClose(this);
        }
    }

    @Override
    public void onAdFailed(String reason) {
        if (dataListener != null) {
            // Load failures carry a fixed code of -1 together with the SDK's reason text.
            dataListener.onError(this, -1, reason);
        }
    }

    @Override
    public void onAdLoaded() {
        try {
            // For bidding sources, the ECPM string becomes the CPM, so "350" gives 350.0. A
            // missing ad or an unparsable value is caught and printed only in debug, and the load
            // still completes.
            if (adSourceConfig.isBidding()) {
                adSourceConfig.setCpm(Float.parseFloat(rewardVideoAd.getECPMLevel()));
            }
        } catch (Throwable throwable) {
            if (Logger.isDebug()) {
                throwable.printStackTrace();
            }
        }
        // A new wrapper is built on each load and handed to the data listener as a cached ad.
        wrapper = new BaiduRewardVideoAdWrapper(rewardVideoAd, adSourceConfig, this);
        if (dataListener != null) {
            dataListener.onAdLoadCached(this, wrapper);
        }
    }

    @Override
    public void onAdShow() {
        if (stateListener != null) {
            stateListener.onAdShow(this);
        }
    }

    @Override
    public void onAdSkip(float playScale) {
        if (stateListener != null) {
            stateListener.onSkippedVideo(this);
        }
    }

    @Override
    public void onRewardVerify(boolean verified) {
        if (stateListener != null) {
            Bundle bundle = new Bundle();
            // Each reward carries a bundle with adType set to "baidu", alongside the SDK's
            // verification flag.
            bundle.putString("adType", "baidu");
            stateListener.onReward(this, verified, bundle);
        }
    }

    @Override
    public void onVideoDownloadFailed() {

    }

    @Override
    public void onVideoDownloadSuccess() {

    }

    @Override
    public void playCompletion() {
        if (stateListener != null) {
            stateListener.onVideoComplete(this);
        }
    }
}
