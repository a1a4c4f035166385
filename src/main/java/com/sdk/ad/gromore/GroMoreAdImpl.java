/*
 * Every load first asks deferred whether the SDK has finished starting; if not, the same call is
 * queued as a lambda on SdkInitManager and replayed with its original arguments when init
 * succeeds. If init fails, the queued load never runs and its listener hears nothing. A load that
 * is ready builds a TTAdNative for the context that the environment's beforeLoadAd returns, builds
 * a slot from the source config, and hands the SDK a GroMore listener that answers the layer's
 * listeners. Every load casts its config to GroMoreAdSourceConfig, so configs must be of that
 * type, as GroMoreConfigImpl creates them.
 */
package com.sdk.ad.gromore;

import app.ads.AdEnvironmentHolder;
import app.ads.CpmMatcherConfig;
import app.ads.DisplayUtils;
import app.ads.FeedAdLoader;
import app.ads.Logger;
import ads.SdkInitManager;

import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.sdk.ad.base.AbstractBaseSdkImp;
import com.sdk.ad.base.config.AdAppConfigBase;
import com.sdk.ad.base.config.AdSourceConfigBase;
import com.sdk.ad.base.interfaces.IAdSdkImplement;
import com.sdk.ad.base.interfaces.IFileProviderImpl;
import com.sdk.ad.base.listener.AdViewListener;
import com.sdk.ad.base.listener.IAdDataListener;
import com.sdk.ad.base.listener.IAdStateListener;
import com.sdk.ad.base.listener.IInterstitialAdDataInnerListener;
import com.sdk.ad.base.listener.IJumpAdDataListener;
import com.sdk.ad.base.listener.ISplashAdStateListener;
import com.sdk.ad.gromore.config.GroMoreAdSourceConfig;
import com.sdk.ad.gromore.listener.MAdBannerListener;
import com.sdk.ad.gromore.listener.MBaseAdListener;
import com.sdk.ad.gromore.listener.MFullVideoAdRequestListener;
import com.sdk.ad.gromore.listener.MInterAdListener;
import com.sdk.ad.gromore.listener.MRewardVideoAdRequestListener;
import com.sdk.ad.gromore.listener.MSplashAdRequestListener;

/**
 * GroMore, Pangle's mediation: the Pangle SDK started with mediation on, each format loaded through
 * the GroMore listeners. A load made before the SDK is ready waits for it.
 */
public class GroMoreAdImpl extends AbstractBaseSdkImp {
    /**
     * True after the first init; later calls only refresh the price rules, so the SDK keeps the
     * app id and name of the first appConfig.
     */
    private boolean mInited;

    /**
     * AdManager calls this again once the cloud strategy is in, with the price-reading rules in the
     * extra "data"; the SDK itself starts once.
     */
    @Override
    public void init(Context context, AdAppConfigBase appConfig, IFileProviderImpl fileProvider) {
        // Parsing comes before the mInited check, so repeat calls still update the price rules; a
        // null extra skips parsing.
        Bundle extra = appConfig.getExtraData();
        if (extra != null) {
            CpmMatcherConfig.getInstance().parseCpmMatcherConfig(extra.getString("data"));
        }
        if (mInited) {
            return;
        }
        mInited = true;
        TTAdConfig config = new TTAdConfig.Builder()
                .appId(appConfig.getAppKey())
                .appName(appConfig.getAppName())
                .debug(Logger.isDebug())
                .customController(new GroMoreCustomController())
                .useMediation(true)
                .build();
        // The SDK starts with the context AdEnvironmentHolder derives from the caller's, not
        // necessarily the caller's own.
        SdkInitManager.init(AdEnvironmentHolder.getContext(context), config);
    }

    /** Waits for the SDK when it is not ready yet: replay runs once it is. */
    private boolean deferred(final Runnable replay) {
        // Returns false when the SDK is ready, so the caller loads now; true means the call was
        // queued and the caller must return at once.
        if (TTAdSdk.isInitSuccess()) {
            return false;
        }
        SdkInitManager.addInitCallback(new SdkInitManager.InitCallback() {
            @Override
            public boolean onSuccess() {
                // replay re-enters the same public load method, which loads if isInitSuccess is
                // now true, or queues itself again otherwise.
                replay.run();
                return true;
            }

            @Override
            public boolean onFail(int errorCode, String errorMessage) {
                // On failure the replay is dropped; no error reaches the waiting load's listener.
                return false;
            }
        });
        return true;
    }

    private TTAdNative adNative(Context context) {
        // Each load creates a new TTAdNative, for the context that beforeLoadAd returns for
        // provider "gromore".
        return TTAdSdk.getAdManager().createAdNative(AdEnvironmentHolder.getEnvironment().beforeLoadAd(context, "gromore"));
    }

    /** The slot of a source: its size in dp (width: the screen's when unset; height 0: as the ad needs). */
    private AdSlot slot(Context context, AdSourceConfigBase cfg) {
        // Example: with getAdWidth 0 on a 360 dp screen, width is 360, so the image size is
        // dp2px(360) by dp2px(height) in pixels while the express size stays 360 by height in dp;
        // the cast drops any fraction of the screen width.
        int width = cfg.getAdWidth() > 0 ? cfg.getAdWidth() : (int) DisplayUtils.getScreenWidthDp(context);
        return new AdSlot.Builder()
                .setCodeId(cfg.getCodeId())
                .setAdCount(cfg.getAdCount())
                .setOrientation(cfg.getOrientation())
                .setImageAcceptedSize(DisplayUtils.dp2px(width), DisplayUtils.dp2px(cfg.getAdHeight()))
                .setExpressViewAcceptedSize(width, cfg.getAdHeight())
                .build();
    }

    @Override
    public int getAdRenderType(AdSourceConfigBase config) {
        // Position types 3 and 6 give 2 (rendered from data); any other type, 5 for example, gives
        // 1.
        return config.getAdPosType() == 3 || config.getAdPosType() == 6 ? 2 : 1;
    }

    @Override
    public void loadAd(final Context context, final AdSourceConfigBase config, final AdViewListener listener,
                       final IAdStateListener stateListener) {
        // The lambda captures the original arguments, so a deferred load repeats unchanged later;
        // the return keeps it from also running now.
        if (deferred(() -> loadAd(context, config, listener, stateListener))) return;
        adNative(context).loadFeedAd(slot(context, config),
                new FeedAdLoader(listener, stateListener, context, (GroMoreAdSourceConfig) config));
    }

    @Override
    public void loadAd(final Context context, final AdSourceConfigBase config, final AdSourceConfigBase extraConfig,
                       final IAdSdkImplement sdkImplement, final IAdDataListener listener, final IAdStateListener stateListener) {
        if (deferred(() -> loadAd(context, config, extraConfig, sdkImplement, listener, stateListener))) return;
        GroMoreAdSourceConfig cfg = (GroMoreAdSourceConfig) config;
        // View and data feed loads both go through loadFeedAd with the same slot; only the
        // listener handling the results differs.
        adNative(context).loadFeedAd(slot(context, cfg), new FeedAdLoadListener(listener, new MBaseAdListener(cfg), cfg));
    }

    @Override
    public void loadBannerAd(final Context context, final AdSourceConfigBase config, final AdViewListener listener,
                             final IAdStateListener stateListener) {
        if (deferred(() -> loadBannerAd(context, config, listener, stateListener))) return;
        // Banners use the feed slot, so an unset width fills the screen width.
        adNative(context).loadBannerExpressAd(slot(context, config),
                new MAdBannerListener(stateListener, listener, (GroMoreAdSourceConfig) config));
    }

    @Override
    public void requestInterstitialAd(final Context context, final AdSourceConfigBase config,
                                      final IInterstitialAdDataInnerListener listener, final IAdStateListener stateListener) {
        if (deferred(() -> requestInterstitialAd(context, config, listener, stateListener))) return;
        // Interstitials load through loadFullScreenVideoAd, with MInterAdListener answering the
        // interstitial listener.
        adNative(context).loadFullScreenVideoAd(slot(context, config),
                new MInterAdListener(listener, stateListener, (GroMoreAdSourceConfig) config));
    }

    /** Position type 5 loads a reward video, 102 and 105 a full-screen video; others answer -277. */
    @Override
    public void loadJumpAd(final Context context, final AdSourceConfigBase config, final IJumpAdDataListener listener) {
        if (deferred(() -> loadJumpAd(context, config, listener))) return;
        GroMoreAdSourceConfig cfg = (GroMoreAdSourceConfig) config;
        // Example: type 105 loads a full-screen video, while type 3 gets the -277 error; with a
        // null listener, an unsupported type gets no answer at all.
        if (cfg.getAdPosType() == 5) {
            adNative(context).loadRewardVideoAd(slot(context, cfg), new MRewardVideoAdRequestListener(cfg, listener));
        } else if (cfg.getAdPosType() == 102 || cfg.getAdPosType() == 105) {
            adNative(context).loadFullScreenVideoAd(slot(context, cfg), new MFullVideoAdRequestListener(cfg, listener));
        } else if (listener != null) {
            // The request built from the config tells the listener which source failed; the
            // message names the unsupported AdPosType.
            listener.onError(buildAdRequestNative(cfg), -277, "不支持的AdPosType");
        }
    }

    @Override
    public void loadSplashAd(final Context context, final AdSourceConfigBase config, final ViewGroup container,
                             final ISplashAdStateListener listener) {
        if (deferred(() -> loadSplashAd(context, config, container, listener))) return;
        // The container goes to the environment's hookRootViewBase before the load starts.
        AdEnvironmentHolder.getEnvironment().hookRootViewBase(context, container);
        // Splash slots ask for the full screen in pixels and ignore the config's width, height and
        // count.
        AdSlot slot = new AdSlot.Builder()
                .setCodeId(config.getCodeId())
                .setImageAcceptedSize(DisplayUtils.getScreenWidth(context), DisplayUtils.getFullScreenHeight(context))
                .build();
        // 3500 is the timeout, in milliseconds, that the SDK gets for this splash load.
        adNative(context).loadSplashAd(slot, new MSplashAdRequestListener(listener, (GroMoreAdSourceConfig) config), 3500);
    }
}
