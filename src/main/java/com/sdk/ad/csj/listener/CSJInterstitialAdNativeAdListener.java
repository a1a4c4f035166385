/*
 * Converts a native interstitial ad load into data binders for the interstitial data listener. The
 * first ad's "price" extra becomes bidPrice and the config cpm, binders are created for the whole
 * list, and an empty result is reported as an error.
 */
package com.sdk.ad.csj.listener;

import app.ads.Logger;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.sdk.ad.base.config.AdSourceConfigBase;
import com.sdk.ad.base.interfaces.IAdDataBinder;
import com.sdk.ad.base.listener.IInterstitialAdDataInnerListener;
import com.sdk.ad.csj.parser.CSJNativeAdDataBinder;

import java.util.List;

public class CSJInterstitialAdNativeAdListener extends BaseAdListener implements TTAdNative.NativeAdListener {

    public IInterstitialAdDataInnerListener dataListener;


    public CSJInterstitialAdNativeAdListener(IInterstitialAdDataInnerListener dataListener, AdSourceConfigBase config) {
        super(config);
        this.dataListener = dataListener;
    }

    @Override
    public void onError(int code, String message) {
        if (null != dataListener) {
            dataListener.onError(this, code, message);
        }
    }

    @Override
    public void onNativeAdLoad(List<TTNativeAd> ads) {
        // Without a listener the result is dropped and nothing is parsed.
        if (null == dataListener) {
            return;
        }
        if (null != ads && ads.size() > 0) {
            try {
                // Only the first ad's price is used; a missing or non-Integer value throws at the
                // cast and is caught, so binders are still built and delivered.
                bidPrice = (int) ads.get(0).getMediaExtraInfo().get("price");
                config.setCpm((int) ads.get(0).getMediaExtraInfo().get("price"));
            } catch (Throwable t) {
                if (Logger.isEnabled()) {
                    t.printStackTrace();
                }
            }
            List<IAdDataBinder> binders = CSJNativeAdDataBinder.createBinders(ads, config);
            dataListener.onNativeRenderDataLoaded(this, binders);
        } else {
            dataListener.onError(this, -5432, "no data");
        }
    }
}
