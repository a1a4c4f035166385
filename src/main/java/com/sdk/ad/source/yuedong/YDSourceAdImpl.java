/*
 * Connects an ad SDK's slots and native loaders to this library's generic load calls. init starts
 * the SDK. loadAd handles only position type 2, as a feed ad; loadJumpAd handles only type 5, as a
 * reward video; loadSplashAd builds a screen-sized splash slot. Each load passes the context
 * through the environment's beforeLoadAd, builds a YDAdSlot from the config, wraps the caller's
 * listeners in source-specific listener classes, and starts the request on a freshly created
 * YDAdNative. Results arrive through those listeners, never as return values.
 */
package com.sdk.ad.source.yuedong;

import app.ads.AdEnvironmentHolder;
import app.ads.DisplayUtils;
import app.ads.Logger;

import android.content.Context;
import android.view.ViewGroup;

import com.sdk.ad.base.AbstractBaseSdkImp;
import com.sdk.ad.base.config.AdAppConfigBase;
import com.sdk.ad.base.config.AdSourceConfigBase;
import com.sdk.ad.base.interfaces.IAdSdkImplement;
import com.sdk.ad.base.interfaces.IFileProviderImpl;
import com.sdk.ad.base.listener.IAdDataListener;
import com.sdk.ad.base.listener.IAdStateListener;
import com.sdk.ad.base.listener.IJumpAdDataListener;
import com.sdk.ad.base.listener.ISplashAdStateListener;
import com.sdk.ad.source.yuedong.listener.YDSourceRewardVideoAdRequestListener;
import com.sdk.ad.source.yuedong.listener.YDSourceFeedAdListener;
import com.sdk.ad.source.yuedong.listener.YDSourceSplashAdListenerWrapper;
import com.sdk.ad.yuedong.YDAdConfig;
import com.sdk.ad.yuedong.YDAdNative;
import com.sdk.ad.yuedong.YDAdSdk;
import com.sdk.ad.yuedong.YDAdSlot;

public class YDSourceAdImpl extends AbstractBaseSdkImp {

    /**
     * The express view size defaults to 320 by 640, and each side is replaced only by a positive
     * config value. For example, width 0 and height 800 give 320 by 800. The image size is fixed
     * at 1080 by 1920.
     */
    private YDAdSlot buildRewardVideoAdSlot(AdSourceConfigBase adConfig) {
        int expressVewW = 320;
        int expressViewH = 640;
        if (adConfig.getAdWidth() > 0) {
            expressVewW = adConfig.getAdWidth();
        }
        if (adConfig.getAdHeight() > 0) {
            expressViewH = adConfig.getAdHeight();
        }
        return new YDAdSlot.Builder()
                .setCodeId(adConfig.getCodeId())
                .setSupportDeepLink(adConfig.isSupportDeepLink())
                .setImageAcceptedSize(1080, 1920)
                .setExpressViewAcceptedSize(expressVewW, expressViewH)
                .setOrientation(adConfig.getOrientation())
                .build();
    }

    @Override
    public void init(Context ctx, AdAppConfigBase config, IFileProviderImpl impl) {
        Logger.log("[YDAdImpl]init");
        YDAdSdk.init(ctx, config);
    }

    @Override
    public void loadAd(Context ctx, AdSourceConfigBase config, AdSourceConfigBase superConfigBase, IAdSdkImplement ad, IAdDataListener listener, IAdStateListener stat) {
        // Any other position type makes no request and calls neither listener.
        ctx = AdEnvironmentHolder.getEnvironment().beforeLoadAd(ctx, "yd");
        if (config.getAdPosType() == 2) {
            loadFeedAd(ctx, config, listener, stat);
        }
    }

    @Override
    public void loadJumpAd(Context ctx, AdSourceConfigBase config, IJumpAdDataListener listener) {
        // Any position type other than 5 is ignored, with no request and no callback.
        ctx = AdEnvironmentHolder.getEnvironment().beforeLoadAd(ctx, "csj");
        if (config.getAdPosType() == 5) {
            YDAdSlot adSlot = buildRewardVideoAdSlot(config);
            YDSourceRewardVideoAdRequestListener mListener = new YDSourceRewardVideoAdRequestListener(config, listener);
            YDAdNative adNative = YDAdSdk.getAdManager().createAdNative(ctx);
            adNative.loadRewardVideoAd(adSlot, mListener);
        }
    }

    @Override
    public int getAdRenderType(AdSourceConfigBase config) {
        // Position type 4 maps to render type 2, and every other type maps to 1.
        if (config.getAdPosType() == 4) {
            return 2;
        }
        return 1;
    }

    private void loadFeedAd(Context ctx, AdSourceConfigBase config, IAdDataListener listener, IAdStateListener stat) {
        // Width, height and count are taken from the config unchanged, with no defaults, unlike
        // the reward video slot.
        YDAdSlot.Builder builder = new YDAdSlot.Builder();
        builder.setCodeId(config.getCodeId())
                .setAdCount(config.getAdCount())
                .setImageAcceptedSize(config.getAdWidth(), config.getAdHeight());
        YDSourceFeedAdListener adListener = new YDSourceFeedAdListener(listener, stat, config);
        YDAdNative adNative = YDAdSdk.getAdManager().createAdNative(ctx);
        YDAdSlot adSlot = builder.build();
        adNative.loadFeedAd(adSlot, adListener);
    }

    @Override
    public void loadSplashAd(Context ctx, AdSourceConfigBase config, ViewGroup adContainer, ISplashAdStateListener listener) {
        Logger.log("[YDAdImpl]loadSplashAd config=" + config);
        // cfg carries the provider, scene id and code id to the splash listener wrapper.
        YDAdConfig cfg = new YDAdConfig(config.getAdProvider(), config.getSceneId(), config.getCodeId());
        // The native loader is created from the context that beforeLoadAd returns. The root-view
        // hook and the screen measurements use the original ctx.
        Context loadContext = AdEnvironmentHolder.getEnvironment().beforeLoadAd(ctx, "yd");
        AdEnvironmentHolder.getEnvironment().hookRootViewBase(ctx, adContainer);
        YDAdSlot.Builder builder = new YDAdSlot.Builder()
                .setCodeId(config.getCodeId())
                .setShakeSpeed(config.getShakeSpeed())
                .enableShake(config.isShakeEnable())
                .setSupportDeepLink(config.isSupportDeepLink());
        // The express size is in dp and the image size in pixels. Both cover the screen width and
        // the full-screen height, and the height is converted with px2dp for the express view.
        float expressViewWidth = DisplayUtils.getScreenWidthDp(ctx);
        int imageWidth = DisplayUtils.getScreenWidth(ctx);
        int imageHeight = DisplayUtils.getFullScreenHeight(ctx);
        float expressViewHeight = DisplayUtils.px2dpWithContext(ctx, imageHeight);
        builder.setExpressViewAcceptedSize(expressViewWidth, expressViewHeight);
        builder.setImageAcceptedSize(imageWidth, imageHeight);
        YDAdSlot adSlot = builder.build();
        YDSourceSplashAdListenerWrapper mListener = new YDSourceSplashAdListenerWrapper(listener, cfg);
        YDAdNative adNative = YDAdSdk.getAdManager().createAdNative(loadContext);
        adNative.loadSplashAd(adSlot, mListener, 5000);
    }
}
