/*
 * Loads banner ads for one scene through the ad SDK that matches each source config, and passes
 * the result to the caller's view listener on the main thread. The constructor reuses or builds a
 * combined listener proxy, which the base class holds as callback, and points the state and
 * download listener fields at that proxy. doRequest reports a "request" event and asks the SDK for
 * banner views. On failure it either retries through the base class or, once retries are
 * exhausted, forwards the error. On success it reports the result, counts a show and hands the
 * views over.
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
import com.sdk.ad.base.interfaces.IAdRequestNative;
import com.sdk.ad.base.interfaces.IAdSdkImplement;
import com.sdk.ad.base.listener.AdViewListener;
import com.sdk.ad.base.listener.IAdDownloadListener;
import com.sdk.ad.base.listener.IAdStateListener;
import com.sdk.ad.manager.listener.IAdWholeListenerProxy;

import java.util.List;

/**
 * banner广告请求回调
 */

public class BannerAdRequestWrapper extends AdRequestWrapper<IAdWholeListenerProxy> {

    /**
     * The caller's own listener, which may be null, so every use is guarded.
     */
    public AdViewListener viewListener;
    public IAdStateListener stateListener;
    public IAdDownloadListener downloadListener;

    public BannerAdRequestWrapper(final Context context, final String sceneId, final AdViewListener viewListener, final IAdStateListener stateListener, final IAdDownloadListener downloadListener) {
        // A state listener that is already a proxy becomes the callback as it is; otherwise a new
        // proxy wraps all three caller listeners.
        super(context, sceneId, stateListener instanceof IAdWholeListenerProxy ? (IAdWholeListenerProxy) stateListener : new IAdWholeListenerProxy(viewListener, stateListener, downloadListener));
        // The caller's state and download listeners are also registered on the proxy, whichever
        // constructor branch produced it.
        callback.setStatListener(stateListener);
        callback.setDownloadListener(downloadListener);
        this.viewListener = viewListener;
        // Both fields hold the proxy rather than the caller's listeners, so the SDK call in
        // doRequest reports state and download events through it.
        this.stateListener = callback;
        this.downloadListener = callback;
    }


    @Override
    public void onError2(final int errorCode, final String msg) {
        AdCacheManager.getInstance().runOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (viewListener != null)
                    viewListener.onError(null, errorCode, msg);
            }
        });

    }

    @Override
    public void doRequest(final AdSourceConfigBase config, SceneCpmListManager sceneCpmListManager) {
        if (DebugConfig.enabled)
            Logger.log("[BannerBannerAdRequestWrapper|requestAdImpl]request:" + requestCount + ", scene:" + sceneId + ",config:" + config);

        // The SDK implementation is chosen by the config's ad provider.
        IAdSdkImplement obtainAdSdk = AdManager.getInstance().obtainAdSdk(config.getAdProvider());
        // Elapsed time from this point is sent as a string with "return_yes" or "return_no"; a
        // reply 350 ms later is reported as "350".
        final long requestStartTime = System.currentTimeMillis();
        AdEventReporter2.reportAdRequest("request", config, startCount, null, null, null);
        obtainAdSdk.loadBannerAd(context, config, new AdViewListener() {
            @Override
            public void onError(final IAdRequestNative request, final int errCode, final String errMsg) {
                // The SDK may call back on any thread, so reporting, the retry decision and
                // listener calls all run on the main thread.
                AdCacheManager.getInstance().runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        if (DebugConfig.enabled)
                            Logger.log("[BannerAdRequestWrapper|requestAdImpl]view error, code:" + errCode + ",msg:" + errMsg + "request:" + requestCount + ", scene:" + sceneId + ",config:" + String.valueOf(config));
                        AdEventReporter2.reportAdRequest("return_no", config, startCount, String.valueOf(System.currentTimeMillis() - requestStartTime), String.valueOf(errCode), errMsg);
                        // The base class decides when retries are used up; only then does the
                        // caller see the error.
                        if (isExhausted()) {
                            if (DebugConfig.enabled)
                                Logger.log("[BannerAdRequestWrapper|requestAdImpl]view error, reach max retry count!");
                            if (viewListener != null)
                                viewListener.onError(request, errCode, errMsg);
                        } else {
                            if (DebugConfig.enabled)
                                Logger.log("[BannerAdRequestWrapper|requestAdImpl]view error, retry...");
                            // The retry is posted rather than called directly, so it starts after
                            // this callback has finished.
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
            public void onLoadedView(final IAdRequestNative request, final List<View> bannerViews) {
                AdCacheManager.getInstance().runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        AdEventReporter2.reportAdRequest("return_yes", config, startCount, String.valueOf(System.currentTimeMillis() - requestStartTime), null, null);
                        // The show is counted before the listener receives the views.
                        countShow();
                        if (viewListener != null)
                            viewListener.onLoadedView(request, bannerViews);

                    }
                });

            }
        }, stateListener);
    }
}
