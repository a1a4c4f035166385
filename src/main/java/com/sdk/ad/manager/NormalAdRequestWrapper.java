/*
 * Wraps one ad request for a scene so that results reach the caller's view listener on the main
 * thread. Each request and outcome is reported as an event, and failed loads are retried until the
 * inherited retry budget runs out. The constructor merges the caller's state and download
 * listeners into one proxy, held by the superclass as callback. doRequest picks the SDK from each
 * config and picks the load path from the position type and render type. Data-rendered ads are
 * turned into views here through AdViewFactory; view-rendered ads arrive ready-made through
 * viewListener. Every callback moves to the main thread before it touches listeners or retries.
 */
package com.sdk.ad.manager;

import app.ads.AdCacheManager;
import app.ads.AdEventReporter2;
import app.ads.ChannelUtils;
import app.ads.AdLog;
import app.ads.AdManager;
import app.ads.AdRequestWrapper;
import app.ads.AdSdkLogger;
import app.ads.SceneCpmListManager;

import android.content.Context;
import android.view.View;

import com.sdk.ad.base.config.AdSourceConfigBase;
import com.sdk.ad.base.interfaces.IAdDataBinder;
import com.sdk.ad.base.interfaces.IAdRequestNative;
import com.sdk.ad.base.interfaces.IAdSdkImplement;
import com.sdk.ad.base.listener.AdViewListener;
import com.sdk.ad.base.listener.IAdDataListener;
import com.sdk.ad.base.listener.IAdDownloadListener;
import com.sdk.ad.base.listener.IAdStateListener;
import com.sdk.ad.manager.listener.IAdWholeListenerProxy;
import com.sdk.ad.view.AdViewFactory;

import java.util.List;

/**
 * 广告接口请求wrapper
 */
public class NormalAdRequestWrapper extends AdRequestWrapper<IAdWholeListenerProxy> {

    /**
     * 广告请求返回数据, view广告, 非原生数据
     */
    public AdViewListener viewListener = new AdViewListener() {

        // Failure of a view-rendered load: the outcome is reported first, then either the caller
        // gets the error or another attempt is scheduled. The caller only ever sees the error from
        // the last attempt, never the ones that were retried.
        @Override
        public void onError(final IAdRequestNative baseRequest, final int errorCode, final String errorMsg) {
            // Running on the main thread keeps reporting, retry and caller callbacks on the same
            // thread as the success path below.
            AdCacheManager.getInstance().runOnMainThread(new Runnable() {

                @Override
                public void run() {
                    if (AdSdkLogger.enabled) {
                        AdLog.log("[AdRequestWrapper|requestAdImpl]view error, code:" + errorCode + ",msg:" + errorMsg
                                + "request:" + requestCount + ", scene:" + sceneId + ",config:" + sourceConfig);
                    }
                    // Reported before the retry decision, so every failed attempt is counted, not
                    // only the final one.
                    AdEventReporter2.reportAdRequest("return_no", sourceConfig, startCount, "100", String.valueOf(errorCode), errorMsg);
                    // When isExhausted returns true no attempts remain and the error is forwarded.
                    // Otherwise the caller hears nothing yet and a retry is queued.
                    if (isExhausted()) {
                        if (AdSdkLogger.enabled) {
                            AdLog.log("[AdRequestWrapper|requestAdImpl]view error, reach max retry count!");
                        }
                        if (adViewListener != null) {
                            adViewListener.onError(baseRequest, errorCode, errorMsg);
                        }

                    } else {
                        if (AdSdkLogger.enabled) {
                            AdLog.log("[AdRequestWrapper|requestAdImpl]view error, retry...");
                        }
                        // Posting the retry instead of calling it here lets this callback finish
                        // before the next attempt starts its own load.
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

        // Success of a view-rendered load: reports return_yes, calls countShow, then hands the
        // SDK's views to the caller unchanged.
        @Override
        public void onLoadedView(final IAdRequestNative baseRequest, final List<View> views) {
            AdCacheManager.getInstance().runOnMainThread(new Runnable() {

                @Override
                public void run() {
                    AdEventReporter2.reportAdRequest("return_yes", sourceConfig, startCount, "100", null, null);
                    countShow();
                    if (adViewListener != null) {
                        adViewListener.onLoadedView(baseRequest, views);
                    }
                }
            });
        }
    };

    /**
     * 用户设置的监听器, view类型
     */
    public AdViewListener adViewListener;
    /**
     * After construction both fields point at the proxy callback, not at the caller's own
     * listeners, so SDKs and views are always given the proxy.
     */
    public IAdDownloadListener downloadListener;
    public IAdStateListener stateListener;

    /**
     * 广告行为监听器的包装器
     *
     * @param context          上下文
     * @param sceneId          场景Id
     * @param viewListener     用户设置的监听器, view类型
     * @param stateListener    广告行为监听器
     * @param downloadListener 下载监听器
     */
    public NormalAdRequestWrapper(Context context, String sceneId, AdViewListener viewListener,
                                  IAdStateListener stateListener, IAdDownloadListener downloadListener) {
        // A state listener that is already a proxy is reused as the callback. Any other state
        // listener is wrapped in a new proxy together with the view and download listeners.
        super(context, sceneId, stateListener instanceof IAdWholeListenerProxy ? (IAdWholeListenerProxy) stateListener
                : new IAdWholeListenerProxy(viewListener, stateListener, downloadListener));
        // These calls come after super because callback only exists once the superclass
        // constructor has stored the proxy.
        callback.setStatListener(stateListener);
        callback.setDownloadListener(downloadListener);
        this.adViewListener = viewListener;
        // From here on stateListener and downloadListener refer to the proxy. adViewListener still
        // refers to the caller's listener directly.
        this.stateListener = callback;
        this.downloadListener = callback;
    }

    /**
     * Sends a failure that carries no request object to the caller's view listener, on the main
     * thread. The request argument is null, so the listener must accept a null first argument.
     */
    @Override
    public void onError2(final int code, final String message) {
        AdCacheManager.getInstance().runOnMainThread(new Runnable() {

            @Override
            public void run() {
                if (adViewListener != null) {
                    adViewListener.onError(null, code, message);
                }
            }
        });
    }

    /**
     * Starts one load for a config. The position type chooses the channel branch. Render type 1
     * means the SDK returns raw data that this class renders into views; any other value means the
     * SDK returns views itself. If the position type is neither a supported nor a special channel,
     * nothing is loaded and no listener is called.
     */
    @Override
    public void doRequest(final AdSourceConfigBase config, final SceneCpmListManager listener) {
        if (AdSdkLogger.enabled) {
            AdLog.log("[AdRequestWrapper|requestAdImpl]request:" + requestCount + ", scene:" + sceneId + ",config:" + config);
        }

        // The SDK implementation is looked up from the provider named in the config on every call,
        // so each config can route to a different provider.
        IAdSdkImplement implement = AdManager.getInstance().obtainAdSdk(config.getAdProvider());
        int posType = config.getAdPosType();
        int renderType = implement.getAdRenderType(config);

        if (ChannelUtils.isSupportedChannel(posType)) {
            if (renderType == 1) {
                // Taken before loadAd, so reported durations cover the SDK load plus main-thread
                // rendering. For example, a load started at 1000 ms whose views are ready at 1350
                // ms reports "350".
                final long adRequestStartTime = System.currentTimeMillis();
                final AdSourceConfigBase backupConfig = null;
                IAdDataListener dataListener = new IAdDataListener() {
                    @Override
                    public void onAdLoad(final IAdRequestNative request, final List<IAdDataBinder> datas) {
                        // Reports always use tmpConfig, the config this request was made with,
                        // even when the local config is switched for rendering below.
                        final AdSourceConfigBase tmpConfig = config;
                        AdCacheManager.getInstance().runOnMainThread(new Runnable() {
                            @Override
                            public void run() {

                                // countShow runs on every data load, before rendering. It is
                                // counted even when rendering then fails.
                                countShow();
                                AdSourceConfigBase config = tmpConfig;
                                if (backupConfig != null && request.getAdProvider() != null && request.getAdProvider().contains(backupConfig.getAdProvider())) {
                                    config = backupConfig;
                                }
                                if (adViewListener != null) {
                                    // Views are built from the raw data and given the proxy
                                    // stateListener, not the caller's state listener.
                                    List<View> views = AdViewFactory.createAdViews(context, config, datas, stateListener);
                                    // A null or empty view list is a render failure. It is
                                    // reported with code -1 and sent straight to the caller
                                    // without any retry, even if attempts remain.
                                    if (views == null || views.size() == 0) {
                                        AdEventReporter2.reportAdRequest("return_no", tmpConfig, startCount,
                                                String.valueOf(System.currentTimeMillis() - adRequestStartTime), String.valueOf(-1), "广告模板渲染失败!");
                                        adViewListener.onError(request, -1, "广告模板渲染失败!");
                                        return;
                                    }
                                    AdEventReporter2.reportAdRequest("return_yes", tmpConfig, startCount,
                                            String.valueOf(System.currentTimeMillis() - adRequestStartTime), null, null);
                                    adViewListener.onLoadedView(request, views);
                                }

                                // Each data binder gets the proxy as its download listener. This
                                // also happens when adViewListener is null, but not after a render
                                // failure, because the return above skips it.
                                if (downloadListener != null && datas != null && datas.size() > 0) {
                                    for (int i = 0; i < datas.size(); i++) {
                                        datas.get(i).setAdDownloadListener(downloadListener);
                                    }
                                }
                            }
                        });

                    }

                    @Override
                    public void onError(final IAdRequestNative request, final int code, final String msg) {
                        AdCacheManager.getInstance().runOnMainThread(new Runnable() {
                            @Override
                            public void run() {
                                if (AdSdkLogger.enabled) {
                                    AdLog.log("[AdRequestWrapper|requestAdImpl]data error, code:" + code + ",msg:" + msg
                                            + "request:" + requestCount + ", scene:" + sceneId + ",config:" + String.valueOf(config));
                                }
                                AdEventReporter2.reportAdRequest("return_no", config, startCount,
                                        String.valueOf(System.currentTimeMillis() - adRequestStartTime), String.valueOf(code), msg);
                                if (isExhausted()) {
                                    if (AdSdkLogger.enabled) {
                                        AdLog.log("[AdRequestWrapper|requestAdImpl]data error, reach max retry count!");
                                    }

                                    if (adViewListener != null) {
                                        adViewListener.onError(request, code, msg);
                                    }

                                } else {
                                    if (AdSdkLogger.enabled) {
                                        AdLog.log("[AdRequestWrapper|requestAdImpl]data error, retry...");
                                    }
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
                };

                // One request event is reported for each attempt, just before the SDK is asked to
                // load.
                AdEventReporter2.reportAdRequest("request", config, startCount, null, null, null);
                // The data listener is passed in place of a view listener, so results come back as
                // IAdDataBinder lists for rendering here.
                implement.loadAd(context, config, null, null, dataListener, stateListener);
            } else {
                AdEventReporter2.reportAdRequest("request", config, startCount, null, null, null);
                // View-rendered ads use the shared viewListener field, so its reporting and retry
                // rules apply. This path takes no start time.
                implement.loadAd(context, config, viewListener, stateListener);
            }
        } else if (ChannelUtils.isSpecialChannel(posType)) {
            // The special-channel branch differs from the supported-channel branch only when the
            // render type is not 1. Its data-rendered path repeats the one above step for step.
            if (renderType == 1) {
                final long adRequestStartTime = System.currentTimeMillis();
                final AdSourceConfigBase backupConfig = null;
                IAdDataListener dataListener = new IAdDataListener() {
                    @Override
                    public void onAdLoad(final IAdRequestNative request, final List<IAdDataBinder> datas) {
                        final AdSourceConfigBase tmpConfig = config;
                        AdCacheManager.getInstance().runOnMainThread(new Runnable() {
                            @Override
                            public void run() {

                                // As in the branch above, countShow is counted before rendering,
                                // so a later render failure still counts.
                                countShow();
                                AdSourceConfigBase config = tmpConfig;
                                if (backupConfig != null && request.getAdProvider() != null && request.getAdProvider().contains(backupConfig.getAdProvider())) {
                                    config = backupConfig;
                                }
                                if (adViewListener != null) {
                                    List<View> views = AdViewFactory.createAdViews(context, config, datas, stateListener);
                                    // Empty or null views are reported with code -1 and passed to
                                    // the caller at once, bypassing isExhausted and retryRequest.
                                    if (views == null || views.size() == 0) {
                                        AdEventReporter2.reportAdRequest("return_no", tmpConfig, startCount,
                                                String.valueOf(System.currentTimeMillis() - adRequestStartTime), String.valueOf(-1), "广告模板渲染失败!");
                                        adViewListener.onError(request, -1, "广告模板渲染失败!");
                                        return;
                                    }
                                    AdEventReporter2.reportAdRequest("return_yes", tmpConfig, startCount,
                                            String.valueOf(System.currentTimeMillis() - adRequestStartTime), null, null);
                                    adViewListener.onLoadedView(request, views);
                                }

                                // Download listeners are attached only after a successful render,
                                // or when there is no view listener.
                                if (downloadListener != null && datas != null && datas.size() > 0) {
                                    for (int i = 0; i < datas.size(); i++) {
                                        datas.get(i).setAdDownloadListener(downloadListener);
                                    }
                                }
                            }
                        });

                    }

                    @Override
                    public void onError(final IAdRequestNative request, final int code, final String msg) {
                        AdCacheManager.getInstance().runOnMainThread(new Runnable() {
                            @Override
                            public void run() {
                                if (AdSdkLogger.enabled) {
                                    AdLog.log("[AdRequestWrapper|requestAdImpl]data error, code:" + code + ",msg:" + msg
                                            + "request:" + requestCount + ", scene:" + sceneId + ",config:" + String.valueOf(config));
                                }
                                AdEventReporter2.reportAdRequest("return_no", config, startCount,
                                        String.valueOf(System.currentTimeMillis() - adRequestStartTime), String.valueOf(code), msg);
                                // Gives up and forwards the error once attempts are exhausted;
                                // otherwise a retry is posted to mainHandler.
                                if (isExhausted()) {
                                    if (AdSdkLogger.enabled) {
                                        AdLog.log("[AdRequestWrapper|requestAdImpl]data error, reach max retry count!");
                                    }

                                    if (adViewListener != null) {
                                        adViewListener.onError(request, code, msg);
                                    }

                                } else {
                                    if (AdSdkLogger.enabled) {
                                        AdLog.log("[AdRequestWrapper|requestAdImpl]data error, retry...");
                                    }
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
                };

                // One request event is reported per attempt on this branch too.
                AdEventReporter2.reportAdRequest("request", config, startCount, null, null, null);
                implement.loadAd(context, config, null, null, dataListener, stateListener);
            } else {
                AdEventReporter2.reportAdRequest("request", config, startCount, null, null, null);
                // For special channels, view-rendered ads are loaded through loadBannerAd instead
                // of loadAd. Results still arrive through the shared viewListener.
                implement.loadBannerAd(context, config, viewListener, stateListener);
            }
        }

    }
}
