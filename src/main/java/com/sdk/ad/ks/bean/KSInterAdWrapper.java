/*
 * Wraps a loaded Kuaishou interstitial for the layer. show reports a try_show event and routes the
 * SDK's click, show and close callbacks to the state listener as events of the request that loaded
 * the ad. It then displays the ad. destroy drops the SDK ad reference, so later shows return
 * early.
 */
package com.sdk.ad.ks.bean;

import app.ads.AdEventReporter2;

import android.app.Activity;
import android.os.Bundle;

import com.kwad.sdk.api.KsInterstitialAd;
import com.sdk.ad.base.config.AdSourceConfigBase;
import com.sdk.ad.base.interfaces.IAdRequestNative;
import com.sdk.ad.base.interfaces.IInterstitialAdNative;
import com.sdk.ad.base.listener.IAdStateListener;

/**
 * A loaded Kuaishou interstitial, shown on the given activity; its show, click and close reach the
 * state listener as events of the request that loaded it.
 */
public class KSInterAdWrapper implements IInterstitialAdNative {
    public KsInterstitialAd ad;
    public AdSourceConfigBase adSourceConfig;
    public IAdRequestNative request;
    public IAdStateListener stateListener;

    public KSInterAdWrapper(KsInterstitialAd ad, AdSourceConfigBase adSourceConfig, IAdRequestNative request, IAdStateListener stateListener) {
        this.ad = ad;
        this.adSourceConfig = adSourceConfig;
        this.request = request;
        this.stateListener = stateListener;
    }

    @Override
    public void show(Activity activity, Bundle extra) {
        // A missing or finishing activity, or a destroyed ad, returns before any event is
        // reported, so try_show counts only shows that are actually attempted.
        if (activity == null || activity.isFinishing() || ad == null) {
            return;
        }
        AdEventReporter2.reportCustomEvent("try_show", adSourceConfig.getSceneId(), adSourceConfig.getAdProvider(), adSourceConfig.getCodeId());
        ad.setAdInteractionListener(new KsInterstitialAd.AdInteractionListener() {
            @Override
            public void onAdClicked() {
                // These events carry no view, only the request that loaded the ad.
                if (stateListener != null) stateListener.onADClicked(request, null);
            }

            @Override
            public void onAdShow() {
                if (stateListener != null) stateListener.onAdShow(request, null);
            }

            @Override
            public void onAdClosed() {
                if (stateListener != null) stateListener.onAdClosed(request, null);
            }
        });
        // The interaction listener is set before this call, so the first SDK callback already
        // reaches the state listener.
        ad.showInterstitialAd(activity);
    }

    @Override
    public void destroy() {
        // After this, show returns at its null check; no SDK destroy call is made here.
        ad = null;
    }
}
