/*
 * Connects the YD SDK's splash callbacks to an ISplashAdStateListener. On a successful load it
 * stores the ad's price as the config CPM. It renders the splash into a new FrameLayout built on
 * the application context, adds an EmptyAdView over it when the config's isCWS() is true, and
 * hands that layout to the listener through onAdLoad. Load and render failures both become onError
 * with the SDK's code and message, while a render success is only logged. Show, click and close
 * events reach the same listener through SplashInteractionListener, which reports this wrapper as
 * the request so the listener can read provider, scene, code id and eCPM from it.
 */
package com.sdk.ad.source.yuedong.listener;

import app.ads.AppContextHolder;
import app.ads.Logger;

import adsdk.EmptyAdView;

import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.sdk.ad.base.AbstractBaseSdkImp;
import com.sdk.ad.base.config.AdSourceConfigBase;
import com.sdk.ad.base.interfaces.IAdRequestNative;
import com.sdk.ad.base.listener.ISplashAdStateListener;
import com.sdk.ad.yuedong.YDAdConfig;
import com.sdk.ad.yuedong.YDAdError;
import com.sdk.ad.yuedong.YDAdNative;
import com.sdk.ad.yuedong.splash.YDSplashAd;

public class YDSourceSplashAdListenerWrapper implements YDAdNative.YDSplashAdLoadListener, IAdRequestNative {

    private ISplashAdStateListener mAdStateListener;
    /**
     * Receives the CPM on load and backs every getter; a null config makes those getters return
     * null, 0 or false.
     */
    private YDAdConfig mAdConfig;

    public YDSourceSplashAdListenerWrapper(ISplashAdStateListener stateListener, YDAdConfig adConfig) {
        mAdStateListener = stateListener;
        mAdConfig = adConfig;
    }

    @Override
    public void onSplashLoadFail(YDAdError adError) {
        Logger.log("[YDAdImpl]onSplashLoadFail");
        if (mAdStateListener != null) {
            // Load failure and render failure are reported the same way, so the listener cannot
            // tell them apart.
            mAdStateListener.onError(this, adError.getCode(), adError.getMsg());
        }
    }

    @Override
    public void onSplashLoadSuccess(YDSplashAd ydSplashAd) {
        Logger.log("[YDAdImpl]onSplashLoadSuccess");
        try {
            Object object = ydSplashAd.getMediaExtraInfo().get("price"); // 获取该广告的价格
            // The price must be an Integer; any failure here is logged and loading carries on
            // without a new CPM.
            int cpm = (Integer) object;
            mAdConfig.setCpm(cpm);
        } catch (Exception e) {
            Logger.error("[YDAdImpl]onSplashLoadSuccess setCpm error", e);
        }
        // Without a state listener the splash is never shown or reported, though the CPM is still
        // stored.
        if (mAdStateListener != null) {
            // The interaction listener is attached before the splash is shown, and it reports this
            // wrapper rather than the SDK ad as the request.
            ydSplashAd.setSplashAdListener(new SplashInteractionListener(mAdStateListener, mAdConfig, this));
            ViewGroup splashAdView = new FrameLayout(AppContextHolder.getContext());
            ydSplashAd.showSplashView(splashAdView);
            // Added after showSplashView, so the EmptyAdView is the last child of the FrameLayout
            // and is drawn above the splash content.
            if (mAdConfig.isCWS()) {
                splashAdView.addView(new EmptyAdView(AppContextHolder.getContext(), mAdConfig));
            }
            // The listener gets the container, not the SDK ad, so it places the view itself.
            mAdStateListener.onAdLoad(this, splashAdView);
        }
    }

    @Override
    public void onSplashRenderFail(YDSplashAd ydSplashAd, YDAdError adError) {
        Logger.log("[YDAdImpl]onSplashRenderFail");
        if (mAdStateListener != null) {
            mAdStateListener.onError(this, adError.getCode(), adError.getMsg());
        }
    }

    @Override
    public void onSplashRenderSuccess(YDSplashAd ydSplashAd) {
        // Nothing is reported here, because onAdLoad has already been sent from
        // onSplashLoadSuccess.
        Logger.log("[YDAdImpl]onSplashRenderSuccess");
    }

    @Override
    public String getAdProvider() {
        return "yd";
    }

    @Override
    public String getSceneId() {
        return mAdConfig != null ? mAdConfig.getSceneId() : null;
    }

    @Override
    public String getCodeId() {
        return mAdConfig == null ? null : mAdConfig.getCodeId();
    }

    @Override
    public float getECpm() {
        final AdSourceConfigBase adConfig = mAdConfig;
        return adConfig == null ? 0 : adConfig.getECpm();
    }

    @Override
    public int getAdType() {
        AdSourceConfigBase adNativeConfig = mAdConfig;
        if (adNativeConfig != null) {
            return AbstractBaseSdkImp.adSceneToAdType(adNativeConfig.getSceneId());
        } else {
            return 0;
        }
    }

    @Override
    public boolean isBidding() {
        return mAdConfig != null && mAdConfig.isBidding();
    }

    /**
     * Static, so it holds only the listener and the request object and not the outer wrapper.
     */
    public static class SplashInteractionListener implements YDSplashAd.SplashAdInteractiveListener {

        private ISplashAdStateListener mStateListener;
        private IAdRequestNative requestNative;

        public SplashInteractionListener(ISplashAdStateListener listener, AdSourceConfigBase adConfig, IAdRequestNative requestNative) {
            mStateListener = listener;
            this.requestNative = requestNative;
        }

        @Override
        public void onSplashAdShow(YDSplashAd ydSplashAd) {
            if (mStateListener != null) {
                // The show is reported with a null view because no ad view is kept here.
                mStateListener.onAdShow(requestNative, null);
            }
        }

        @Override
        public void onSplashAdClick(YDSplashAd ydSplashAd) {
            if (mStateListener != null) {
                mStateListener.onADClicked(requestNative);
            }
        }

        @Override
        public void onSplashAdClose(YDSplashAd ydSplashAd, int closeType) {
            // Every close is reported as a dismissal, whatever closeType holds.
            if (mStateListener != null) {
                mStateListener.onADDismissed(requestNative);
            }
        }
    }

}
