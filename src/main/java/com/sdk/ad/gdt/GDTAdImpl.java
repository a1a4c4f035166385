/*
 * Adapts the GDT ad SDK to the shared ad-loading interface. Each load method first passes the
 * context through the environment's beforeLoadAd hook, builds an SDK ad object with a listener,
 * and starts the load. The inner listener classes turn SDK callbacks into AdViewListener,
 * IAdStateListener or ISplashAdStateListener calls, and also serve as the IAdRequestNative sent
 * with them, reading code id, scene and price from the slot config. On load they copy the ad's
 * eCPM into their own field and into the config, so getECpm can return the loaded price for
 * bidding slots. Ad position type and scene id decide which SDK ad class and size are used, and
 * reward extras come from a static map looked up by scene.
 */
package com.sdk.ad.gdt;

import app.ads.AdEnvironmentHolder;
import app.ads.AppContextHolder;
import app.ads.BiddingCallback;
import app.ads.DebugConfig;
import app.ads.DisplayUtils;
import app.ads.Logger;
import app.ads.StringHolder;

import adsdk.ProxyActivity;
import adsdk.TencentSplashContainer;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.ads.nativ.NativeExpressMediaListener;
import com.qq.e.ads.nativ.NativeUnifiedAD;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.ServerSideVerificationOptions;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.managers.setting.GlobalSetting;
import com.qq.e.comm.util.AdError;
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
import com.sdk.ad.gdt.bean.GdtFullVideoAdWrapper;
import com.sdk.ad.gdt.bean.GdtRewardVideoAdWrapper;
import com.sdk.ad.gdt.config.GDTAdSourceConfigBase;
import com.sdk.ad.gdt.listener.FullVideoADListenerWrapper;
import com.sdk.ad.gdt.listener.GDTNativeAdUnifiedListener;
import com.sdk.ad.gdt.listener.GdtTempAdToInterListenerWrapper;
import com.sdk.ad.gdt.listener.RequestRewardVideoADListenerWrapper;
import com.sdk.ad.gdt.listener.UnifiedInterstitialADListenerWrapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GDTAdImpl extends AbstractBaseSdkImp {
    /**
     * Maps scene id to the custom data string sent with reward videos; it is static, so values set
     * through setRewardExtra apply to every instance.
     */
    private static HashMap<String, String> sRewardMap = new HashMap<>();
    /**
     * Set on the first init call even when config is null, so only that first call can ever start
     * the SDK on this instance.
     */
    private boolean mInited = false;

    /**
     * Listener for one banner load, which also acts as the request descriptor passed with each
     * event. setBannerView must run before the view loads, or onADReceive finds no view and
     * reports nothing.
     */
    public class GDTBannderAdListener implements UnifiedBannerADListener, IAdRequestNative {

        public AdViewListener adListener;
        public IAdStateListener stateListener;
        public UnifiedBannerView bannerView;

        public AdSourceConfigBase config;
        /**
         * Price read from the banner on receive; it stays 0 until then, and getECpm returns that 0
         * for bidding slots before a load.
         */
        public float ecpm = 0;
        public GDTBannderAdListener(AdViewListener listener, IAdStateListener stateListener, AdSourceConfigBase config) {
            adListener = listener;
            this.stateListener = stateListener;
            this.config = config;
        }

        public void setBannerView(UnifiedBannerView view) {
            bannerView = view;
        }

        @Override
        public void onNoAD(AdError adError) {
            if (adListener != null) {
                // Uses the fixed code -5432 and folds the SDK's own code into the message, so a
                // message "x" with code 12 becomes "x,code:12".
                adListener.onError(this, -5432,  adError.getErrorMsg() + ",code:" + adError.getErrorCode());
            }
        }

        @Override
        public void onADReceive() {
            // Reports only when a view was attached: the same view is returned as a one-element
            // list, and its eCPM is stored both here and in the config.
            if (bannerView != null) {
                ecpm = bannerView.getECPM();
                config.setCpm(bannerView.getECPM());
                List<View> list = new ArrayList<View>();
                list.add(bannerView);
                adListener.onLoadedView(this, list);
            }
        }

        /**
         * Exposure, close and click are forwarded with the banner view; nothing is forwarded when
         * stateListener is null.
         */
        @Override
        public void onADExposure() {
            if (DebugConfig.enabled) {
                Logger.debug("[GdtAdImpl|onADExposure]");
            }
            if (stateListener != null) {
                stateListener.onAdShow(this, bannerView);
            }
        }

        @Override
        public void onADClosed() {
            if (DebugConfig.enabled) {
                Logger.debug("[GdtAdImpl|onADClosed] ");
            }
            if (stateListener != null) {
                stateListener.onAdClosed(this, bannerView);
            }
        }

        @Override
        public void onADClicked() {
            if (DebugConfig.enabled) {
                Logger.debug("[GdtAdImpl|onADClicked] ");
            }
            if (stateListener != null) {
                stateListener.onADClicked(this, bannerView);
            }
        }

        @Override
        public void onADLeftApplication() {
        }

        /**
         * Bidding slots use the price captured at load; other slots use the fixed price from
         * config, and a null config gives 0.
         */
        @Override
        public float getECpm() {
            if (config == null) return 0;
            return config.isBidding() ? ecpm : config.getECpm();
        }

        @Override
        public String getAdProvider() {
            return "gdt";
        }

        @Override
        public String getCodeId() {
            return config == null ? null : config.getCodeId();
        }

        @Override
        public int getAdType() {
            return config == null ? 0 : adSceneToAdType(config.getSceneId());
        }

        @Override
        public String getSceneId() {
            return config == null ? null : config.getSceneId();
        }

        @Override
        public boolean isBidding() {
            return config == null ? false : config.isBidding();
        }
    }

    /**
     * Listener for template native loads. It renders the first returned view and reports it only
     * after rendering succeeds, so a render failure ends in onError instead of onLoadedView.
     */
    public class GDTNativeAdListener implements NativeExpressAD.NativeExpressADListener, IAdRequestNative {

        public AdViewListener adListener;
        public IAdStateListener stateListener;

        public AdSourceConfigBase config;
        public float ecpm = 0;
        public GDTNativeAdListener(AdViewListener listener, IAdStateListener stateListener, AdSourceConfigBase config) {
            adListener = listener;
            this.stateListener = stateListener;
            this.config = config;
        }

        @Override
        public void onADLoaded(List<NativeExpressADView> list) {
            if (DebugConfig.enabled) {
                Logger.debug("[GdtAdImpl|onADLoaded] size:" + (list != null ? list.size() : 0));
            }
            if (list != null && list.size() > 0) {
                if (adListener != null) {
                    // Only the first view is used, even when getAdCount asked for more. Its media
                    // listener forwards only video completion.
                    NativeExpressADView nxADView = list.get(0);
                    nxADView.setMediaListener(new NativeExpressMediaListener() {

                        @Override
                        public void onVideoInit(NativeExpressADView nativeExpressADView) {
                        }

                        @Override
                        public void onVideoLoading(NativeExpressADView nativeExpressADView) {
                        }

                        @Override
                        public void onVideoReady(NativeExpressADView nativeExpressADView, long duration) {
                        }

                        @Override
                        public void onVideoStart(NativeExpressADView nativeExpressADView) {
                        }

                        @Override
                        public void onVideoPause(NativeExpressADView nativeExpressADView) {
                        }

                        @Override
                        public void onVideoComplete(NativeExpressADView nativeExpressADView) {
                            if (stateListener != null) {
                                stateListener.onVideoComplete(GDTNativeAdListener.this);
                            }
                        }

                        @Override
                        public void onVideoError(NativeExpressADView nativeExpressADView, AdError adError) {
                        }

                        @Override
                        public void onVideoPageOpen(NativeExpressADView nativeExpressADView) {
                        }

                        @Override
                        public void onVideoPageClose(NativeExpressADView nativeExpressADView) {
                        }

                        @Override
                        public void onVideoCached(NativeExpressADView nativeExpressADView) {
                        }
                    });
                    // The outcome of render arrives through onRenderSuccess or onRenderFail; that
                    // is where the caller gets its view or its error.
                    nxADView.render();
                }
            } else {
                if (adListener != null) {
                    // A null or empty list is reported as an error with the same fixed code used
                    // for SDK failures.
                    adListener.onError(this, -5432, "no data");
                }
            }
        }

        @Override
        public void onRenderSuccess(NativeExpressADView nativeExpressADView) {
            if (DebugConfig.enabled) {
                Logger.debug("[GdtAdImpl|onRenderSuccess] " + nativeExpressADView.getBoundData().getTitle());
            }
            if (adListener != null) {
                List<View> list = new ArrayList<View>();
                // The price and a bidding win/loss callback for this view are stored in the config
                // before onLoadedView, so they are already set when the caller receives the view.
                ecpm = nativeExpressADView.getECPM();
                config.setCpm(nativeExpressADView.getECPM());
                config.setBiddingWinOrLossCallback(new BiddingCallback(nativeExpressADView));
                list.add(nativeExpressADView);
                adListener.onLoadedView(this, list);
            }
        }

        @Override
        public void onRenderFail(NativeExpressADView nativeExpressADView) {
            if (DebugConfig.enabled) {
                Logger.debug("[GdtAdImpl|onRenderFail] " + nativeExpressADView.getBoundData().getTitle());
            }
            if (adListener != null) {
                adListener.onError(this, -5432, "RenderFail!");
            }
        }

        @Override
        public void onADExposure(NativeExpressADView nativeExpressADView) {
            if (DebugConfig.enabled) {
                Logger.debug("[GdtAdImpl|onADExposure] " + nativeExpressADView.getBoundData().getTitle());
            }
            if (stateListener != null) {
                stateListener.onAdShow(this, nativeExpressADView);
            }
        }

        @Override
        public void onADClicked(NativeExpressADView nativeExpressADView) {
            if (DebugConfig.enabled) {
                Logger.debug("[GdtAdImpl|onADClicked] " + nativeExpressADView.getBoundData().getTitle());
            }
            if (stateListener != null) {
                stateListener.onADClicked(this, nativeExpressADView);
            }
        }

        @Override
        public void onADClosed(NativeExpressADView nativeExpressADView) {
            if (DebugConfig.enabled) {
                Logger.debug("[GdtAdImpl|onADClosed] " + nativeExpressADView.getBoundData().getTitle());
            }
            if (stateListener != null) {
                stateListener.onAdClosed(this, nativeExpressADView);
            }
        }

        @Override
        public void onADLeftApplication(NativeExpressADView nativeExpressADView) {
            if (DebugConfig.enabled) {
                Logger.debug("[GdtAdImpl|onADLeftApplication] " + nativeExpressADView.getBoundData().getTitle());
            }
        }

        @Override
        public void onNoAD(AdError adError) {
            if (DebugConfig.enabled) {
                Logger.debug("[GdtAdImpl|onNoAD] errorCode:" + adError.getErrorCode() + ", errorMsg:" + adError.getErrorMsg());
            }
            if (adListener != null) {
                adListener.onError(this, -5432,  adError.getErrorMsg() + ",code:" + adError.getErrorCode());
            }
        }

        @Override
        public float getECpm() {
            if (config == null) return 0;
            return config.isBidding() ? ecpm : config.getECpm();
        }

        @Override
        public String getAdProvider() {
            return "gdt";
        }

        @Override
        public String getCodeId() {
            return config == null ? null : config.getCodeId();
        }

        @Override
        public int getAdType() {
            return config == null ? 0 : adSceneToAdType(config.getSceneId());
        }

        @Override
        public String getSceneId() {
            return config == null ? null : config.getSceneId();
        }

        @Override
        public boolean isBidding() {
            return config == null ? false : config.isBidding();
        }
    }

    /**
     * Chooses the template size from the scene id, checked in order. Scenes containing
     * tingshu_infor or zhongcha_infor get width 350 with automatic height. Scenes containing
     * _banner or diguang_infor keep the config width with height 70. Any other scene uses the
     * config width and height. Example: scene "home_banner" with 320 by 200 in config gives
     * ADSize(320, 70).
     */
    private ADSize getAdSize(AdSourceConfigBase adSourceConfig) {
        int width = adSourceConfig.getAdWidth();
        int height = adSourceConfig.getAdHeight();
        if (adSourceConfig.getSceneId().contains("tingshu_infor")
                || adSourceConfig.getSceneId().contains("zhongcha_infor")) {
            width = 350;
            height = ADSize.AUTO_HEIGHT;
        } else if (adSourceConfig.getSceneId().contains("_banner")
                || adSourceConfig.getSceneId().contains("diguang_infor")) {
            height = 70;
        }
        return new ADSize(width, height);
    }

    /**
     * Looks up the reward extra for a scene: first the exact scene, then the scene with every "_0"
     * removed, then with every "_1" removed. Example: "reward_1" misses, stays "reward_1" after
     * removing "_0", then matches "reward". Returns null when nothing matches.
     */
    private String getRewardExtra(String adScene) {
        if (sRewardMap.containsKey(adScene)) {
            return sRewardMap.get(adScene);
        } else {
            String tempScene = adScene.replace("_0", "");
            if (sRewardMap.containsKey(tempScene)) {
                return sRewardMap.get(tempScene);
            } else {
                tempScene = adScene.replace("_1", "");
                if (sRewardMap.containsKey(tempScene)) {
                    return sRewardMap.get(tempScene);
                }
                return null;
            }
        }
    }

    /**
     * 调用该方法设置广告的一些额外信息
     * @param adScene 广告位ID
     * @param extra 需要传递的额外参数
     */
    public static void setRewardExtra(String adScene, String extra) {
        // A later call for the same scene replaces the earlier value. Scenes that differ only by
        // "_0" or "_1" can also reach this entry through getRewardExtra.
        sRewardMap.put(adScene, extra);
    }

    @Override
    public void init(Context context, AdAppConfigBase config, IFileProviderImpl proxy) {
        if (mInited) {
            return;
        }
        mInited = true;
        if (config != null) {
            // The context is resolved through the environment holder, and the app key is kept in
            // StringHolder before the SDK is started with it.
            context = AdEnvironmentHolder.getContext(context);
            StringHolder.value = config.getAppKey();
            // 不允许SDK采集应用安装状态
            GlobalSetting.setEnableCollectAppInstallStatus(false);
            // MAC address reading is switched off and the other three listed keys are allowed;
            // these global settings are applied before GDTAdSdk.init.
            Map<String, Boolean> readPrivacyInfo = new HashMap<>();
            readPrivacyInfo.put("mac_address", false);
            readPrivacyInfo.put("device_id", true);
            readPrivacyInfo.put("android_id", true);
            readPrivacyInfo.put("mipaddr", true);
            GlobalSetting.setAgreeReadPrivacyInfo(readPrivacyInfo);
            GDTAdSdk.init(context, StringHolder.value);
        }
    }

    @Override
    public void loadBannerAd(Context context, AdSourceConfigBase adSourceConfig, AdViewListener adListener, IAdStateListener stateListener) {
        // The banner view is built on a proxy activity made from the context that beforeLoadAd
        // returns.
        Context proxyContext = AdEnvironmentHolder.getEnvironment().beforeLoadAd(context, "gdt");
        GDTBannderAdListener listener = new GDTBannderAdListener(adListener, stateListener, adSourceConfig);
        UnifiedBannerView bv = new UnifiedBannerView(ProxyActivity.asActivity(proxyContext),
                adSourceConfig.getCodeId(), listener);
        // Same scene rule as the height-70 branch of getAdSize: such banners are laid out at full
        // screen width and 70dp tall.
        if (adSourceConfig.getSceneId().contains("_banner")
                || adSourceConfig.getSceneId().contains("diguang_infor")) {
            bv.setLayoutParams(new FrameLayout.LayoutParams(DisplayUtils.getScreenWidth(context), DisplayUtils.dp2px(70.0F)));
        }
        // The view must be set on the listener before loadAD so that onADReceive can report it.
        listener.setBannerView(bv);
        // 注意：如果开发者的banner不是始终展示在屏幕中的话，请关闭该刷新，避免不必要的流量消耗
        bv.setRefresh(0);
        bv.loadAD();
    }

    @Override
    public void destroy() {

    }

    /**
     * Position types 1, 3 and 6 return 2, and any other type returns 1; for example, type 7 gives
     * 1.
     */
    @Override
    public int getAdRenderType(AdSourceConfigBase adSourceConfig) {
        if (adSourceConfig.getAdPosType() == 1
            || adSourceConfig.getAdPosType() == 3
            || adSourceConfig.getAdPosType() == 6) {
            return 2;
        }
        return 1;
    }

    @Override
    public void loadAd(Context context, AdSourceConfigBase adSourceConfig, AdSourceConfigBase otherConfig,
                       IAdSdkImplement sdkImplement, IAdDataListener adListener, IAdStateListener stateListener) {
        context = AdEnvironmentHolder.getEnvironment().beforeLoadAd(context, "gdt");
        // The config must be a GDTAdSourceConfigBase, or the cast throws ClassCastException.
        // Loaded data reaches adListener through GDTNativeAdUnifiedListener.
        GDTNativeAdUnifiedListener listener = new GDTNativeAdUnifiedListener(adListener, (GDTAdSourceConfigBase) adSourceConfig);
        NativeUnifiedAD mAdManager = new NativeUnifiedAD(context.getApplicationContext(), adSourceConfig.getCodeId(), listener);
        // Requests getAdCount ads in a single call.
        mAdManager.loadData(adSourceConfig.getAdCount());
    }

    @Override
    public void loadSplashAd(Context context, AdSourceConfigBase adSourceConfig, ViewGroup container, ISplashAdStateListener listener) {
        Context proxyContext = AdEnvironmentHolder.getEnvironment().beforeLoadAd(context, "gdt");
        // The root view hook runs on the caller's context and container, while the SplashAD itself
        // is built on the proxy activity.
        AdEnvironmentHolder.getEnvironment().hookRootViewBase(context, container);

        GDTSplashADListener splashADListener = new GDTSplashADListener(listener, adSourceConfig);
        SplashAD splashAD = new SplashAD(ProxyActivity.asActivity(proxyContext), adSourceConfig.getCodeId(), splashADListener, 0);
        // Must come before fetchAdOnly: onADLoaded reads splashAd for the price and the bidding
        // callback, and the container needs the ad as well.
        splashADListener.setSplashAd(splashAD);
        // Fetches without showing; onADLoaded then hands the container adInfo to the listener.
        splashAD.fetchAdOnly();
    }

    /**
     * Splash listener that holds the SplashAD together with a container that wraps it. The
     * container, not an SDK view, is what onAdShow and onAdLoad report.
     */
    public class GDTSplashADListener implements SplashADListener, IAdRequestNative {
        public SplashAD splashAd;
        public ISplashAdStateListener listener;
        public AdSourceConfigBase config;
        public float ecpm = 0;
        public TencentSplashContainer adInfo;

        public GDTSplashADListener(ISplashAdStateListener listener, AdSourceConfigBase config) {
            // The container is created on the application context from AppContextHolder, not on
            // the caller's context.
            this.adInfo = new TencentSplashContainer(AppContextHolder.getContext());
            this.listener = listener;
            this.config = config;
        }

        public void setSplashAd(SplashAD ad) {
            splashAd = ad;
            adInfo.setNativeAd(ad);
        }

        @Override
        public String getAdProvider() {
            return "gdt";
        }

        @Override
        public String getCodeId() {
            return config == null ? null : config.getCodeId();
        }

        @Override
        public int getAdType() {
            return config == null ? 0 : adSceneToAdType(config.getSceneId());
        }

        @Override
        public boolean isBidding() {
            return config == null ? false : config.isBidding();
        }

        @Override
        public float getECpm() {
            if (config == null) return 0;
            return config.isBidding() ? ecpm : config.getECpm();
        }

        @Override
        public String getSceneId() {
            return config == null ? null : config.getSceneId();
        }

        @Override
        public void onADDismissed() {
            if (listener != null) listener.onADDismissed(this);
        }

        @Override
        public void onNoAD(AdError aDError) {
            // Unlike the banner and template listeners, this passes the SDK's own error code and
            // message through unchanged.
            if (listener != null) listener.onError(this, aDError.getErrorCode(), aDError.getErrorMsg());
        }

        @Override
        public void onADPresent() {

        }

        @Override
        public void onADClicked() {
            if (listener != null) listener.onADClicked(this);
        }

        @Override
        public void onADTick(long millisUntilFinished) {

        }

        @Override
        public void onADExposure() {
            if (listener != null) listener.onAdShow(this, adInfo);
        }

        @Override
        public void onADLoaded(long expireTimestamp) {
            // The price and win/loss callback are recorded before onAdLoad, so they are already in
            // the config when the listener runs.
            ecpm = splashAd.getECPM();
            config.setCpm(splashAd.getECPM());
            config.setBiddingWinOrLossCallback(new BiddingCallback(splashAd));
            if (listener != null) listener.onAdLoad(this, adInfo);
        }
    }

    @Override
    public void requestInterstitialAd(Context context, AdSourceConfigBase adSourceConfig, IInterstitialAdDataInnerListener adListener, IAdStateListener stateListener) {
        context = AdEnvironmentHolder.getEnvironment().beforeLoadAd(context, "gdt");
        // Type 7 loads a unified interstitial, and types 1 and 3 load a template ad whose listener
        // wraps it as an interstitial. Any other type fails at once with -277, reported through a
        // descriptor built from the config.
        if (adSourceConfig.getAdPosType() == 7) {
            UnifiedInterstitialADListenerWrapper listener = new UnifiedInterstitialADListenerWrapper(adListener, stateListener, adSourceConfig);
            UnifiedInterstitialAD iad = new UnifiedInterstitialAD(ProxyActivity.asActivity(context), adSourceConfig.getCodeId(), listener);
            listener.setUnifiedAd(iad);
            iad.loadAD();
        } else if (adSourceConfig.getAdPosType() == 1
                || adSourceConfig.getAdPosType() == 3) {
            GdtTempAdToInterListenerWrapper listener = new GdtTempAdToInterListenerWrapper(adListener, stateListener, adSourceConfig);
            NativeExpressAD mAdManager = new NativeExpressAD(context.getApplicationContext(), getAdSize(adSourceConfig), adSourceConfig.getCodeId(), listener);
            // Template video plays muted, with autoplay policy 0; the size comes from getAdSize.
            VideoOption option = new VideoOption.Builder()
                    .setAutoPlayPolicy(0)
                    .setAutoPlayMuted(true)
                    .build();
            mAdManager.setVideoOption(option);
            mAdManager.loadAD(adSourceConfig.getAdCount());
        } else {
            if (adListener != null) {
                adListener.onError(buildAdRequestNative(adSourceConfig), -277,  "不支持的AdPosType");
            }
        }
    }

    /**
     * Loads template native ads as views through GDTNativeAdListener, which renders the first view
     * before reporting it.
     */
    @Override
    public void loadAd(Context context, AdSourceConfigBase adSourceConfig, AdViewListener adListener, IAdStateListener stateListener) {
        context = AdEnvironmentHolder.getEnvironment().beforeLoadAd(context, "gdt");
        GDTNativeAdListener listener = new GDTNativeAdListener(adListener, stateListener, adSourceConfig);
        NativeExpressAD mAdManager = new NativeExpressAD(context.getApplicationContext(), getAdSize(adSourceConfig), adSourceConfig.getCodeId(), listener);
        VideoOption option = new VideoOption.Builder()
                .setAutoPlayPolicy(0)
                .setAutoPlayMuted(true)
                .build();
        mAdManager.setVideoOption(option);
        mAdManager.loadAD(adSourceConfig.getAdCount());
    }

    @Override
    public void loadJumpAd(Context context, AdSourceConfigBase adSourceConfig, IJumpAdDataListener adListener) {
        context = AdEnvironmentHolder.getEnvironment().beforeLoadAd(context, "gdt");
        // Type 5 loads a reward video, type 105 loads a full-screen video through the interstitial
        // class, and any other type fails with -277.
        if (adSourceConfig.getAdPosType() == 5) {
            GdtRewardVideoAdWrapper adWrapper = new GdtRewardVideoAdWrapper(adSourceConfig);
            //requestRewardVideoAD
            RewardVideoAD rewardVideoAD = new RewardVideoAD(context, adSourceConfig.getCodeId(),
                    new RequestRewardVideoADListenerWrapper((GDTAdSourceConfigBase) adSourceConfig, adWrapper, adListener),
                    true);
            // The wrapper receives the ad before loadAD, so it already holds the ad when the
            // listener wrapper built above gets callbacks.
            adWrapper.setAd(rewardVideoAD);
            String rewardExtra = getRewardExtra(adSourceConfig.getSceneId());
            // Custom data is attached only when a non-empty extra is found for the scene; null and
            // empty strings both skip it.
            if (!TextUtils.isEmpty(rewardExtra)) {
                ServerSideVerificationOptions serverSideVerificationOptions = new ServerSideVerificationOptions.Builder()
                        .setCustomData(rewardExtra)
                        .build();
                rewardVideoAD.setServerSideVerificationOptions(serverSideVerificationOptions);
            }
            rewardVideoAD.loadAD();
        } else if (adSourceConfig.getAdPosType() == 105) {
            GdtFullVideoAdWrapper wrapper = new GdtFullVideoAdWrapper(adSourceConfig);
            FullVideoADListenerWrapper listenerWrapper = new FullVideoADListenerWrapper(adListener, adSourceConfig);
            UnifiedInterstitialAD iad = new UnifiedInterstitialAD(ProxyActivity.asActivity(context), adSourceConfig.getCodeId(), listenerWrapper);
            VideoOption.Builder builder = new VideoOption.Builder();
            // Full-screen video plays with sound both in the ad and on the detail page, with
            // autoplay policy 1.
            VideoOption videoOption = builder.setAutoPlayMuted(false)
                    .setDetailPageMuted(false)
                    .setAutoPlayPolicy(1)
                    .build();
            iad.setVideoOption(videoOption);
            wrapper.setAd(iad);
            // The wrapper gets the ad and the listener gets the wrapper before loadFullScreenAD,
            // so callbacks can reach both.
            listenerWrapper.setAdWrapper(wrapper);
            iad.loadFullScreenAD();
        } else {
            if (adListener != null) {
                adListener.onError(buildAdRequestNative(adSourceConfig), -277,  "不支持的AdPosType");
            }
        }
    }
}
