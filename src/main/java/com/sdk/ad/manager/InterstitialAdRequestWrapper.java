/*
 * Loads interstitial ads for one scene through the ad SDK that matches each source config, and
 * gives the caller's data listener either an interstitial object or an error on the main thread.
 * As with banners, the constructor reuses or builds a listener proxy as the base class callback
 * and keeps it in stateListener. doRequest reports the request and handles three SDK outcomes. A
 * ready interstitial is passed through. Self-rendered data binders are turned into views, and the
 * first view is wrapped as a dialog interstitial. An error triggers a retry through the base class
 * until retries run out. Each outcome is reported as "return_yes" or "return_no" along with the
 * elapsed time.
 */
package com.sdk.ad.manager;

import android.content.Context;
import android.view.View;

import app.ads.AdCacheManager;
import app.ads.AdEventReporter2;
import app.ads.AdManager;
import app.ads.AdRequestWrapper;
import app.ads.DebugConfig;
import app.ads.Logger;
import app.ads.SceneCpmListManager;

import com.sdk.ad.base.config.AdSourceConfigBase;
import com.sdk.ad.base.interfaces.IAdDataBinder;
import com.sdk.ad.base.interfaces.IAdRequestNative;
import com.sdk.ad.base.interfaces.IInterstitialAdNative;
import com.sdk.ad.base.interfaces.impl.SelfRenderDialogInterstitialAdNative;
import com.sdk.ad.base.listener.IAdStateListener;
import com.sdk.ad.base.listener.IInterstitialAdDataInnerListener;
import com.sdk.ad.base.listener.IInterstitialAdDataListener;
import com.sdk.ad.manager.listener.IAdWholeListenerProxy;
import com.sdk.ad.view.AdViewFactory;

import java.util.List;

/**
 * 插屏
 */

public class InterstitialAdRequestWrapper extends AdRequestWrapper<IAdWholeListenerProxy> {

    /**
     * The caller's listener, which may be null, so every use is guarded.
     */
    public IInterstitialAdDataListener dataListener;
    public IAdStateListener stateListener;

    public InterstitialAdRequestWrapper(Context context, String sceneId, IInterstitialAdDataListener dataListener, IAdStateListener stateListener) {
        // No download listener is taken here, so the new proxy wraps only the data and state
        // listeners.
        super(context, sceneId, stateListener instanceof IAdWholeListenerProxy ? (IAdWholeListenerProxy) stateListener : new IAdWholeListenerProxy(dataListener, stateListener));
        callback.setStatListener(stateListener);
        this.dataListener = dataListener;
        // Holds the proxy, so the SDK and the views built from binders report state through it.
        this.stateListener = callback;
    }


    @Override
    public void onError2(final int errCode, final String msg) {
        AdCacheManager.getInstance().runOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (dataListener != null)
                    dataListener.onError(null, errCode, msg);
            }
        });

    }

    @Override
    public void doRequest(final AdSourceConfigBase config, SceneCpmListManager sceneCpmListManager) {


        if (DebugConfig.enabled)
            Logger.log("[InterstitialAdRequestWrapper|requestAdImpl]request:" + requestCount + ", scene:" + sceneId + ",config:" + config);

        // The start time is used to report elapsed milliseconds on every outcome, for example
        // "1200" for a reply after 1.2 s.
        final long requestStartTime = System.currentTimeMillis();
        AdEventReporter2.reportAdRequest("request", config, startCount, null, null, null);
        AdManager.getInstance().obtainAdSdk(config.getAdProvider()).requestInterstitialAd(context, config, new IInterstitialAdDataInnerListener() {
            @Override
            public void onAdLoaded(final IAdRequestNative request, final IInterstitialAdNative ad) {
                AdCacheManager.getInstance().runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        // Here the show is counted before the report, and both happen before the
                        // listener is called.
                        countShow();
                        AdEventReporter2.reportAdRequest("return_yes", config, startCount, String.valueOf(System.currentTimeMillis() - requestStartTime), null, null);
                        if (dataListener != null)
                            dataListener.onAdLoaded(request, ad);

                    }
                });

            }

            @Override
            public void onError(final IAdRequestNative request, final int errCode, final String errMsg) {
                // Failure handling runs on the main thread: it reports "return_no", then either
                // forwards the error or retries.
                AdCacheManager.getInstance().runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        if (DebugConfig.enabled)
                            Logger.log("[InterstitialAdRequestWrapper|IInterstitialAdDataListener|onError]:" + requestCount + ",code:" + errCode + " msg: " + errMsg + ",config:" + String.valueOf(config));
                        AdEventReporter2.reportAdRequest("return_no", config, startCount, String.valueOf(System.currentTimeMillis() - requestStartTime), String.valueOf(errCode), errMsg);
                        // The error only reaches the caller once the base class reports that
                        // retries are exhausted.
                        if (isExhausted()) {
                            if (DebugConfig.enabled)
                                Logger.log("[InterstitialAdRequestWrapper|requestAdImpl]error, reach max retry count!");
                            if (dataListener != null) {
                                dataListener.onError(request, errCode, errMsg);
                            }
                        } else {
                            if (DebugConfig.enabled)
                                Logger.log("[InterstitialAdRequestWrapper|requestAdImpl]error, retry...");
                            // The retry is posted to the main handler, so it starts after the
                            // current callback returns.
                            mainHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    retryRequest();
                                }
                            });

                        }

                    }
                });
            }


            @Override
            public void onNativeRenderDataLoaded(final IAdRequestNative request, final List<IAdDataBinder> binders) {
                AdCacheManager.getInstance().runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        // Views are built with the proxy as the state listener, so events from the
                        // rendered views are reported through it.
                        List<View> views = AdViewFactory.createAdViews(context, config, binders, stateListener);
                        // A null or empty view list counts as a render failure with code -1; it
                        // goes straight to the caller without a retry, unlike SDK errors.
                        if (null == views || views.size() == 0) {
                            AdEventReporter2.reportAdRequest("return_no", config, startCount, String.valueOf(System.currentTimeMillis() - requestStartTime), String.valueOf(-1), "广告模板渲染失败!");
                            if (dataListener != null) {
                                dataListener.onError(request, -1, "广告模板渲染失败!");
                            }
                            // Returning here means a failed render is neither counted as a show
                            // nor reported as "return_yes".
                            return;
                        }
                        countShow();
                        AdEventReporter2.reportAdRequest("return_yes", config, startCount, String.valueOf(System.currentTimeMillis() - requestStartTime), null, null);
                        // Only the first rendered view is used; any further views are not passed
                        // on.
                        View firstView = views.get(0);
                        if (dataListener != null) {
                            // The view is wrapped so the caller receives the same interstitial
                            // type as on the direct onAdLoaded path.
                            dataListener.onAdLoaded(request, new SelfRenderDialogInterstitialAdNative(firstView));
                        }
                    }
                });

            }
        }, stateListener);

    }


}
