/*
 * Static entry points of the ad SDK. Setup methods store the environment, image loader, config
 * reader and cache listener in their holders, and init reads provider configs through
 * AdConfigManager before starting AdManager, so setAdConfigReader must come before init for any
 * provider to be set up. Each load or request method only serves ads already in the preload cache:
 * on AdCacheManager's executor it takes the cached AdLoadResult for the scene and attaches the
 * caller's listeners to it, or, when nothing is cached, reports error -1 with an EmptyAdRequest
 * naming the scene. The methods differ only in the ad type given to BaseAdWholeListenerWrapper and
 * in which listeners they attach.
 */
package com.sdk.ad;

import app.ads.CacheStateChangeListener;
import app.ads.AdCacheManager;
import app.ads.AdEnvironmentHolder;
import app.ads.AdManager;
import app.ads.AdSettings;
import app.ads.AdLoadResult;
import app.ads.DebugConfig;
import app.ads.DefaultAdEnvironment;
import app.ads.ImageLoader;
import app.ads.Logger;

import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;

import com.sdk.ad.base.config.AdAppConfigBase;
import com.sdk.ad.base.interfaces.IAdEnvironment;
import com.sdk.ad.base.interfaces.IAdRequestNative;
import com.sdk.ad.base.interfaces.IFileProviderImpl;
import com.sdk.ad.base.interfaces.IImageImpl;
import com.sdk.ad.base.listener.AdViewListener;
import com.sdk.ad.base.listener.IAdDownloadListener;
import com.sdk.ad.base.listener.IAdStateListener;
import com.sdk.ad.base.listener.IInterstitialAdDataListener;
import com.sdk.ad.base.listener.IJumpAdDataListener;
import com.sdk.ad.base.listener.IJumpAdStateListener;
import com.sdk.ad.base.listener.ISplashAdStateRequestListener;
import com.sdk.ad.config.IAdConfigReader;
import com.sdk.ad.manager.listener.BaseAdWholeListenerWrapper;
import com.sdk.ad.manager.listener.IAdWholeListenerProxy;

import java.util.List;

/** * 广告 SDK */ public class AdSdk {

    /**
     * Installs DefaultAdEnvironment only when no environment is set, so one set earlier through
     * setAdEnvironment is kept.
     */
    public static void ensureDefaultEnvironment() {
        if (AdEnvironmentHolder.getEnvironment() == null) {
            AdEnvironmentHolder.setEnvironment(new DefaultAdEnvironment());
        }
    }

    public static void setCacheCallback(CacheStateChangeListener callback) {
        AdCacheManager.getInstance().addGlobalListener(callback);
    }

    /**
     * Does nothing when cloud config is disabled in AdSettings; no callback is passed, so the
     * caller never learns the result.
     */
    public static void loadCloudConfig(Context context) {
        if (AdSettings.getInstance().isCloudConfigEnabled()) {
            AdConfigManager.getInstance().loadAdStrategyCloudConfig(context, null);
        }
    }

    /**
     * DebugConfig.enabled is set first because it gates the logging in the request methods.
     * Provider configs come from the reader given to setAdConfigReader; without one, loadAppConfig
     * returns null and that null goes to initSdk.
     */
    public static void init(Context context, IFileProviderImpl fileProvider, boolean debug) {
        DebugConfig.enabled = debug;
        ensureDefaultEnvironment();
        List<AdAppConfigBase> appConfigs = AdConfigManager.getInstance().loadAppConfig();
        AdManager.getInstance().initSdk(context, appConfigs, fileProvider);
    }

    /**
     * Returns at once; the listeners are called later on the executor thread, not on the caller's
     * thread.
     */
    public static void requestRewardVideoAd(Context context, String sceneId, Bundle outsideData,
                                            IJumpAdDataListener dataListener, IJumpAdStateListener stateListener) {
        if (DebugConfig.enabled) {
            Logger.print("[AdSdk|requestRewardVideoAd]sceneId:" + sceneId + " outsideData: " + outsideData);
        }
        AdCacheManager.getInstance().getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                // A null result means no ad is cached for this scene.
                AdLoadResult cachedAd = AdCacheManager.getInstance().useAdCache(sceneId);
                // The wrapper, with ad type 1, is built before the null check but is registered
                // only when the cached result's proxy is not a BaseAdWholeListenerWrapper.
                IAdWholeListenerProxy proxy = new BaseAdWholeListenerWrapper(sceneId, 1, cachedAd);
                proxy.setJumpAdDataListener(dataListener);
                proxy.setJumpAdStateListener(stateListener);
                if (cachedAd != null) {
                    // When the cached result already has a BaseAdWholeListenerWrapper proxy, the
                    // caller's own listeners are registered; otherwise the new wrapper is
                    // registered as both the data and the state listener.
                    if (cachedAd.listenerProxy instanceof BaseAdWholeListenerWrapper) {
                        cachedAd.registerJumpListeners(dataListener, stateListener);
                    } else {
                        cachedAd.registerJumpListeners(proxy, proxy);
                    }
                    return;
                }
                // Only the data listener hears about a cache miss; the state listener gets
                // nothing, and a null data listener makes the miss silent.
                if (dataListener != null) {
                    EmptyAdRequest request = new EmptyAdRequest();
                    request.sceneId = sceneId;
                    dataListener.onError(request, -1, "\u7f13\u5b58\u4e0d\u5b58\u5728\uff0c\u8bf7\u5148\u9884\u52a0\u8f7d");
                }
            }
        });
    }

    /**
     * Same cache-only flow with ad type 2; the single splash listener both receives the cached ad
     * and hears a miss.
     */
    public static void loadSplashAd(Context context, String sceneId, ViewGroup container,
                                    ISplashAdStateRequestListener splashListener) {
        if (DebugConfig.enabled) {
            Logger.print("[AdSdk|loadSplashAd]sceneId:" + sceneId);
        }
        AdCacheManager.getInstance().getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                // useAdCache runs on the executor thread, like every cache lookup in this class.
                AdLoadResult cachedAd = AdCacheManager.getInstance().useAdCache(sceneId);
                IAdWholeListenerProxy proxy = new BaseAdWholeListenerWrapper(sceneId, 2, cachedAd);
                proxy.setSplashListener(splashListener);
                if (cachedAd != null) {
                    if (cachedAd.listenerProxy instanceof BaseAdWholeListenerWrapper) {
                        cachedAd.registerSplashListener(splashListener);
                    } else {
                        cachedAd.registerSplashListener(proxy);
                    }
                    return;
                }
                if (splashListener != null) {
                    EmptyAdRequest request = new EmptyAdRequest();
                    request.sceneId = sceneId;
                    splashListener.onError(request, -1, "\u7f13\u5b58\u4e0d\u5b58\u5728\uff0c\u8bf7\u5148\u9884\u52a0\u8f7d");
                }
            }
        });
    }

    /**
     * Same cache-only flow with ad type 0; when the cached proxy is of another type, the wrapper
     * stands in for all three listeners, and only viewListener hears a miss.
     */
    public static void loadAd(Context context, String sceneId, AdViewListener viewListener,
                              IAdStateListener stateListener, IAdDownloadListener downloadListener) {
        if (DebugConfig.enabled) {
            Logger.print("[AdSdk|loadAd]sceneId:" + sceneId);
        }
        AdCacheManager.getInstance().getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                AdLoadResult cachedAd = AdCacheManager.getInstance().useAdCache(sceneId);
                IAdWholeListenerProxy proxy = new BaseAdWholeListenerWrapper(sceneId, 0, cachedAd);
                proxy.setNormalAdViewListener(viewListener);
                proxy.setStatListener(stateListener);
                proxy.setDownloadListener(downloadListener);
                if (cachedAd != null) {
                    if (cachedAd.listenerProxy instanceof BaseAdWholeListenerWrapper) {
                        cachedAd.registerViewListeners(viewListener, stateListener, downloadListener);
                    } else {
                        cachedAd.registerViewListeners(proxy, proxy, proxy);
                    }
                    return;
                }
                // A cache miss reaches only the view listener; a null viewListener makes it
                // silent.
                if (viewListener != null) {
                    EmptyAdRequest request = new EmptyAdRequest();
                    request.sceneId = sceneId;
                    viewListener.onError(request, -1, "\u7f13\u5b58\u4e0d\u5b58\u5728\uff0c\u8bf7\u5148\u9884\u52a0\u8f7d");
                }
            }
        });
    }

    /**
     * Same cache-only flow with ad type 3; only dataListener hears a miss.
     */
    public static void requestInterstitialAd(Context context, String sceneId, IInterstitialAdDataListener dataListener,
                                             IAdStateListener stateListener) {
        if (DebugConfig.enabled) {
            Logger.print("[AdSdk|requestInterstitialAd]sceneId:" + sceneId);
        }
        AdCacheManager.getInstance().getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                AdLoadResult cachedAd = AdCacheManager.getInstance().useAdCache(sceneId);
                IAdWholeListenerProxy proxy = new BaseAdWholeListenerWrapper(sceneId, 3, cachedAd);
                proxy.setInterstitialAdDataListener(dataListener);
                proxy.setStatListener(stateListener);
                if (cachedAd != null) {
                    if (cachedAd.listenerProxy instanceof BaseAdWholeListenerWrapper) {
                        cachedAd.registerInterstitialListeners(dataListener, stateListener);
                    } else {
                        cachedAd.registerInterstitialListeners(proxy, proxy);
                    }
                    return;
                }
                if (dataListener != null) {
                    EmptyAdRequest request = new EmptyAdRequest();
                    request.sceneId = sceneId;
                    dataListener.onError(request, -1, "\u7f13\u5b58\u4e0d\u5b58\u5728\uff0c\u8bf7\u5148\u9884\u52a0\u8f7d");
                }
            }
        });
    }

    /**
     * Replaces whatever environment is set, including one installed by ensureDefaultEnvironment.
     */
    public static void setAdEnvironment(IAdEnvironment environment) {
        AdEnvironmentHolder.setEnvironment(environment);
    }

    public static void setImageImpl(IImageImpl imageImpl) {
        ImageLoader.setImpl(imageImpl);
    }

    /**
     * Must be called before init, loadCloudConfig and any call that reaches
     * AdConfigManager.getHost, which throws without a reader.
     */
    public static void setAdConfigReader(IAdConfigReader reader) {
        AdConfigManager.getInstance().setDefaultAdConfig(reader);
    }

    // Same flow as loadAd, but the wrapper is created with ad type 4
    public static void loadSecondaryAd(Context context, String sceneId, AdViewListener viewListener,
                                       IAdStateListener stateListener, IAdDownloadListener downloadListener) {
        if (DebugConfig.enabled) {
            // Logs under the same "[AdSdk|loadAd]" tag as loadAd, so log lines from the two
            // methods cannot be told apart.
            Logger.print("[AdSdk|loadAd]sceneId:" + sceneId);
        }
        AdCacheManager.getInstance().getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                AdLoadResult cachedAd = AdCacheManager.getInstance().useAdCache(sceneId);
                IAdWholeListenerProxy proxy = new BaseAdWholeListenerWrapper(sceneId, 4, cachedAd);
                proxy.setNormalAdViewListener(viewListener);
                proxy.setStatListener(stateListener);
                proxy.setDownloadListener(downloadListener);
                if (cachedAd != null) {
                    if (cachedAd.listenerProxy instanceof BaseAdWholeListenerWrapper) {
                        cachedAd.registerViewListeners(viewListener, stateListener, downloadListener);
                    } else {
                        cachedAd.registerViewListeners(proxy, proxy, proxy);
                    }
                    return;
                }
                // Only the view listener hears a cache miss, and a null one makes it silent.
                if (viewListener != null) {
                    EmptyAdRequest request = new EmptyAdRequest();
                    request.sceneId = sceneId;
                    viewListener.onError(request, -1, "\u7f13\u5b58\u4e0d\u5b58\u5728\uff0c\u8bf7\u5148\u9884\u52a0\u8f7d");
                }
            }
        });
    }

    /**
     * Request passed to error callbacks on a cache miss, so listeners get a non-null request. Only
     * sceneId varies; the other getters return fixed values ("empty", 0, 0.0F, false). The private
     * constructor means only code in AdSdk can create one.
     */
    public static class EmptyAdRequest implements IAdRequestNative {
        /**
         * Set by the request methods to the scene id that had no cached ad.
         */
        public String sceneId = "";

        private EmptyAdRequest() {}

        @Override
        public String getSceneId() {
            return sceneId;
        }

        @Override
        public String getAdProvider() {
            return "empty";
        }

        @Override
        public int getAdType() {
            return 0;
        }

        @Override
        public String getCodeId() {
            return "empty";
        }

        @Override
        public float getECpm() {
            return 0.0F;
        }

        @Override
        public boolean isBidding() {
            return false;
        }
    }

}
