package com.sdk.ad.ks.bean;

import app.ads.AdEventReporter2;

import android.app.Activity;
import android.os.Bundle;

import com.kwad.sdk.api.KsInterstitialAd;
import com.sdk.ad.base.config.AdSourceConfigBase;
import com.sdk.ad.base.interfaces.IInterstitialAdNative;

/**
 * A loaded Kuaishou interstitial, shown on the given activity.
 */
public class KSInterAdWrapper implements IInterstitialAdNative {
    public KsInterstitialAd ad;
    public AdSourceConfigBase adSourceConfig;

    public KSInterAdWrapper(KsInterstitialAd ad, AdSourceConfigBase adSourceConfig) {
        this.ad = ad;
        this.adSourceConfig = adSourceConfig;
    }

    @Override
    public void show(Activity activity, Bundle extra) {
        if (activity == null || activity.isFinishing() || ad == null) {
            return;
        }
        AdEventReporter2.reportCustomEvent("try_show", adSourceConfig.getSceneId(), adSourceConfig.getAdProvider(), adSourceConfig.getCodeId());
        ad.showInterstitialAd(activity);
    }

    @Override
    public void destroy() {
        ad = null;
    }
}
