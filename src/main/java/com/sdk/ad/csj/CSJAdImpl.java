/*
 * Adapts the TTAdSdk ad SDK to the shared ad-loading interface. It initializes the SDK once, then
 * turns each request's source config into an AdSlot and hands it to a cached TTAdNative, with a
 * listener class chosen by the ad position type. Every public load method first checks the SDK's
 * init status. If the SDK is not ready, the method parks a callback with SdkInitManager that
 * replays the same call after a successful init. Loads run through the environment's beforeLoadAd
 * context, and the splash path forwards SDK events to ISplashAdStateListener through two nested
 * listener classes.
 */
package com.sdk.ad.csj;

import app.ads.AdEnvironmentHolder;
import app.ads.AdEventReporter2;
import app.ads.AppContextHolder;
import app.ads.DebugConfig;
import app.ads.DisplayUtils;
import app.ads.Logger;
import app.ads.OaidHelper;
import ads.SdkInitManager;

import adsdk.EmptyAdView;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTCustomController;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.sdk.ad.base.AbstractBaseSdkImp;
import com.sdk.ad.base.config.AdAppConfigBase;
import com.sdk.ad.base.config.AdSourceConfigBase;
import com.sdk.ad.base.interfaces.IAdRequestNative;
import com.sdk.ad.base.interfaces.IAdSdkImplement;
import com.sdk.ad.base.interfaces.IFileProviderImpl;
import com.sdk.ad.base.listener.AdViewListener;
import com.sdk.ad.base.listener.IAdDataListener;
import com.sdk.ad.base.listener.IAdStateListener;
import com.sdk.ad.base.listener.IInterstitialAdDataInnerListener;
import com.sdk.ad.base.listener.IJumpAdDataListener;
import com.sdk.ad.base.listener.ISplashAdStateListener;
import com.sdk.ad.csj.config.CSJAdSourceConfig;
import com.sdk.ad.csj.listener.CSJDrawSelfAdListener;
import com.sdk.ad.csj.listener.CSJDrawTempAdListener;
import com.sdk.ad.csj.listener.CSJFeedAdListener;
import com.sdk.ad.csj.listener.CSJFullScreenVideoAdListener;
import com.sdk.ad.csj.listener.CSJFullVideoAdRequestListener;
import com.sdk.ad.csj.listener.CSJInterstitialAdExpressAdListener;
import com.sdk.ad.csj.listener.CSJInterstitialAdNativeAdListener;
import com.sdk.ad.csj.listener.CSJNativeAdExpressListener;
import com.sdk.ad.csj.listener.CSJNativeAdListener;
import com.sdk.ad.csj.listener.CSJRewardVideoAdRequestListener;
import com.sdk.ad.csj.listener.CSJTempAdToInterListener;

import java.util.HashMap;

/**
 * 穿山甲广告接入
 */

public class CSJAdImpl extends AbstractBaseSdkImp {
    private static final int RETRY_MAX = 5;

    /**
     * Static, so it is shared by every instance; keys are code ids, and getRewardExtra reads them
     * back with suffix fallbacks.
     */
    private static HashMap<String, String> sRewardMap = new HashMap<>();

    /**
     * A later call with the same key replaces the earlier extra.
     */
    public static void setRewardExtra(String key, String extra) {
        sRewardMap.put(key, extra);
    }

    /**
     * Set before initialization starts, so init runs its body at most once per instance, and a
     * failed SDK init is not restarted through init.
     */
    private boolean mInited = false;

    /**
     * Created lazily by getTTAdNative on the first load and reused for every later load.
     */
    private TTAdNative mTTAdNative;

    /**
     * Builds the one-time SDK configuration from the app config: the app id comes from getAppKey,
     * debug follows Logger.isDebug, and mediation is always enabled. The custom controller answers
     * the SDK's privacy queries with fixed values instead of runtime permission checks.
     */
    private static TTAdConfig buildAppConfig(AdAppConfigBase csjAppCfg) {
        // Phone state, location and Android ID are reported as usable; external write, Wi-Fi state
        // and audio recording are reported as unusable; alist returns false.
        TTCustomController ttCustomController = new TTCustomController() {
            @Override
            public boolean isCanUsePhoneState() {
                return true;
            }

            @Override
            public String getDevOaid() {
                // OaidHelper.getOaid is called once for the log and once for the return value, so
                // the logged and returned values come from separate calls.
                Logger.d("CJS getDevOaid " + OaidHelper.getOaid());
                return OaidHelper.getOaid();
            }

            @Override
            public boolean isCanUseWriteExternal() {
                return false;
            }

            @Override
            public boolean isCanUseLocation() {
                return true;
            }

            @Override
            public boolean alist() {
                return false;
            }

            @Override
            public boolean isCanUseWifiState() {
                return false;
            }

            @Override
            public boolean isCanUsePermissionRecordAudio() {
                return false;
            }

            @Override
            public boolean isCanUseAndroidId() {
                return true;
            }
        };
        // titleBarTheme and directDownloadNetworkType are fixed literals; textureView, app name,
        // notify and multi-process flags mirror AdAppConfigBase.
        return new TTAdConfig.Builder()
                .appId(csjAppCfg.getAppKey())
                .useTextureView(csjAppCfg.isUseTextureView())
                .appName(csjAppCfg.getAppName())
                .titleBarTheme(1)
                .allowShowNotify(csjAppCfg.isAllowShowNotify())
                .debug(Logger.isDebug())
                .directDownloadNetworkType(4)
                .supportMultiProcess(csjAppCfg.isSupportMultiProcess())
                .customController(ttCustomController)
                .useMediation(true)
                .build();
    }

    /**
     * Shared slot for the reward, full-screen and draw video requests in loadJumpAd. A
     * non-positive width or height falls back to 320 or 640 independently, so width 0 and height
     * 800 gives an express size of 320x800. The image size is always 1080x1920 and the load type
     * is always PRELOAD.
     */
    private AdSlot buildRewardVideoAdSlot(final CSJAdSourceConfig adCfg) {
        int estimatedExpressWidth = adCfg.getAdWidth() > 0 ? adCfg.getAdWidth() : 320;
        int estimatedExpressHeight = adCfg.getAdHeight() > 0 ? adCfg.getAdHeight() : 640;
        AdSlot.Builder builder = new AdSlot.Builder();

        return builder.setCodeId(adCfg.getCodeId())
                .setAdLoadType(TTAdLoadType.PRELOAD)
                .setSupportDeepLink(adCfg.isSupportDeepLink())
                .setImageAcceptedSize(1080, 1920)
                .setExpressViewAcceptedSize(estimatedExpressWidth, estimatedExpressHeight)
                .setOrientation(adCfg.getOrientation())
                .build();
    }

    /**
     * 初始化状态 当前：穿山甲sdk未知，穿山甲falg支持
     */
    private static final int STAT_INIT_FAIL_BUT_SUPPORT = 2;

    /**
     * 初始化状态 当前：穿山甲sdk失败，穿山甲flag不支持
     */
    private static final int STAT_INIT_FAIL_AND_NOT_SUPPORT = 4;

    /**
     * 初始化状态 当前：穿山甲sdk成功
     */
    private static final int STAT_INIT_SUCCESS = 8;


    /**
     * Returns 2 for ad position types 3 and 6 and 1 for every other type; type 7, for example,
     * gives 1.
     */
    @Override
    public int getAdRenderType(AdSourceConfigBase adSourceParams) {
        if (adSourceParams.getAdPosType() == 3 || adSourceParams.getAdPosType() == 6) {
            return 2;
        }

        return 1;
    }

    /**
     * The application context is passed, not the caller's. Once the instance is created, the
     * context argument of later calls is ignored.
     */
    private TTAdNative getTTAdNative(Context context) {
        if (mTTAdNative == null) {
            mTTAdNative = TTAdSdk.getAdManager().createAdNative(context.getApplicationContext());
        }
        return mTTAdNative;
    }

    /**
     * The callback is registered before SdkInitManager.init so this init's result reaches it. The
     * start time is taken first so InitResultCallback can report the elapsed time. source tags the
     * reported events and is 0 on the init path.
     */
    private void initImpl(Context context, TTAdConfig tTAdConfig, IFileProviderImpl fileProvider, int source) {
        long currentTimeMillis = System.currentTimeMillis();
        SdkInitManager.addInitCallback(new InitResultCallback(this, currentTimeMillis, source, fileProvider));
        SdkInitManager.init(context, tTAdConfig);
    }

    @Override
    public void init(Context applicationContext, AdAppConfigBase appKeys, IFileProviderImpl fileProvider) {
        if (mInited) {
            return;
        }
        mInited = true;
        // AdEnvironmentHolder resolves the context handed to the SDK; that context is used instead
        // of applicationContext directly.
        Context context = AdEnvironmentHolder.getContext(applicationContext);
        TTAdConfig tTAdConfig = buildAppConfig(appKeys);
        initImpl(context, tTAdConfig, fileProvider, 0);
    }

    /**
     * 获取初始化状态
     *
     * @param adCfg 广告配置
     * @return 状态
     */
    private int getInitStatus(AdSourceConfigBase adCfg) {
        // TTAdSdk.isInitSuccess is the only readiness signal. Because isSupportCsj returns true,
        // an SDK that is not ready yields STAT_INIT_FAIL_BUT_SUPPORT with an init_fail_retry
        // event. Each evaluation reports one event, so callers that check the status twice report
        // it twice.
        if (!TTAdSdk.isInitSuccess()) {
            if (isSupportCsj()) {
                AdEventReporter2.reportNativeAd("init_fail_retry", buildAdRequestNative(adCfg));
                return STAT_INIT_FAIL_BUT_SUPPORT;
            }
            AdEventReporter2.reportNativeAd("init_no_support", buildAdRequestNative(adCfg));
            return STAT_INIT_FAIL_AND_NOT_SUPPORT;
        }
        return STAT_INIT_SUCCESS;
    }

    /**
     * Picks the SDK load call by ad position type: 101 loads native, 7 loads express interstitial,
     * 102 loads full-screen video used as an interstitial, and 1 and 3 load native express. Any
     * other type reports error -277. Results reach requestListener through the listener built in
     * each branch.
     */
    @Override
    public void requestInterstitialAd(final Context context, final AdSourceConfigBase adParams, final IInterstitialAdDataInnerListener requestListener,
                                       final IAdStateListener adStateListener) {
        // 当前：穿山甲sdk未知，穿山甲falg不支持
        if (getInitStatus(adParams) == STAT_INIT_FAIL_AND_NOT_SUPPORT) {
            // With a null listener the refusal is silent.
            if (requestListener != null) {
                requestListener.onError(buildAdRequestNative(adParams), -5438, "csj init not success");
            }
            return;
        }

        // 当前：穿山甲sdk失败，穿山甲flag支持
        if (getInitStatus(adParams) == STAT_INIT_FAIL_BUT_SUPPORT) {
            // Defers the request until the SDK finishes initializing: onSuccess replays this
            // method with the same arguments, which reruns the status checks. onFail reports the
            // failed init to requestListener.
            SdkInitManager.addInitCallback(new SdkInitManager.InitCallback() {
                @Override
                public boolean onSuccess() {
                    requestInterstitialAd(context, adParams, requestListener, adStateListener);
                    return true;
                }

                @Override
                public boolean onFail(int errorCode, String errorMessage) {
                    if (requestListener != null) {
                        requestListener.onError(buildAdRequestNative(adParams), -5438, "csj init not success");
                    }
                    return false;
                }
            });
            // 等初始化
            return;
        }

        // beforeLoadAd supplies the context for creating TTAdNative; since that instance is
        // cached, the context only matters on the first load.
        Context beforeContent = AdEnvironmentHolder.getEnvironment().beforeLoadAd(context, "csj");
        if (adParams.getAdPosType() == 101) {
            // 原生广告

            int estimatedExpressWidth = adParams.getAdWidth();
            int estimatedExpressHeight = adParams.getAdHeight();
            // The native slot uses the configured width and height as the image size with no
            // fallback, so a zero size is passed through unchanged.
            AdSlot adSlot = new AdSlot.Builder()
                    .setCodeId(adParams.getCodeId())
                    .setAdCount(adParams.getAdCount())
                    .setNativeAdType(2)
                    .setImageAcceptedSize(estimatedExpressWidth, estimatedExpressHeight)
                    .build();
            // The cast requires adParams to be a CSJAdSourceConfig; any other subclass throws
            // ClassCastException here.
            CSJInterstitialAdNativeAdListener ttNativeAdListener = new CSJInterstitialAdNativeAdListener(requestListener, (CSJAdSourceConfig) adParams);
            getTTAdNative(beforeContent).loadNativeAd(adSlot, ttNativeAdListener);
        } else if (adParams.getAdPosType() == 7) {
            // 模板广告

            float estimatedExpressWidth = adParams.getAdWidth() > 0 ? adParams.getAdWidth() : 300.0F;
            // A non-positive width or height falls back to 300 or 450 dp independently, so width 0
            // and height 600 becomes 300x600.
            float estimatedExpressHeight = adParams.getAdHeight() > 0 ? adParams.getAdHeight() : 450.0F;

            if (Logger.isDebug()) {
                Logger.d("后台配置的模板广告视图的大小: 宽度(dp) = " + estimatedExpressWidth + " 高度(dp) = " + estimatedExpressHeight);
            }

            AdSlot adSlot = new AdSlot.Builder()
                    .setCodeId(adParams.getCodeId())
                    .setSupportDeepLink(true)
                    .setAdCount(adParams.getAdCount())
                    .setExpressViewAcceptedSize(estimatedExpressWidth, estimatedExpressHeight)
                    .build();
            CSJInterstitialAdExpressAdListener ttExpressListener = new CSJInterstitialAdExpressAdListener(requestListener, adStateListener, (CSJAdSourceConfig) adParams);
            getTTAdNative(beforeContent).loadInteractionExpressAd(adSlot, ttExpressListener);
        } else if (adParams.getAdPosType() == 102) {
            // 全屏转插屏

            float estimatedExpressWidth = adParams.getAdWidth() > 0 ? adParams.getAdWidth() : 500.0F;
            // Both fallbacks are 500 dp, giving a square slot when neither size is configured.
            float estimatedExpressHeight = adParams.getAdHeight() > 0 ? adParams.getAdHeight() : 500.0F;

            if (Logger.isDebug()) {
                Logger.d("AD_POS_TYPE_INTERACTION_MERGE 模板广告视图的大小: 宽度(dp) = " + estimatedExpressWidth + " 高度(dp) = " + estimatedExpressHeight);
            }

            // Orientation is fixed at 1 on this path, and CSJFullScreenVideoAdListener receives
            // both listeners.
            AdSlot adSlot = new AdSlot.Builder()
                    .setCodeId(adParams.getCodeId())
                    .setSupportDeepLink(true)
                    .setAdCount(adParams.getAdCount())
                    .setExpressViewAcceptedSize(estimatedExpressWidth, estimatedExpressHeight)
                    .setOrientation(1)
                    .build();
            CSJFullScreenVideoAdListener adListener = new CSJFullScreenVideoAdListener(requestListener, adStateListener, (CSJAdSourceConfig) adParams);
            getTTAdNative(beforeContent).loadFullScreenVideoAd(adSlot, adListener);
        } else if (adParams.getAdPosType() == 1 || adParams.getAdPosType() == 3) {
            // 自渲染 自渲染模板广告

            float estimatedExpressHeight = adParams.getAdHeight();
            // With template auto the express height becomes 0, while the image size keeps the
            // configured height.
            if (adParams.isTemplateAuto()) {
                estimatedExpressHeight = 0;
            }
            AdSlot adSlot = new AdSlot.Builder().setCodeId(adParams.getCodeId())
                    .setSupportDeepLink(true)
                    .setAdCount(adParams.getAdCount())
                    .setExpressViewAcceptedSize(adParams.getAdWidth(), estimatedExpressHeight)
                    .setImageAcceptedSize(adParams.getAdWidth(), adParams.getAdHeight())
                    .build();
            // This listener takes adParams without a cast, and getTTAdNative receives the caller's
            // context rather than beforeContent.
            CSJTempAdToInterListener ttExpressListener = new CSJTempAdToInterListener(requestListener, adStateListener, adParams);
            getTTAdNative(context).loadNativeExpressAd(adSlot, ttExpressListener);
        } else {
            // Unknown position types end here with error -277, and nothing is loaded.
            if (requestListener != null) {
                requestListener.onError(buildAdRequestNative(adParams), -277, "不支持的AdPosType");
            }
        }
    }

    /**
     * View-style load: after the same init gating as the other entry points, it always goes to
     * loadFeedTemplateAd, whatever the position type.
     */
    @Override
    public void loadAd(Context context, AdSourceConfigBase adParams, AdViewListener requestListener, IAdStateListener adStateListener) {
        // 当前：穿山甲sdk未知，穿山甲falg不支持
        if (getInitStatus(adParams) == STAT_INIT_FAIL_AND_NOT_SUPPORT) {
            if (requestListener != null) {
                requestListener.onError(buildAdRequestNative(adParams), -5438, "csj init not success");
            }
            return;
        }

        // 当前：穿山甲sdk失败，穿山甲flag支持
        if (getInitStatus(adParams) == STAT_INIT_FAIL_BUT_SUPPORT) {
            SdkInitManager.addInitCallback(new SdkInitManager.InitCallback() {
                @Override
                public boolean onSuccess() {
                    loadAd(context, adParams, requestListener, adStateListener);
                    return true;
                }

                @Override
                public boolean onFail(int errorCode, String errorMessage) {
                    if (requestListener != null) {
                        requestListener.onError(buildAdRequestNative(adParams), -5438, "csj init not success");
                    }
                    return false;
                }
            });
            // 等初始化
            return;
        }

        Context beforeContent = AdEnvironmentHolder.getEnvironment().beforeLoadAd(context, "csj");
        loadFeedTemplateAd(beforeContent, (CSJAdSourceConfig) adParams, requestListener, adStateListener);
    }

    /**
     * Data-style load: position type 2 goes to loadFeedAd and every other type to loadNativeAd.
     * extraAdSourceParams and sdkImplement are used only for the deferred replay.
     */
    @Override
    public void loadAd(Context context, AdSourceConfigBase adSourceParams, AdSourceConfigBase extraAdSourceParams,
                       IAdSdkImplement sdkImplement, IAdDataListener requestListener, IAdStateListener adStateListener) {
        // 当前：穿山甲sdk未知，穿山甲falg不支持
        if (getInitStatus(adSourceParams) == STAT_INIT_FAIL_AND_NOT_SUPPORT) {
            if (requestListener != null) {
                requestListener.onError(buildAdRequestNative(adSourceParams), -5438, "csj init not success");
            }
            return;
        }

        // 当前：穿山甲sdk失败，穿山甲flag支持
        if (getInitStatus(adSourceParams) == STAT_INIT_FAIL_BUT_SUPPORT) {
            SdkInitManager.addInitCallback(new SdkInitManager.InitCallback() {
                @Override
                public boolean onSuccess() {
                    loadAd(context, adSourceParams, extraAdSourceParams, sdkImplement, requestListener, adStateListener);
                    return true;
                }

                @Override
                public boolean onFail(int errorCode, String errorMessage) {
                    if (requestListener != null) {
                        requestListener.onError(buildAdRequestNative(adSourceParams), -5438, "csj init not success");
                    }
                    return false;
                }
            });
            // 等初始化
            return;
        }

        Context beforeContent = AdEnvironmentHolder.getEnvironment().beforeLoadAd(context, "csj");
        // The cast happens before dispatch, so a config that is not a CSJAdSourceConfig fails here
        // with ClassCastException.
        CSJAdSourceConfig adCfg = (CSJAdSourceConfig) adSourceParams;

        if (adCfg.getAdPosType() == 2) {
            // 原生广告 信息流广告
            loadFeedAd(beforeContent, adCfg, requestListener, adStateListener);
        } else {
            loadNativeAd(beforeContent, adCfg, requestListener, adStateListener);
        }
    }

    /**
     * Banner entry point: after init gating it always builds a banner express slot through
     * loadBannerTemplateAd.
     */
    @Override
    public void loadBannerAd(final Context context, final AdSourceConfigBase adSourceParams, final AdViewListener requestListener, final IAdStateListener adStateListener) {
        // 当前：穿山甲sdk未知，穿山甲falg不支持
        if (getInitStatus(adSourceParams) == STAT_INIT_FAIL_AND_NOT_SUPPORT) {
            if (requestListener != null) {
                requestListener.onError(buildAdRequestNative(adSourceParams), -5438, "csj init not success");
            }
            return;
        }

        // 当前：穿山甲sdk失败，穿山甲flag支持
        if (getInitStatus(adSourceParams) == STAT_INIT_FAIL_BUT_SUPPORT) {
            SdkInitManager.addInitCallback(new SdkInitManager.InitCallback() {
                @Override
                public boolean onSuccess() {
                    loadBannerAd(context, adSourceParams, requestListener, adStateListener);
                    return true;
                }

                @Override
                public boolean onFail(int errorCode, String errorMessage) {
                    if (requestListener != null) {
                        requestListener.onError(buildAdRequestNative(adSourceParams), -5438, "csj init not success");
                    }
                    return false;
                }
            });
            // 等初始化
            return;
        }

        Context beforeContent = AdEnvironmentHolder.getEnvironment().beforeLoadAd(context, "csj");
        CSJAdSourceConfig adCfg = (CSJAdSourceConfig) adSourceParams;

        loadBannerTemplateAd(beforeContent, adCfg, requestListener, adStateListener);
    }

    /**
     * Video-style loads, all built with buildRewardVideoAdSlot: type 5 loads a reward video, 102
     * and 105 a full-screen video, 106 an express draw feed and 107 a draw feed. Other types
     * report -277 to jumpRequestListener.
     */
    @Override
    public void loadJumpAd(Context context, final AdSourceConfigBase adSourceParams, IJumpAdDataListener jumpRequestListener) {
        if (getInitStatus(adSourceParams) == STAT_INIT_FAIL_AND_NOT_SUPPORT) {
            if (jumpRequestListener != null) {
                jumpRequestListener.onError(buildAdRequestNative(adSourceParams), -5438, "csj init not success");
            }
            return;
        }

        // 当前：穿山甲sdk失败，穿山甲flag支持
        if (getInitStatus(adSourceParams) == STAT_INIT_FAIL_BUT_SUPPORT) {
            SdkInitManager.addInitCallback(new SdkInitManager.InitCallback() {
                @Override
                public boolean onSuccess() {
                    loadJumpAd(context, adSourceParams, jumpRequestListener);
                    return true;
                }

                @Override
                public boolean onFail(int errorCode, String errorMessage) {
                    if (jumpRequestListener != null) {
                        jumpRequestListener.onError(buildAdRequestNative(adSourceParams), -5438, "csj init not success");
                    }
                    return false;
                }
            });
            // 等初始化
            return;
        }

        Context beforeContent = AdEnvironmentHolder.getEnvironment().beforeLoadAd(context, "csj");
        if (adSourceParams.getAdPosType() == 5) {
            CSJAdSourceConfig adCfg = (CSJAdSourceConfig) adSourceParams;
            AdSlot adSlot = buildRewardVideoAdSlot(adCfg);

            CSJRewardVideoAdRequestListener adRequestListener = new CSJRewardVideoAdRequestListener(adCfg,
                    jumpRequestListener);

            getTTAdNative(beforeContent).loadRewardVideoAd(adSlot, adRequestListener);
        } else if (adSourceParams.getAdPosType() == 102
                || adSourceParams.getAdPosType() == 105) {
            CSJAdSourceConfig adCfg = (CSJAdSourceConfig) adSourceParams;
            AdSlot adSlot = buildRewardVideoAdSlot(adCfg);


            CSJFullVideoAdRequestListener adRequestListener = new CSJFullVideoAdRequestListener(adCfg, jumpRequestListener);
            getTTAdNative(beforeContent).loadFullScreenVideoAd(adSlot, adRequestListener);
        } else if (adSourceParams.getAdPosType() == 106) {
            // 选择渲染视频模板广告

            CSJAdSourceConfig adCfg = (CSJAdSourceConfig) adSourceParams;
            AdSlot adSlot = buildRewardVideoAdSlot(adCfg);
            CSJDrawTempAdListener adListener = new CSJDrawTempAdListener(jumpRequestListener, adCfg);
            getTTAdNative(beforeContent).loadExpressDrawFeedAd(adSlot, adListener);
        } else if (adSourceParams.getAdPosType() == 107) {
            // 穿山甲 自渲染视频模板广告

            CSJAdSourceConfig adCfg = (CSJAdSourceConfig) adSourceParams;
            AdSlot adSlot = buildRewardVideoAdSlot(adCfg);

            CSJDrawSelfAdListener adListener = new CSJDrawSelfAdListener(jumpRequestListener, adCfg);
            getTTAdNative(beforeContent).loadDrawFeedAd(adSlot, adListener);
        } else {
            if (jumpRequestListener != null) {
                jumpRequestListener.onError(buildAdRequestNative(adSourceParams), -277, "不支持的AdPosType");
            }
        }
    }

    /**
     * Releases nothing; the cached TTAdNative and the static reward map stay as they are.
     */
    @Override
    public void destroy() {

    }

    /**
     * Native self-render load with native ad type 1. The float sizes are truncated to int for the
     * image size, so 320.7 becomes 320. CSJNativeAdListener reports to requestListener, and
     * adStateListener is not passed on.
     */
    private void loadNativeAd(Context context, CSJAdSourceConfig adParams, IAdDataListener requestListener, IAdStateListener adStateListener) {
        float estimatedExpressWidth = adParams.getAdWidth();
        float estimatedExpressHeight = adParams.getAdHeight();
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(adParams.getCodeId())
                .setSupportDeepLink(adParams.isSupportDeepLink())
                .setAdCount(adParams.getAdCount())
                .setNativeAdType(1)
                .setImageAcceptedSize((int) estimatedExpressWidth, (int) estimatedExpressHeight)
                .build();
        CSJNativeAdListener ttNativeAdListener = new CSJNativeAdListener(requestListener, adParams);
        getTTAdNative(context).loadNativeAd(adSlot, ttNativeAdListener);
    }

    /**
     * 加载信息流广告
     *
     * @param adParams 广告配置参数
     */
    private void loadFeedAd(final Context context, CSJAdSourceConfig adParams, IAdDataListener requestListener,
                             IAdStateListener adStateListener) {
        // Only the code id, ad count and image size are set on this slot.
        AdSlot.Builder builder = new AdSlot.Builder();
        builder.setCodeId(adParams.getCodeId())
                .setAdCount(adParams.getAdCount());

        // Scene ids containing _banner or diguang_infor get a 120x68 image size and all others
        // 640x320. getSceneId must be non-null, or contains throws.
        if (adParams.getSceneId().contains("_banner") || adParams.getSceneId().contains("diguang_infor")) {
            builder.setImageAcceptedSize(120, 68);
        } else {
            builder.setImageAcceptedSize(640, 320);
        }
        CSJFeedAdListener adListener = new CSJFeedAdListener(requestListener, adStateListener, adParams);

        getTTAdNative(context).loadFeedAd(builder.build(), adListener);
    }

    /**
     * 加载模板广告
     */
    private void loadFeedTemplateAd(Context context, final CSJAdSourceConfig adParams, AdViewListener requestListener,
                                     IAdStateListener adStateListener) {


        // Unset sizes default to 640x320, and then scene rules override them. tingshu_infor or
        // zhongcha_infor force 350x400 even under template auto; _banner or diguang_infor force
        // height 70 but keep the width. For example, width 0, height 0 and scene home_banner give
        // 640x70.
        int estimatedExpressWidth = adParams.getAdWidth() > 0 ? adParams.getAdWidth() : 640;
        int estimatedExpressHeight = adParams.getAdHeight() > 0 ? adParams.getAdHeight() : 320;

        // Template auto asks for height 0; it is applied before the scene rules, so those can
        // replace it.
        if (adParams.isTemplateAuto()) {
            estimatedExpressHeight = 0;
        }

        // 特定场景使用固定尺寸
        if (adParams.getSceneId().contains("tingshu_infor") || adParams.getSceneId().contains("zhongcha_infor")) {
            estimatedExpressWidth = 350;
            estimatedExpressHeight = 400;
        } else if (adParams.getSceneId().contains("_banner") || adParams.getSceneId().contains("diguang_infor")) {
            estimatedExpressHeight = 70;
        }

        AdSlot adSlot = new AdSlot.Builder().setCodeId(adParams.getCodeId())
                .setSupportDeepLink(true)
                .setAdCount(adParams.getAdCount())
                .setAdLoadType(TTAdLoadType.PRELOAD)
                .setExpressViewAcceptedSize(estimatedExpressWidth, estimatedExpressHeight)
                .build();

        // Results go to CSJNativeAdExpressListener, the same listener class the banner path uses.
        CSJNativeAdExpressListener adListener = new CSJNativeAdExpressListener(requestListener, adStateListener, adParams);
        getTTAdNative(context).loadNativeExpressAd(adSlot, adListener);
    }

    /**
     * 加载banner模板广告
     */
    private void loadBannerTemplateAd(Context context, final CSJAdSourceConfig adParams, AdViewListener requestListener,
                                       IAdStateListener adStateListener) {
        // Sizes are used as configured, with no fallback for zero.
        float estimatedExpressReqWidth = adParams.getAdWidth();
        float estimatedExpressHeight = adParams.getAdHeight();
        if (adParams.isTemplateAuto()) {
            estimatedExpressHeight = 0;
        }

        AdSlot.Builder adSlotBuilder = new AdSlot.Builder();
        // Banner-like scenes override the express size and also add an image size further down.
        boolean isBannerICM = adParams.getSceneId().contains("_banner") || adParams.getSceneId().contains("diguang_infor");

        if (isBannerICM) {
            // Screen width in dp minus 2, with a fixed height of 70 dp; on a 360 dp wide screen
            // this requests 358x70.
            estimatedExpressReqWidth = DisplayUtils.getScreenWidthDp(context) - 2;
            estimatedExpressHeight = 70;
        }
        adSlotBuilder.setCodeId(adParams.getCodeId())
                .setSupportDeepLink(true)
                .setAdCount(adParams.getAdCount())
                .setExpressViewAcceptedSize(estimatedExpressReqWidth, estimatedExpressHeight);

        if (isBannerICM) {
            // The image size is in pixels, converted from 71x40 dp by dp2px.
            adSlotBuilder.setImageAcceptedSize(DisplayUtils.dp2px(71), DisplayUtils.dp2px(40));
        }

        CSJNativeAdExpressListener adListener = new CSJNativeAdExpressListener(requestListener, adStateListener, adParams);
        getTTAdNative(context).loadBannerExpressAd(adSlotBuilder.build(), adListener);
    }

    /**
     * Splash load: after init gating, the environment hooks the container, then a full-screen slot
     * is requested and the result is wrapped in CSJSplashAdListener. bannerContainerLayout is only
     * handed to hookRootViewBase; the ad view itself is delivered through onAdLoad.
     */
    @Override
    public void loadSplashAd(Context context, AdSourceConfigBase adParams, ViewGroup bannerContainerLayout,
                              ISplashAdStateListener splashAdListener) {
        // 当前：穿山甲sdk未知，穿山甲falg不支持
        if (getInitStatus(adParams) == STAT_INIT_FAIL_AND_NOT_SUPPORT) {
            if (splashAdListener != null) {
                splashAdListener.onError(buildAdRequestNative(adParams), -5438, "csj init not success");
            }
            return;
        }

        // 当前：穿山甲sdk失败，穿山甲flag支持
        if (getInitStatus(adParams) == STAT_INIT_FAIL_BUT_SUPPORT) {
            SdkInitManager.addInitCallback(new SdkInitManager.InitCallback() {
                @Override
                public boolean onSuccess() {
                    loadSplashAd(context, adParams, bannerContainerLayout, splashAdListener);
                    return true;
                }

                @Override
                public boolean onFail(int errorCode, String errorMessage) {
                    if (splashAdListener != null) {
                        splashAdListener.onError(buildAdRequestNative(adParams), -5438, "csj init not success");
                    }
                    return false;
                }
            });
            // 等初始化
            return;
        }

        Context beforeContent = AdEnvironmentHolder.getEnvironment().beforeLoadAd(context, "csj");

        // 处理splash广告的rootView
        AdEnvironmentHolder.getEnvironment().hookRootViewBase(context, bannerContainerLayout);

        // 处理广告位的大小
        AdSlot.Builder adSlotBuilder = new AdSlot.Builder()
                .setCodeId(adParams.getCodeId())
                .setSupportDeepLink(adParams.isSupportDeepLink());
        // The express size is in dp and the image size in pixels. Width comes from
        // getScreenWidthDp and getScreenWidth; the full-screen pixel height is converted to dp for
        // the express size. A 1080x2400 px screen at density 3 requests about 360x800 dp and
        // 1080x2400 px.
        float estimatedExpressReqWidth = DisplayUtils.getScreenWidthDp(context);
        int width = DisplayUtils.getScreenWidth(context);
        int height = DisplayUtils.getFullScreenHeight(context);
        float estimatedExpressReqHeight = DisplayUtils.px2dpWithContext(context, height);
        adSlotBuilder.setExpressViewAcceptedSize(estimatedExpressReqWidth, estimatedExpressReqHeight);
        adSlotBuilder.setImageAcceptedSize(width, height);
        AdSlot adSlot = adSlotBuilder.build();

        // The cast requires a CSJAdSourceConfig, which the listener keeps to answer the
        // IAdRequestNative queries.
        CSJSplashAdListener adListener = new CSJSplashAdListener(splashAdListener, (CSJAdSourceConfig) adParams);
        getTTAdNative(beforeContent).loadSplashAd(adSlot, adListener);
    }

    /**
     * Bridges the SDK's splash load callbacks to ISplashAdStateListener and also serves as the
     * IAdRequestNative describing the request, so each event carries its code id, scene and eCPM.
     * A null adStateListener turns every callback into a no-op.
     */
    public static class CSJSplashAdListener implements TTAdNative.SplashAdListener, IAdRequestNative {
        public ISplashAdStateListener adStateListener;
        public CSJAdSourceConfig adConfig;

        public CSJSplashAdListener(ISplashAdStateListener adStateListener, CSJAdSourceConfig adConfig) {
            this.adStateListener = adStateListener;
            this.adConfig = adConfig;
        }

        @Override
        public String getAdProvider() {
            return "csj";
        }

        /**
         * The SDK error code and message are passed through unchanged.
         */
        @Override
        public void onError(int code, String message) {
            if (adStateListener != null) {
                adStateListener.onError(this, code, message);
            }
        }

        /**
         * Timeouts become error -5433 with the message timeout, so callers handle them through the
         * same error path.
         */
        @Override
        public void onTimeout() {
            if (adStateListener != null) {
                adStateListener.onError(this, -5433, "timeout");
            }
        }

        @Override
        public void onSplashAdLoad(TTSplashAd ttSplashAd) {
            // With no listener, the loaded ad is dropped and no interaction listener is attached.
            // Otherwise the interaction listener is attached before the view goes to onAdLoad, and
            // the splash view fills a new FrameLayout built on the application context.
            if (adStateListener != null) {
                ttSplashAd.setSplashInteractionListener(new SplashInteractionListener(adStateListener, adConfig));
                FrameLayout adRootLayout = new FrameLayout(AppContextHolder.getContext());
                adRootLayout.addView(ttSplashAd.getSplashView(), new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                // For CWS configs an EmptyAdView is added after the splash view, so it sits on top
                // of it.
                if (adConfig.isCWS()) {
                    adRootLayout.addView(new EmptyAdView(AppContextHolder.getContext(), adConfig));
                }
                adStateListener.onAdLoad(this, adRootLayout);
            }
        }

        @Override
        public int getAdType() {
            // With a null adConfig, every descriptor falls back to a neutral value: type 0, null
            // ids, no bidding and eCPM 0.
            return adConfig == null ? 0 : adSceneToAdType(adConfig.getSceneId());
        }

        @Override
        public String getSceneId() {
            return adConfig == null ? null : adConfig.getSceneId();
        }

        @Override
        public boolean isBidding() {
            return adConfig != null && adConfig.isBidding();
        }

        @Override
        public float getECpm() {
            return adConfig == null ? 0 : adConfig.getECpm();
        }

        @Override
        public String getCodeId() {
            return adConfig == null ? null : adConfig.getCodeId();
        }
    }

    /**
     * Forwards the show, click, skip and time-over events of a displayed splash ad to
     * ISplashAdStateListener, tagging each with itself as the request descriptor. Debug logging
     * depends on DebugConfig.enabled.
     */
    public static class SplashInteractionListener implements TTSplashAd.AdInteractionListener, IAdRequestNative {
        public ISplashAdStateListener adStateListener;
        public AdSourceConfigBase adConfig;

        public SplashInteractionListener(ISplashAdStateListener adStateListener, AdSourceConfigBase adConfig) {
            this.adStateListener = adStateListener;
            this.adConfig = adConfig;
        }

        @Override
        public String getAdProvider() {
            return "csj";
        }

        /**
         * The SDK's view and int arguments are dropped; only the click itself is forwarded.
         */
        @Override
        public void onAdClicked(View view, int type) {
            if (DebugConfig.enabled) {
                Logger.d("[onAdClicked]");
            }
            if (adStateListener != null) {
                adStateListener.onADClicked(this);
            }
        }

        @Override
        public void onAdShow(View view, int type) {
            if (DebugConfig.enabled) {
                Logger.d("[onAdShow]");
            }
            if (adStateListener != null) {
                adStateListener.onAdShow(this, view);
            }
        }

        @Override
        public void onAdSkip() {
            if (DebugConfig.enabled) {
                Logger.d("[onAdSkip]");
            }
            if (adStateListener != null) {
                // A skip is reported as onAdSkip followed by onADDismissed, so dismissal handling
                // runs for both skip and time-over endings.
                adStateListener.onAdSkip(this);
                adStateListener.onADDismissed(this);
            }
        }

        @Override
        public void onAdTimeOver() {
            if (DebugConfig.enabled) {
                Logger.d("[onAdTimeOver]");
            }
            if (adStateListener != null) {
                // Same order as skip: the time-over event first, then onADDismissed.
                adStateListener.onAdTimeOver(this);
                adStateListener.onADDismissed(this);
            }
        }

        @Override
        public int getAdType() {
            return adConfig == null ? 0 : adSceneToAdType(adConfig.getSceneId());
        }

        @Override
        public String getSceneId() {
            return adConfig == null ? null : adConfig.getSceneId();
        }

        @Override
        public boolean isBidding() {
            return adConfig != null && adConfig.isBidding();
        }

        @Override
        public float getECpm() {
            return adConfig == null ? 0 : adConfig.getECpm();
        }

        @Override
        public String getCodeId() {
            return adConfig == null ? null : adConfig.getCodeId();
        }
    }

    /**
     * Returns true, which makes getInitStatus wait for init instead of refusing requests.
     */
    private boolean isSupportCsj() {
        return true;
    }

    /**
     * Looks up the reward extra by the exact code id, then with every _0 removed, then with every
     * _1 removed. For example, abc_1 misses twice and then finds abc. Returns null when no form
     * matches; codeId must be non-null for the replace calls.
     */
    private String getRewardExtra(String codeId) {
        if (sRewardMap.containsKey(codeId)) {
            return sRewardMap.get(codeId);
        }
        String key = codeId.replace("_0", "");
        if (sRewardMap.containsKey(key)) {
            return sRewardMap.get(key);
        }
        key = codeId.replace("_1", "");
        if (sRewardMap.containsKey(key)) {
            return sRewardMap.get(key);
        }
        return null;
    }
}
