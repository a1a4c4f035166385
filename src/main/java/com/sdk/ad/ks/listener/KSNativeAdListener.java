/*
 * Turns a native-ad load into a list of KSAdDataBinder objects for adDataListener. Unlike the
 * other listeners it wraps every returned ad, yet the eCPM and the bidding callback come from the
 * first ad only.
 */
package com.sdk.ad.ks.listener;

import app.ads.KsBiddingCallback;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsNativeAd;
import com.sdk.ad.base.config.AdSourceConfigBase;
import com.sdk.ad.base.interfaces.IAdDataBinder;
import com.sdk.ad.base.listener.IAdDataListener;
import com.sdk.ad.ks.parser.KSAdDataBinder;

import java.util.ArrayList;
import java.util.List;

public class KSNativeAdListener extends KSBaseAdListener implements KsLoadManager.NativeAdListener {

    public IAdDataListener adDataListener;

    public KSNativeAdListener(IAdDataListener listener, AdSourceConfigBase adSourceConfig) {
        super(adSourceConfig);
        this.adDataListener = listener;
    }

    @Override
    public void onError(int errorCode, String errorMessage) {
        if (adDataListener != null)
            adDataListener.onError(this, errorCode, errorMessage);
    }

    @Override
    public void onNativeAdLoad(@Nullable java.util.List<KsNativeAd> list) {

        // Without a data listener nothing is built and no bidding callback is registered.
        if (adDataListener == null)
            return;

        if (list == null || list.isEmpty()) {
            adDataListener.onError(this, -5432, "no data");
            return;
        }

        // For example, three loaded ads give three binders in SDK order, while cachedEcpm comes
        // from index 0.
        List<IAdDataBinder> resultList = new ArrayList<>();
        for (KsNativeAd ad : list) {
            IAdDataBinder adDataBinder = new KSAdDataBinder(ad, adSourceConfig);
            resultList.add(adDataBinder);
        }

        // Only cachedEcpm is updated here; unlike the other listeners, the config's cpm is not
        // set, and the read is not wrapped in a try.
        cachedEcpm = list.get(0).getECPM();
        adSourceConfig.setBiddingWinOrLossCallback(new KsBiddingCallback(list.get(0)));
        adDataListener.onAdLoad(this, resultList);
    }

}
