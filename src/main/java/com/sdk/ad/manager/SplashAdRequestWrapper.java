/*
 * Runs the splash request for one ad source. doRequest reports a request event, tells the listener
 * which config is starting, and asks that provider's SDK to load a splash into the container. A
 * load is counted and reported on the main thread before onAdLoad. A failure reports return_no and
 * calls onNodeFailed, then either retries on the main handler or, once retries are exhausted, ends
 * with onError. Show, click, skip, time-over and dismiss events pass straight through on the
 * thread the SDK uses.
 */
package com.sdk.ad.manager;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import app.ads.AdCacheManager;
import app.ads.AdEventReporter2;
import app.ads.AdManager;
import app.ads.AdRequestWrapper;
import app.ads.DebugConfig;
import app.ads.Logger;
import app.ads.SceneCpmListManager;

import com.sdk.ad.base.config.AdSourceConfigBase;
import com.sdk.ad.base.interfaces.IAdRequestNative;
import com.sdk.ad.base.listener.ISplashAdStateListener;
import com.sdk.ad.base.listener.ISplashAdStateRequestListener;
import com.sdk.ad.manager.listener.IAdWholeListenerProxy;

/**
 * 开屏广告请求：把一个广告源的开屏广告加载进 containerView，失败时按重试规则换源
 */
public class SplashAdRequestWrapper extends AdRequestWrapper<IAdWholeListenerProxy> {

    public ViewGroup containerView;
    public ISplashAdStateRequestListener<View> listener;

    public SplashAdRequestWrapper(Context context, String sceneId, ViewGroup containerView, ISplashAdStateRequestListener<View> listener) {
        // A listener that is already an IAdWholeListenerProxy is used as is, so it is not wrapped
        // twice. Otherwise it is wrapped for the base class, while the field below keeps the raw
        // listener.
        super(context, sceneId, listener instanceof IAdWholeListenerProxy ? (IAdWholeListenerProxy) listener : new IAdWholeListenerProxy(listener));
        this.containerView = containerView;
        this.listener = listener;
    }

    @Override
    public void onError2(final int errorCode, final String msg) {
        // Errors from the base class reach the listener on the main thread with a null request.
        AdCacheManager.getInstance().runOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (listener != null)
                    listener.onError(null, errorCode, msg);
            }
        });
    }

    @Override
    public void doRequest(final AdSourceConfigBase config, SceneCpmListManager sceneCpmListManager) {
        if (DebugConfig.enabled)
            Logger.log("[SplashAdRequestWrapper|requestAdImpl]request:" + requestCount + ", scene:" + sceneId + ",config:" + config);
        // Start time in milliseconds for the durations reported with return_yes and return_no.
        final long requestStartTime = System.currentTimeMillis();
        AdEventReporter2.reportAdRequest("request", config, startCount, null, null, null);
        // The listener learns which source is being tried before its SDK is asked.
        if (listener != null)
            listener.onStartRequest(config);
        AdManager.getInstance().obtainAdSdk(config.getAdProvider()).loadSplashAd(context, config, containerView, new ISplashAdStateListener<View>() {
            @Override
            public void onAdLoad(final IAdRequestNative request, final View ad) {
                AdCacheManager.getInstance().runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        // The show count is taken before the listener hears of the load.
                        countShow();
                        AdEventReporter2.reportAdRequest("return_yes", config, startCount, String.valueOf(System.currentTimeMillis() - requestStartTime), null, null);
                        if (listener != null)
                            listener.onAdLoad(request, ad);
                    }
                });
            }

            @Override
            public void onError(final IAdRequestNative request, final int errCode, final String errMsg) {
                AdCacheManager.getInstance().runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        AdEventReporter2.reportAdRequest("return_no", config, startCount, String.valueOf(System.currentTimeMillis() - requestStartTime), String.valueOf(errCode), errMsg);
                        // With no listener, the failure is only reported and no retry happens.
                        if (listener == null)
                            return;
                        // 每个失败的源都通知一次；重试用尽后才是整个请求的失败
                        listener.onNodeFailed(request, errCode, errMsg);
                        // isExhausted chooses between a retry and the final error. The retry is
                        // posted so it starts after this callback returns.
                        if (isExhausted()) {
                            listener.onError(request, errCode, errMsg);
                        } else {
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
            public void onAdShow(IAdRequestNative request, View view) {
                // These events are forwarded on the SDK's thread, not moved to the main thread
                // like load and error.
                if (listener != null)
                    listener.onAdShow(request, view);
            }

            @Override
            public void onADClicked(IAdRequestNative request) {
                if (listener != null)
                    listener.onADClicked(request);
            }

            @Override
            public void onAdSkip(IAdRequestNative request) {
                if (listener != null)
                    listener.onAdSkip(request);
            }

            @Override
            public void onAdTimeOver(IAdRequestNative request) {
                if (listener != null)
                    listener.onAdTimeOver(request);
            }

            @Override
            public void onADDismissed(IAdRequestNative request) {
                if (listener != null)
                    listener.onADDismissed(request);
            }
        });
    }
}
