/*
 * Relays playback events of one shown rewarded video to an IJumpAdStateListener, passing this
 * listener as the event source. Close, show, bar click, skip and completion map one to one onto
 * the listener's methods. On show, the config's CPM is first refreshed from the mediation eCPM.
 * The reward goes out only through onRewardArrived, with "adType" set to "csj" in its bundle,
 * while onRewardVerify and onVideoError do nothing.
 */
package com.sdk.ad.csj.listener;

import app.ads.AdExtraInfo;
import app.ads.AdReflectHelper;

import android.os.Bundle;

import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.sdk.ad.base.config.AdSourceConfigBase;
import com.sdk.ad.base.listener.IJumpAdStateListener;

public class CSJRewardVideoInteractionListener extends BaseAdListener implements TTRewardVideoAd.RewardAdInteractionListener {
    public TTRewardVideoAd rewardVideoAd;
    public IJumpAdStateListener jumpStateListener;

    public CSJRewardVideoInteractionListener(TTRewardVideoAd rewardVideoAd, IJumpAdStateListener jumpStateListener, AdSourceConfigBase sourceConfig) {
        super(sourceConfig);
        this.rewardVideoAd = rewardVideoAd;
        this.jumpStateListener = jumpStateListener;
    }

    @Override
    public AdExtraInfo getAdExtraInfo() {
        if (rewardVideoAd == null) {
            return null;
        }
        return AdReflectHelper.readCsjPublisher(rewardVideoAd);
    }

    @Override
    public void onAdClose() {
        if (jumpStateListener != null) {
            jumpStateListener.onAdClose(this);
        }
    }

    @Override
    public void onAdShow() {
        try {
            // Any failure here is swallowed, for example a null mediation manager or an eCPM
            // string that is not a number. The CPM then keeps its earlier value, and the show is
            // still reported.
            config.setCpm(Float.parseFloat(rewardVideoAd.getMediationManager().getShowEcpm().getEcpm()));
        } catch (Exception e) {
        }
        if (jumpStateListener != null) {
            jumpStateListener.onAdShow(this);
        }
    }

    @Override
    public void onAdVideoBarClick() {
        if (jumpStateListener != null) {
            jumpStateListener.onAdClick(this);
        }
    }

    @Override
    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {

    }

    @Override
    public void onRewardArrived(boolean isRewardValid, int rewardType, Bundle bundle) {
        if (jumpStateListener != null) {
            // A null bundle is replaced by an empty one so the provider tag can always be added.
            if (bundle == null) {
                bundle = new Bundle();
            }
            bundle.putString("adType", "csj");
            jumpStateListener.onReward(this, isRewardValid, bundle);
        }
    }

    @Override
    public void onSkippedVideo() {
        if (jumpStateListener != null) {
            jumpStateListener.onSkippedVideo(this);
        }
    }

    @Override
    public void onVideoComplete() {
        if (jumpStateListener != null) {
            jumpStateListener.onVideoComplete(this);
        }
    }

    @Override
    public void onVideoError() {

    }
}
