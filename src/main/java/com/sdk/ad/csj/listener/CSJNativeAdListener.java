/*
 * Turns a native ad load into data binders for a general ad data listener. The first ad's price
 * goes to bidPrice and the config cpm, every ad in the list becomes a binder, and an empty or null
 * list is reported as -5432 with "no data".
 */
package com.sdk.ad.csj.listener;

import app.ads.Logger;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.sdk.ad.base.interfaces.IAdDataBinder;
import com.sdk.ad.base.listener.IAdDataListener;
import com.sdk.ad.csj.config.CSJAdSourceConfig;
import com.sdk.ad.csj.parser.CSJNativeAdDataBinder;

import java.util.List;

public class CSJNativeAdListener extends BaseAdListener implements TTAdNative.NativeAdListener {

    public IAdDataListener dataListener;


    public CSJNativeAdListener(IAdDataListener dataListener, CSJAdSourceConfig config) {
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
        // With no data listener the loaded ads are dropped without being parsed.
        if (null == dataListener) {
            return;
        }
        if (null != ads && ads.size() > 0) {
            try {
                TTNativeAd ad = ads.get(0);
                // A missing or non-Integer price throws at the cast and is caught, so the binders
                // are still delivered.
                bidPrice = (int) ad.getMediaExtraInfo().get("price");
                config.setCpm((int) ad.getMediaExtraInfo().get("price"));
            } catch (Throwable t) {
                if (Logger.isEnabled()) {
                    t.printStackTrace();
                }
            }
            List<IAdDataBinder> binders = CSJNativeAdDataBinder.createBinders(ads, config);
            dataListener.onAdLoad(this, binders);
        } else {
            dataListener.onError(this, -5432, "no data");
        }
    }
}
