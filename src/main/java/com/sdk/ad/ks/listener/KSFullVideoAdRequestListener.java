/*
 * Receives full-screen video load results and passes the first ad to jumpAdDataListener. On load
 * it wraps the ad with the source config and registers a KsBiddingCallback for that ad on the
 * config. It then records the ad's eCPM in both cachedEcpm and the config before calling
 * onAdLoadCached. An empty list and SDK errors both go to onError; the empty case uses -5432.
 */
package com.sdk.ad.ks.listener;

import app.ads.AdLog;
import app.ads.KsBiddingCallback;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsFullScreenVideoAd;
import com.kwad.sdk.api.KsLoadManager;
import com.sdk.ad.base.config.AdSourceConfigBase;
import com.sdk.ad.base.listener.IJumpAdDataListener;
import com.sdk.ad.ks.bean.KSFullVideoAdWrapper;

import java.util.List;

public class KSFullVideoAdRequestListener extends KSBaseAdListener implements KsLoadManager.FullScreenVideoAdListener {

    public IJumpAdDataListener jumpAdDataListener;

    public KSFullVideoAdRequestListener(AdSourceConfigBase adSourceConfig, IJumpAdDataListener adDataListener) {
        super(adSourceConfig);
        this.jumpAdDataListener = adDataListener;
    }

    @Override
    public void onError(int code, String msg) {
        if (AdLog.isDebug())
            AdLog.log("[KSFullVideoAdRequestListener|onError]code:" + code + ", msg:" + msg);

        if (jumpAdDataListener != null)
            jumpAdDataListener.onError(this, code, msg);
    }

    @Override
    public void onFullScreenVideoAdLoad(@Nullable List<KsFullScreenVideoAd> list) {
        if (AdLog.isDebug())
            AdLog.log("[KSFullVideoAdRequestListener|onFullScreenVideoAdLoad]视频广告的数据加载和资源缓存完毕");

        if (list == null || list.size() <= 0) {
            if (jumpAdDataListener != null)
                jumpAdDataListener.onError(this, -5432, "no data");

            return;
        }
        KsFullScreenVideoAd ksFullScreenVideoAd = list.get(0);
        // The wrapper and bidding callback are set up before the eCPM read, so an exception there
        // still delivers the ad.
        KSFullVideoAdWrapper adDataBinder = new KSFullVideoAdWrapper(ksFullScreenVideoAd, adSourceConfig);
        adSourceConfig.setBiddingWinOrLossCallback(new KsBiddingCallback(ksFullScreenVideoAd));

        try {
            ksFullScreenVideoAd.getECPM();
            cachedEcpm = ksFullScreenVideoAd.getECPM();
            adSourceConfig.setCpm(ksFullScreenVideoAd.getECPM());
        } catch (Throwable throwable) {
            if (AdLog.isDebug())
                throwable.printStackTrace();
        }
        if (jumpAdDataListener != null)
            jumpAdDataListener.onAdLoadCached(this, adDataBinder);
    }

    @Override
    public void onFullScreenVideoResult(@Nullable List<KsFullScreenVideoAd> list) {
        if (AdLog.isDebug())
            AdLog.log("[KSFullVideoAdRequestListener|onFullScreenVideoResult]视频广告数据加载完毕");
    }

}
