/*
 * Forwards the GDT reward-video SDK callbacks to two kinds of app listener. Loading outcomes
 * (cached video, error) go to the jump listener given at construction. Playback events (click,
 * close, exposure, reward, completion) go to whatever listener the wrapped ad returns at the
 * moment of the event. When the video is cached, the eCPM and a bidding callback are stored on
 * this listener and its source config before the jump listener is told, so it sees the bidding
 * values already set.
 */
package com.sdk.ad.gdt.listener;

import app.ads.AdExtraInfo;
import app.ads.AdLog;
import app.ads.AdReflectHelper;
import app.ads.AdSdkLogger;
import app.ads.BiddingCallback;

import android.os.Bundle;

import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;
import com.sdk.ad.base.listener.IJumpAdDataListener;
import com.sdk.ad.gdt.bean.GdtRewardVideoAdWrapper;
import com.sdk.ad.gdt.config.GDTAdSourceConfigBase;

import java.util.Map;

public class RequestRewardVideoADListenerWrapper extends BaseGdtAdListener implements RewardVideoADListener {

    /**
     * Playback callbacks and onVideoCached dereference this without a null check, so it must be
     * set for those events; only getAdExtraInfo tolerates null.
     */
    public GdtRewardVideoAdWrapper rewardVideoAd;
    /**
     * May be null, in which case cache and error results are silently dropped.
     */
    public IJumpAdDataListener jumpListener;

    public RequestRewardVideoADListenerWrapper(GDTAdSourceConfigBase sourceConfig, GdtRewardVideoAdWrapper rewardVideoAd, IJumpAdDataListener listener) {
        super(sourceConfig);
        this.rewardVideoAd = rewardVideoAd;
        this.jumpListener = listener;
    }

    @Override
    public AdExtraInfo getAdExtraInfo() {
        return rewardVideoAd == null ? null : AdReflectHelper.readGdtPublisher(rewardVideoAd.getAd());
    }

    @Override
    public void onADClick() {
        if (rewardVideoAd.getListener() != null) {
            rewardVideoAd.getListener().onAdClick(this);
        }
    }

    @Override
    public void onADClose() {
        // 关闭
        if (rewardVideoAd.getListener() != null) {
            rewardVideoAd.getListener().onAdClose(this);
        }
    }

    @Override
    public void onADExpose() {
        // 展示
        if (rewardVideoAd.getListener() != null) {
            rewardVideoAd.getListener().onAdShow(this);
        }
    }

    @Override
    public void onADLoad() {
        if (AdSdkLogger.enabled) {
            AdLog.log("RequestRewardVideoADListenerWrapper onADLoad ");
        }
    }

    @Override
    public void onADShow() {
    }

    @Override
    public void onError(AdError adError) {
        if (jumpListener != null) {
            // Passes through the SDK's own code and message; adError is dereferenced, so the SDK
            // must supply a non-null error.
            jumpListener.onError(this, adError.getErrorCode(), adError.getErrorMsg());
        }
    }

    @Override
    public void onReward(Map<String, Object> map) {
        if (rewardVideoAd.getListener() != null) {
            // 奖励发放
            Bundle bundle = new Bundle();
            bundle.putString("adType", "gdt");
            for (Map.Entry<String, Object> entry : map.entrySet()) {
                // Each value is stringified by concatenation, so 10 becomes "10" and a null value
                // becomes "null"; a reward key named "adType" would overwrite the value put just
                // above.
                bundle.putString(entry.getKey(), entry.getValue() + "");
            }
            rewardVideoAd.getListener().onReward(this, true, bundle);
        }
    }

    @Override
    public void onVideoCached() {
        if (AdSdkLogger.enabled) {
            AdLog.log("RequestRewardVideoADListenerWrapper onVideoCached ");
        }
        // The same eCPM goes to this listener and to the config, and both are set before
        // jumpListener is notified below.
        this.biddingEcpm = rewardVideoAd.getECpm();
        adSourceConfig.setCpm(rewardVideoAd.getECpm());
        adSourceConfig.setBiddingWinOrLossCallback(new BiddingCallback(rewardVideoAd.getAd()));

        // inner listener
        if (jumpListener != null) {
            jumpListener.onAdLoadCached(this, rewardVideoAd);
        }
    }

    @Override
    public void onVideoComplete() {
        if (rewardVideoAd.getListener() != null) {
            rewardVideoAd.getListener().onVideoComplete(this);
        }
    }
}
