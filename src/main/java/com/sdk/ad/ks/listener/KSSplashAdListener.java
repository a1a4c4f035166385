/*
 * Receives a Kuaishou splash load. On success it records the ad's eCPM and builds the ad view with
 * a callback that forwards click, show, show error, end and skip to the splash state listener. It
 * then hands the view to onAdLoad. A load error goes to the same listener's onError.
 */
package com.sdk.ad.ks.listener;

import android.content.Context;
import android.view.View;

import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsSplashScreenAd;
import com.sdk.ad.base.config.AdSourceConfigBase;
import com.sdk.ad.base.listener.ISplashAdStateListener;

/**
 * Loads a Kuaishou splash: the loaded ad's view goes to onAdLoad, its show events to the listener.
 */
public class KSSplashAdListener extends KSBaseAdListener implements KsLoadManager.SplashScreenAdListener {
    public Context context;
    public ISplashAdStateListener stateListener;
    public View adView;

    public KSSplashAdListener(Context context, ISplashAdStateListener stateListener, AdSourceConfigBase config) {
        super(config);
        this.context = context;
        this.stateListener = stateListener;
    }

    @Override
    public void onError(int code, String msg) {
        if (stateListener != null) stateListener.onError(this, code, msg);
    }

    /**
     * The loaded count is ignored; only the load and error callbacks drive the listener.
     */
    @Override
    public void onRequestResult(int count) {
    }

    @Override
    public void onSplashScreenAdLoad(KsSplashScreenAd ad) {
        // The price is stored both on this request and on the shared source config, so readers of
        // either see the loaded ad's eCPM.
        cachedEcpm = ad.getECPM();
        adSourceConfig.setCpm(ad.getECPM());
        // adView is assigned here before onAdLoad runs; onAdShowStart later passes this same
        // field.
        adView = ad.getView(context, new KsSplashScreenAd.SplashScreenAdInteractionListener() {
            @Override
            public void onAdClicked() {
                if (stateListener != null) stateListener.onADClicked(KSSplashAdListener.this);
            }

            @Override
            public void onAdShowError(int code, String msg) {
                // A show error is reported through onError, the same as a load failure.
                if (stateListener != null) stateListener.onError(KSSplashAdListener.this, code, msg);
            }

            @Override
            public void onAdShowEnd() {
                // The end of the show counts as dismissal.
                if (stateListener != null) stateListener.onADDismissed(KSSplashAdListener.this);
            }

            @Override
            public void onAdShowStart() {
                if (stateListener != null) stateListener.onAdShow(KSSplashAdListener.this, adView);
            }

            @Override
            public void onSkippedAd() {
                if (stateListener != null) stateListener.onAdSkip(KSSplashAdListener.this);
            }
        });
        if (stateListener != null) stateListener.onAdLoad(this, adView);
    }
}
