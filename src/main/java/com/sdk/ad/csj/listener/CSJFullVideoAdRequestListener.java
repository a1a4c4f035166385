/*
 * Turns one full-screen video load into a single cached-ad report for a jump listener. The load
 * callback only stores the ad. Reporting waits for either cached callback, which installs the
 * bidding callback, copies the price and wraps the ad in videoWrapper.
 */
package com.sdk.ad.csj.listener;

import app.ads.AdExtraInfo;
import app.ads.AdReflectHelper;
import app.ads.CsjBiddingCallback;
import app.ads.Logger;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.sdk.ad.base.listener.IJumpAdDataListener;
import com.sdk.ad.csj.adnative.CSJFullVideoAdWrapper;
import com.sdk.ad.csj.config.CSJAdSourceConfig;

public class CSJFullVideoAdRequestListener extends BaseAdListener implements TTAdNative.FullScreenVideoAdListener {

    public IJumpAdDataListener jumpListener;
    public TTFullScreenVideoAd videoAd;
    public CSJFullVideoAdWrapper videoWrapper;


    public CSJFullVideoAdRequestListener(CSJAdSourceConfig config, IJumpAdDataListener jumpListener) {
        super(config);
        this.jumpListener = jumpListener;
    }

    @Override
    public void onError(int code, String message) {
        if (null != jumpListener) {
            jumpListener.onError(this, code, message);
        }
    }

    @Override
    public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
        // Only stored here, so the cached callbacks decide when the ad is handed on.
        videoAd = ad;
    }

    @Override
    public void onFullScreenVideoCached(TTFullScreenVideoAd videoAd) {
        this.videoAd = videoAd;
        onFullScreenVideoCached();
    }

    @Override
    public void onFullScreenVideoCached() {
        // A cached callback that arrives with no stored ad is reported with the code -5432 and "no
        // data".
        if (null == videoAd) {
            if (null != jumpListener) {
                jumpListener.onError(this, -5432, "no data");
            }
            return;
        }
        // The videoWrapper check makes the report happen once even if both cached overloads fire;
        // with no jumpListener nothing is wrapped.
        if (null != jumpListener && null == videoWrapper) {
            config.setBiddingWinOrLossCallback(new CsjBiddingCallback(videoAd));
            try {
                // A missing or non-Integer "price" throws during the cast and is caught, leaving
                // bidPrice and the cpm as they were.
                bidPrice = (int) videoAd.getMediaExtraInfo().get("price");
                config.setCpm((int) videoAd.getMediaExtraInfo().get("price"));
            } catch (Throwable t) {
                if (Logger.isEnabled()) {
                    t.printStackTrace();
                }
            }
            videoWrapper = new CSJFullVideoAdWrapper(videoAd, config);
            jumpListener.onAdLoadCached(this, videoWrapper);
        }
    }

    @Override
    public AdExtraInfo getAdExtraInfo() {
        return null == videoAd ? null : AdReflectHelper.readCsjPublisher(videoAd);
    }
}
