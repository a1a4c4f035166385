/*
 * Receives interstitial load results and passes the first ad to interstitialAdDataListener through
 * onAdLoaded. On load it wraps the ad together with the config, this listener and stateListener,
 * and registers a KsBiddingCallback for that ad. It then stores the ad's eCPM in cachedEcpm and
 * the config before delivery, and a failed eCPM read is only logged. An empty list reports -5432,
 * and SDK errors pass through unchanged.
 */
package com.sdk.ad.ks.listener;

import app.ads.AdLog;
import app.ads.KsBiddingCallback;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsInterstitialAd;
import com.kwad.sdk.api.KsLoadManager;
import com.sdk.ad.base.config.AdSourceConfigBase;
import com.sdk.ad.base.listener.IAdStateListener;
import com.sdk.ad.base.listener.IInterstitialAdDataInnerListener;
import com.sdk.ad.ks.bean.KSInterAdWrapper;

import java.util.List;

public class KSInterAdRequestListener extends KSBaseAdListener implements KsLoadManager.InterstitialAdListener {

    public IInterstitialAdDataInnerListener interstitialAdDataListener;
    public IAdStateListener stateListener;

    public KSInterAdRequestListener(AdSourceConfigBase adSourceConfig, IInterstitialAdDataInnerListener interstitialAdDataListener, IAdStateListener stateListener) {
        super(adSourceConfig);
        this.interstitialAdDataListener = interstitialAdDataListener;
        this.stateListener = stateListener;
    }

    @Override
    public void onError(int code, String msg) {
        if (AdLog.isDebug())
            AdLog.log("[KSInterAdRequestListener|onError]code:" + code + ", msg:" + msg);

        if (interstitialAdDataListener != null)
            interstitialAdDataListener.onError(this, code, msg);
    }

    @Override
    public void onInterstitialAdLoad(@Nullable List<KsInterstitialAd> list) {
        if (AdLog.isDebug())
            AdLog.log("[KSInterAdRequestListener|onInterstitialAdLoad]插屏广告的数据加载和资源缓存完毕");

        if (list == null || list.size() <= 0) {
            if (interstitialAdDataListener != null)
                interstitialAdDataListener.onError(this, -5432, "no data");

            return;
        }
        KsInterstitialAd ksInterstitialAd = list.get(0);
        // The wrapper is given this listener and stateListener as well as the config, so it holds
        // both the request and its state receiver.
        KSInterAdWrapper adDataBinder = new KSInterAdWrapper(ksInterstitialAd, adSourceConfig, this, stateListener);
        // The bidding win/loss callback is tied to the first ad only.
        adSourceConfig.setBiddingWinOrLossCallback(new KsBiddingCallback(ksInterstitialAd));

        try {
            ksInterstitialAd.getECPM();
            cachedEcpm = ksInterstitialAd.getECPM();
            adSourceConfig.setCpm(ksInterstitialAd.getECPM());
        } catch (Throwable throwable) {
            if (AdLog.isDebug())
                throwable.printStackTrace();
        }
        if (interstitialAdDataListener != null)
            interstitialAdDataListener.onAdLoaded(this, adDataBinder);
    }

    @Override
    public void onRequestResult(int count) {
        if (AdLog.isDebug())
            AdLog.log("[KSInterAdRequestListener|onRequestResult]插屏广告数据加载完毕 " + count);
    }

}
