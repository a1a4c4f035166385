/*
 * Runs the reward or full-screen video request for one ad source. doRequest reports a request
 * event and asks the provider's SDK for a jump ad. On a cached load it counts and reports
 * return_yes on the main thread, attaches the state listener to the ad, and passes the ad to the
 * data listener. On failure it reports return_no and retries on the main handler until retries are
 * exhausted, when the data listener gets onError. Unlike the splash request, there is no
 * per-source failure callback.
 */
package com.sdk.ad.manager;

import android.content.Context;
import android.os.Bundle;

import app.ads.AdCacheManager;
import app.ads.AdEventReporter2;
import app.ads.AdManager;
import app.ads.AdRequestWrapper;
import app.ads.DebugConfig;
import app.ads.Logger;
import app.ads.SceneCpmListManager;

import com.sdk.ad.base.config.AdSourceConfigBase;
import com.sdk.ad.base.interfaces.IAdRequestNative;
import com.sdk.ad.base.interfaces.IJumpAdNative;
import com.sdk.ad.base.listener.IJumpAdDataListener;
import com.sdk.ad.base.listener.IJumpAdStateListener;
import com.sdk.ad.manager.listener.IAdWholeListenerProxy;

/**
 * 激励/全屏视频请求：加载一个广告源的视频广告，失败时按重试规则换源
 */
public class VideoAdRequestDataWrapper extends AdRequestWrapper<IAdWholeListenerProxy> {

    public Bundle extras;
    public IJumpAdDataListener dataListener;
    public IJumpAdStateListener stateListener;

    public VideoAdRequestDataWrapper(Context context, String sceneId, Bundle extras, IJumpAdDataListener dataListener, IJumpAdStateListener stateListener) {
        // An existing proxy passed as the state listener is reused; otherwise the data and state
        // listeners are wrapped together.
        super(context, sceneId, stateListener instanceof IAdWholeListenerProxy ? (IAdWholeListenerProxy) stateListener : new IAdWholeListenerProxy(dataListener, stateListener));
        this.extras = extras;
        this.dataListener = dataListener;
        // Taken from the inherited callback field rather than the stateListener argument, so a
        // loaded ad gets whatever listener the base class holds.
        this.stateListener = callback;
    }

    @Override
    public void onError2(final int errorCode, final String msg) {
        // Base-class errors reach the data listener on the main thread with a null request.
        AdCacheManager.getInstance().runOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (dataListener != null)
                    dataListener.onError(null, errorCode, msg);
            }
        });
    }

    @Override
    public void doRequest(final AdSourceConfigBase config, SceneCpmListManager sceneCpmListManager) {
        if (DebugConfig.enabled)
            Logger.log("[VideoAdRequestDataWrapper|requestAdImpl]request:" + requestCount + ", scene:" + sceneId + ",config:" + config);
        // Start time in milliseconds, used for the durations reported with both results.
        final long requestStartTime = System.currentTimeMillis();
        AdEventReporter2.reportAdRequest("request", config, startCount, null, null, null);
        AdManager.getInstance().obtainAdSdk(config.getAdProvider()).loadJumpAd(context, config, new IJumpAdDataListener() {
            @Override
            public void onAdLoadCached(final IAdRequestNative request, final IJumpAdNative ad) {
                AdCacheManager.getInstance().runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        // The show count is taken before the ad is handed on.
                        countShow();
                        AdEventReporter2.reportAdRequest("return_yes", config, startCount, String.valueOf(System.currentTimeMillis() - requestStartTime), null, null);
                        ad.setAdInteractionListener(stateListener);   // the video's show, reward and close reach the caller
                        if (dataListener != null)
                            dataListener.onAdLoadCached(request, ad);
                    }
                });
            }

            @Override
            public void onError(final IAdRequestNative request, final int errCode, final String errMsg) {
                AdCacheManager.getInstance().runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        AdEventReporter2.reportAdRequest("return_no", config, startCount, String.valueOf(System.currentTimeMillis() - requestStartTime), String.valueOf(errCode), errMsg);
                        // The failure is reported and retried even with no data listener; only the
                        // final onError needs one.
                        if (isExhausted()) {
                            if (dataListener != null)
                                dataListener.onError(request, errCode, errMsg);
                        } else {
                            // Posted so the retry starts after this callback has returned.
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
        });
    }
}
