/*
 * Receives the result of a rewarded-video load request and, once the ad is cached, hands a wrapped
 * ad to the IJumpAdDataListener. onRewardVideoAdLoad only stores the ad, and reporting happens in
 * onRewardVideoCached, which either overload reaches. Before reporting, it attaches a bidding
 * callback and copies the ad's "price" into bidPrice and the config's CPM. The rewardVideoWrapper
 * field stays null until the first report and blocks any second one. Load errors go straight to
 * the same listener.
 */
package com.sdk.ad.csj.listener;

import app.ads.AdExtraInfo;
import app.ads.AdReflectHelper;
import app.ads.CsjBiddingCallback;
import app.ads.Logger;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.sdk.ad.base.config.AdSourceConfigBase;
import com.sdk.ad.base.listener.IJumpAdDataListener;
import com.sdk.ad.csj.adnative.CSJRewardVideoAdWrapper;

public class CSJRewardVideoAdRequestListener extends BaseAdListener implements TTAdNative.RewardVideoAdListener {
    public IJumpAdDataListener jumpAdDataListener;
    public TTRewardVideoAd rewardVideoAd;
    public CSJRewardVideoAdWrapper rewardVideoWrapper;

    public CSJRewardVideoAdRequestListener(AdSourceConfigBase sourceConfig, IJumpAdDataListener jumpAdDataListener) {
        super(sourceConfig);
        this.jumpAdDataListener = jumpAdDataListener;
    }

    @Override
    public AdExtraInfo getAdExtraInfo() {
        // Before any ad has been stored there is nothing to read, so the result is null.
        if (rewardVideoAd == null) {
            return null;
        }
        return AdReflectHelper.readCsjPublisher(rewardVideoAd);
    }

    @Override
    public void onError(int code, String message) {
        if (jumpAdDataListener != null) {
            jumpAdDataListener.onError(this, code, message);
        }
    }

    @Override
    public void onRewardVideoAdLoad(TTRewardVideoAd ttRewardVideoAd) {
        rewardVideoAd = ttRewardVideoAd;
    }

    @Override
    public void onRewardVideoCached() {
        // A cache notice that arrives with no stored ad is reported as error -5432 "no data"
        // instead of a load.
        if (rewardVideoAd == null) {
            if (jumpAdDataListener != null) {
                jumpAdDataListener.onError(this, -5432, "no data");
            }
            return;
        }
        // A non-null wrapper means the ad was already reported, so a repeated cache callback is
        // ignored.
        if (jumpAdDataListener == null || rewardVideoWrapper != null) {
            return;
        }

        config.setBiddingWinOrLossCallback(new CsjBiddingCallback(rewardVideoAd));
        try {
            // A missing or non-Integer price throws inside the try, which leaves bidPrice and the
            // CPM unchanged, and the ad is still reported below.
            bidPrice = (int) rewardVideoAd.getMediaExtraInfo().get("price");
            config.setCpm((int)rewardVideoAd.getMediaExtraInfo().get("price"));
        } catch (Throwable e) {
            if (Logger.isEnabled()) {
                e.printStackTrace();
            }
        }

        rewardVideoWrapper = new CSJRewardVideoAdWrapper(rewardVideoAd, config);
        jumpAdDataListener.onAdLoadCached(this, rewardVideoWrapper);
    }

    @Override
    public void onRewardVideoCached(TTRewardVideoAd ttRewardVideoAd) {
        // Storing the ad first lets this path work even when onRewardVideoAdLoad never ran.
        rewardVideoAd = ttRewardVideoAd;
        onRewardVideoCached();
    }
}
