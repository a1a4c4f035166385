/*
 * The contract each ad network implements so the layer can start it through init and then request
 * each ad format, with every result and error coming back through the listener passed with that
 * call rather than as a return value.
 */
package com.sdk.ad.base.interfaces;

import android.content.Context;
import android.view.ViewGroup;

import com.sdk.ad.base.config.AdAppConfigBase;
import com.sdk.ad.base.config.AdSourceConfigBase;
import com.sdk.ad.base.listener.AdViewListener;
import com.sdk.ad.base.listener.IAdDataListener;
import com.sdk.ad.base.listener.IAdStateListener;
import com.sdk.ad.base.listener.IInterstitialAdDataInnerListener;
import com.sdk.ad.base.listener.IJumpAdDataListener;
import com.sdk.ad.base.listener.ISplashAdStateListener;

/** One ad network as the layer drives it: init, then one load call per ad format. */
public interface IAdSdkImplement {
    /**
     * GroMoreAdImpl's version may run more than once: each call re-reads price rules, but only the
     * first one starts the SDK.
     */
    void init(Context context, AdAppConfigBase appConfig, IFileProviderImpl fileProvider);

    /** 1 = the network renders the view, 2 = the layer renders from the ad's data. */
    int getAdRenderType(AdSourceConfigBase config);

    /**
     * View-ad load: the network renders, and the listener receives the finished views.
     */
    void loadAd(Context context, AdSourceConfigBase config, AdViewListener listener, IAdStateListener stateListener);

    /**
     * Data-ad load: the listener receives binders that the layer renders into its templates.
     */
    void loadAd(Context context, AdSourceConfigBase config, AdSourceConfigBase extraConfig, IAdSdkImplement sdkImplement,
                IAdDataListener listener, IAdStateListener stateListener);

    void loadBannerAd(Context context, AdSourceConfigBase config, AdViewListener listener, IAdStateListener stateListener);

    void requestInterstitialAd(Context context, AdSourceConfigBase config, IInterstitialAdDataInnerListener listener,
                               IAdStateListener stateListener);

    /**
     * Reward and full-screen video share this call; the config's position type picks which one is
     * loaded.
     */
    void loadJumpAd(Context context, AdSourceConfigBase config, IJumpAdDataListener listener);

    /**
     * The container is the view the splash ad is loaded into; its listener hears from load through
     * dismissal.
     */
    void loadSplashAd(Context context, AdSourceConfigBase config, ViewGroup container, ISplashAdStateListener listener);

    void destroy();
}
