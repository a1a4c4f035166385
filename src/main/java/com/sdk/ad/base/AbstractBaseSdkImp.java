/*
 * Default ad-network implementation. init and destroy do nothing, getAdRenderType answers 1, and
 * each load or request method (feed view, feed data, banner, interstitial, jump, splash) reports
 * ERROR_NOT_SUPPORTED with "not supported" to its listener before returning, so a subclass
 * overrides only the formats its network offers. Each failure carries a request built by
 * buildAdRequestNative, which falls back to empty strings, 0 and false when the config is null.
 * adSceneToAdType turns scene names into ad types by substring.
 */
package com.sdk.ad.base;

import android.content.Context;
import android.view.ViewGroup;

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

/**
 * Base of each network: a format the network does not override answers its listener at once with
 * an error (-1, "not supported").
 */
public abstract class AbstractBaseSdkImp implements IAdSdkImplement {
    public static final int ERROR_NOT_SUPPORTED = -1;

    /** The ad type a scene name stands for: 2 splash, 1 reward/full video, 3 interstitial, 4 banner, 0 feed. */
    public static int adSceneToAdType(String sceneId) {
        // Null and unmatched names give 0 (feed).
        if (sceneId == null) return 0;
        String s = sceneId.toLowerCase();
        // Checks run in order on the lower-cased name and the first match wins: "splash_video"
        // gives 2, and "interstitial_video" gives 1 because "video" is checked before "inter".
        if (s.contains("splash")) return 2;
        if (s.contains("video") || s.contains("reward")) return 1;
        if (s.contains("inter")) return 3;
        if (s.contains("banner")) return 4;
        return 0;
    }

    /** The request as the listeners see it; config may be null. */
    public IAdRequestNative buildAdRequestNative(final AdSourceConfigBase config) {
        // The returned object reads the config on every call rather than copying it, so a later
        // setCpm on the config shows in getECpm.
        return new IAdRequestNative() {
            public String getAdProvider() { return config == null ? "" : config.getAdProvider(); }
            public String getSceneId() { return config == null ? "" : config.getSceneId(); }
            public String getCodeId() { return config == null ? "" : config.getCodeId(); }
            public int getAdType() { return config == null ? 0 : adSceneToAdType(config.getSceneId()); }
            public float getECpm() { return config == null ? 0 : config.getECpm(); }
            public boolean isBidding() { return config != null && config.isBidding(); }
        };
    }

    @Override
    public void init(Context context, AdAppConfigBase appConfig, IFileProviderImpl fileProvider) {
    }

    @Override
    public int getAdRenderType(AdSourceConfigBase config) {
        return 1;
    }

    @Override
    public void loadAd(Context context, AdSourceConfigBase config, AdViewListener listener, IAdStateListener stateListener) {
        // The listener is called synchronously on the caller's thread; with a null listener the
        // failure is not reported at all.
        if (listener != null) listener.onError(buildAdRequestNative(config), ERROR_NOT_SUPPORTED, "not supported");
    }

    @Override
    public void loadAd(Context context, AdSourceConfigBase config, AdSourceConfigBase extraConfig, IAdSdkImplement sdkImplement,
                       IAdDataListener listener, IAdStateListener stateListener) {
        if (listener != null) listener.onError(buildAdRequestNative(config), ERROR_NOT_SUPPORTED, "not supported");
    }

    @Override
    public void loadBannerAd(Context context, AdSourceConfigBase config, AdViewListener listener, IAdStateListener stateListener) {
        if (listener != null) listener.onError(buildAdRequestNative(config), ERROR_NOT_SUPPORTED, "not supported");
    }

    @Override
    public void requestInterstitialAd(Context context, AdSourceConfigBase config, IInterstitialAdDataInnerListener listener,
                                      IAdStateListener stateListener) {
        if (listener != null) listener.onError(buildAdRequestNative(config), ERROR_NOT_SUPPORTED, "not supported");
    }

    @Override
    public void loadJumpAd(Context context, AdSourceConfigBase config, IJumpAdDataListener listener) {
        if (listener != null) listener.onError(buildAdRequestNative(config), ERROR_NOT_SUPPORTED, "not supported");
    }

    @Override
    public void loadSplashAd(Context context, AdSourceConfigBase config, ViewGroup container, ISplashAdStateListener listener) {
        if (listener != null) listener.onError(buildAdRequestNative(config), ERROR_NOT_SUPPORTED, "not supported");
    }

    @Override
    public void destroy() {
    }
}
