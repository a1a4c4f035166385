/*
 * Receives reward-video load results and passes the first ad, wrapped with the source config, to
 * jumpAdDataListener through onAdLoadCached. Before delivery it registers a KsBiddingCallback for
 * that ad and stores its eCPM in cachedEcpm and the config. An eCPM failure is only logged in
 * debug mode. An empty list reports -5432.
 */
package com.sdk.ad.ks.listener;

import app.ads.AdLog;
import app.ads.KsBiddingCallback;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.sdk.ad.base.config.AdSourceConfigBase;
import com.sdk.ad.base.listener.IJumpAdDataListener;
import com.sdk.ad.ks.bean.KSRewardVideoAdWrapper;

import java.util.List;

public class KSRewardVideoRequestListener extends KSBaseAdListener implements KsLoadManager.RewardVideoAdListener {

    public IJumpAdDataListener jumpAdDataListener;

    public KSRewardVideoRequestListener(AdSourceConfigBase adSourceConfig, IJumpAdDataListener adDataListener) {
        super(adSourceConfig);
        this.jumpAdDataListener = adDataListener;
    }

    @Override
    public void onError(int code, String msg) {
        if (jumpAdDataListener != null)
            jumpAdDataListener.onError(this, code, msg);
    }

    @Override
    public void onRewardVideoAdLoad(@Nullable List<KsRewardVideoAd> list) {

        if (list == null || list.size() <= 0) {
            if (jumpAdDataListener != null)
                jumpAdDataListener.onError(this, -5432, "no data");

            return;
        }
        KsRewardVideoAd rewardVideoAd = list.get(0);
        KSRewardVideoAdWrapper adDataBinder = new KSRewardVideoAdWrapper(rewardVideoAd, adSourceConfig);
        adSourceConfig.setBiddingWinOrLossCallback(new KsBiddingCallback(rewardVideoAd));

        try {
            cachedEcpm = rewardVideoAd.getECPM();
            adSourceConfig.setCpm(rewardVideoAd.getECPM());
        } catch (Throwable throwable) {
            if (AdLog.isDebug()) throwable.printStackTrace();
        }

        if (jumpAdDataListener != null)
            jumpAdDataListener.onAdLoadCached(this, adDataBinder);
    }

    @Override
    public void onRewardVideoResult(@Nullable List<KsRewardVideoAd> list) {
    }

}
