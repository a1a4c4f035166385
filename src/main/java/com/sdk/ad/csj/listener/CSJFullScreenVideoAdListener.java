/*
 * Bridges one full-screen video ad request to the interstitial data and state listeners. The SDK's
 * onFullScreenVideoAdLoad registers this same object as the ad's interaction listener, installs a
 * bidding callback, copies the price into bidPrice and the config, and wraps the ad in templateAd.
 * The load is reported only from the no-argument onFullScreenVideoCached, so templateAd must be
 * set by then. Show, click and close events are forwarded to stateListener with a null view.
 */
package com.sdk.ad.csj.listener;

import app.ads.AdExtraInfo;
import app.ads.AdReflectHelper;
import app.ads.CsjBiddingCallback;
import app.ads.Logger;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.sdk.ad.base.listener.IAdStateListener;
import com.sdk.ad.base.listener.IInterstitialAdDataInnerListener;
import com.sdk.ad.csj.bean.CSJTemplateFullVideoAdNative;
import com.sdk.ad.csj.config.CSJAdSourceConfig;

public class CSJFullScreenVideoAdListener extends BaseAdListener implements TTAdNative.FullScreenVideoAdListener,
        TTFullScreenVideoAd.FullScreenVideoAdInteractionListener {

    public final IInterstitialAdDataInnerListener dataListener;
    public final IAdStateListener stateListener;

    /**
     * Null until onFullScreenVideoAdLoad runs; both getAdExtraInfo and the loaded report read it.
     */
    public CSJTemplateFullVideoAdNative templateAd;

    public CSJFullScreenVideoAdListener(IInterstitialAdDataInnerListener dataListener, IAdStateListener stateListener, CSJAdSourceConfig config) {
        super(config);
        this.dataListener = dataListener;
        this.stateListener = stateListener;
    }

    @Override
    public AdExtraInfo getAdExtraInfo() {
        // Before the ad has loaded there is nothing to read, so null is returned without calling
        // the helper.
        return null == templateAd ? null : AdReflectHelper.readCsjPublisher(templateAd.getVideoAd());
    }


    /***************************************** interface:FullScreenVideoAdInteractionListener ************************************************/

    @Override
    public void onAdShow() {
        if (Logger.isEnabled()) {
            Logger.log("CSJFullScreenVideoAdListener onAdShow");
        }
        if (null != stateListener) {
            stateListener.onAdShow(this, null);
        }
    }

    @Override
    public void onAdVideoBarClick() {
        if (Logger.isEnabled()) {
            Logger.log("CSJFullScreenVideoAdListener onAdVideoBarClick");
        }

        if (null != stateListener) {
            stateListener.onADClicked(this, null);
        }
    }

    @Override
    public void onAdClose() {
        if (Logger.isEnabled()) {
            Logger.log("CSJFullScreenVideoAdListener onAdClose");
        }
        if (null != stateListener) {
            stateListener.onAdClosed(this, null);
        }
    }

    /**
     * Completion and skip are only logged; this listener reports no reward or state change for
     * them.
     */
    @Override
    public void onVideoComplete() {
        if (Logger.isEnabled()) {
            Logger.log("CSJFullScreenVideoAdListener onVideoComplete");
        }
    }

    @Override
    public void onSkippedVideo() {
        if (Logger.isEnabled()) {
            Logger.log("CSJFullScreenVideoAdListener onSkippedVideo");
        }
    }


    /***************************************** interface:FullScreenVideoAdListener ************************************************/

    @Override
    public void onError(int code, String message) {
        if (Logger.isEnabled()) {
            Logger.log("CSJFullScreenVideoAdListener onError " + code + " " + message);
        }
        if (null != dataListener) {
            dataListener.onError(this, code, message);
        }
    }

    @Override
    public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ttFullScreenVideoAd) {
        if (Logger.isEnabled()) {
            Logger.log("CSJFullScreenVideoAdListener onFullScreenVideoAdLoad");
        }
        // Registering this object here means later show, click and close callbacks arrive on the
        // same listener that holds templateAd.
        ttFullScreenVideoAd.setFullScreenVideoAdInteractionListener(this);
        config.setBiddingWinOrLossCallback(new CsjBiddingCallback(ttFullScreenVideoAd));
        try {
            // The "price" extra is unboxed through a cast, so a missing value throws
            // NullPointerException and a non-Integer value throws ClassCastException. Both are
            // caught below and leave bidPrice and the cpm unchanged, while a price of 120 sets
            // both to 120.
            bidPrice = (int) ttFullScreenVideoAd.getMediaExtraInfo().get("price");
            config.setCpm((int) ttFullScreenVideoAd.getMediaExtraInfo().get("price"));
        } catch (Throwable t) {
            if (Logger.isEnabled()) {
                t.printStackTrace();
            }
        }
        templateAd = new CSJTemplateFullVideoAdNative(this, ttFullScreenVideoAd);
    }

    /**
     * This overload is empty, so only the no-argument overload below reports the ad as loaded.
     */
    @Override
    public void onFullScreenVideoCached(TTFullScreenVideoAd ttFullScreenVideoAd) {

    }

    @Override
    public void onFullScreenVideoCached() {
        if (Logger.isEnabled()) {
            Logger.log("CSJFullScreenVideoAdListener onFullScreenVideoCached");
        }
        if (null != dataListener) {
            // If the cached callback came before onFullScreenVideoAdLoad, templateAd would still
            // be null and would be passed on as null.
            dataListener.onAdLoaded(this, templateAd);
        }
    }
}
