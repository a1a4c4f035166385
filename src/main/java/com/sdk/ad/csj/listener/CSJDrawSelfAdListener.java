/*
 * Receives CSJ draw-feed load results for a self-rendered draw ad. Only the first returned ad is
 * used: its price goes into bidPrice and the config cpm, it is wrapped in a CSJDrawSelfAdWrapper
 * and delivered through onAdLoadCached. An empty or null list, or an SDK error, is reported
 * through onError, and with no listener nothing is reported.
 */
package com.sdk.ad.csj.listener;

import app.ads.AdExtraInfo;
import app.ads.AdReflectHelper;
import app.ads.DebugConfig;
import app.ads.Logger;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTDrawFeedAd;
import com.sdk.ad.base.config.AdSourceConfigBase;
import com.sdk.ad.base.listener.IJumpAdDataListener;
import com.sdk.ad.csj.adnative.CSJDrawSelfAdWrapper;

import java.util.List;

public class CSJDrawSelfAdListener extends BaseAdListener implements TTAdNative.DrawFeedAdListener {

    public IJumpAdDataListener listener;
    public CSJDrawSelfAdWrapper wrapper;

    public CSJDrawSelfAdListener(IJumpAdDataListener l, AdSourceConfigBase c) {
        super(c);
        listener = l;
    }

    @Override
    public AdExtraInfo getAdExtraInfo() {
        // Publisher info is read from the wrapped ad, so it stays null until a load has delivered
        // an ad.
        return wrapper == null ? null : AdReflectHelper.readCsjPublisher(wrapper.getAd());
    }

    @Override
    public void onDrawFeedAdLoad(List<TTDrawFeedAd> infos) {
        if (DebugConfig.enabled) {
            Logger.log("[CSJDrawSelfAdListener|onNativeExpressAdLoad] size:" + (infos != null ? infos.size() : 0));
        }
        if (infos != null && infos.size() > 0) {
            if (listener != null) {
                TTDrawFeedAd newInfo = infos.get(0);
                try {
                    //获取该广告的ecpm
                    bidPrice = (int) newInfo.getMediaExtraInfo().get("price");
                    config.setCpm((int) newInfo.getMediaExtraInfo().get("price"));
                } catch (Throwable tr) {
                    if (Logger.isDebug()) {
                        tr.printStackTrace();
                    }
                }
                wrapper = new CSJDrawSelfAdWrapper(newInfo, config);
                listener.onAdLoadCached(this, wrapper);
            }
        } else {
            if (listener != null) {
                // The empty case uses code -5432 with message no data, the same as the other CSJ
                // listeners here.
                listener.onError(this, -5432, "no data");
            }
        }
    }

    @Override
    public void onError(int code, String msg) {
        if (listener != null) {
            listener.onError(this, code, msg);
        }
    }
}
