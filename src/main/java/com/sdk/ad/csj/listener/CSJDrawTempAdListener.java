/*
 * Loads a CSJ express (template) draw ad and delivers it only once it has rendered.
 * onNativeExpressAdLoad takes the first ad, records its price, wraps it in a CSJDrawTempAdWrapper,
 * attaches an interaction listener and starts render(). onRenderSuccess then passes the wrapper to
 * onAdLoadCached, while onRenderFail reports -5436. Click and show events are relayed to whatever
 * interaction listener the wrapper holds at that moment, with this listener as source. Empty
 * results give -5432, and SDK load errors are passed through unchanged.
 */
package com.sdk.ad.csj.listener;

import app.ads.AdExtraInfo;
import app.ads.AdReflectHelper;
import app.ads.DebugConfig;
import app.ads.Logger;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.sdk.ad.base.config.AdSourceConfigBase;
import com.sdk.ad.base.listener.IJumpAdDataListener;
import com.sdk.ad.csj.adnative.CSJDrawTempAdWrapper;

import java.util.List;

public class CSJDrawTempAdListener extends BaseAdListener implements TTAdNative.NativeExpressAdListener {
    public IJumpAdDataListener listener;
    public CSJDrawTempAdWrapper wrapper;

    public CSJDrawTempAdListener(IJumpAdDataListener l, AdSourceConfigBase c) {
        super(c);
        listener = l;
    }

    @Override
    public AdExtraInfo getAdExtraInfo() {
        // Publisher info comes from the wrapped ad, so it is null until a non-empty load has
        // created the wrapper, even before rendering finishes.
        return wrapper == null ? null : AdReflectHelper.readCsjPublisher(wrapper.getAd());
    }

    @Override
    public void onError(int code, String msg) {
        if (listener != null) {
            listener.onError(this, code, msg);
        }
    }

    @Override
    public void onNativeExpressAdLoad(List<TTNativeExpressAd> infos) {
        if (DebugConfig.enabled) {
            Logger.log("[CSJDrawAdTempListener|onNativeExpressAdLoad] size:" + (infos != null ? infos.size() : 0));
        }
        if (infos != null && infos.size() > 0) {
            if (listener != null) {
                TTNativeExpressAd newInfo = infos.get(0);
                try {
                    //获取该广告的ecpm
                    bidPrice = (int) newInfo.getMediaExtraInfo().get("price");
                    // A missing or non-Integer price leaves bidPrice and the config cpm as they
                    // were, and rendering still goes ahead.
                    config.setCpm((int) newInfo.getMediaExtraInfo().get("price"));
                } catch (Throwable tr) {
                    if (Logger.isDebug()) {
                        tr.printStackTrace();
                    }
                }
                wrapper = new CSJDrawTempAdWrapper(newInfo, config);
                // The listener is attached before render() below, so the render outcome, which
                // alone decides delivery or failure, reaches it.
                newInfo.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        if (DebugConfig.enabled) {
                            Logger.log("[CSJDrawAdTempListener|onAdClicked] " + type);
                        }
                        // The wrapper's interaction listener is read on each event rather than
                        // captured, so one set on the wrapper after loading still receives clicks
                        // and shows.
                        if (wrapper.getInteractionListener() != null) {
                            wrapper.getInteractionListener().onAdClick(CSJDrawTempAdListener.this);
                        }
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        if (DebugConfig.enabled) {
                            Logger.log("[CSJDrawAdTempListener|onAdShow] " + type);
                        }
                        if (wrapper.getInteractionListener() != null) {
                            wrapper.getInteractionListener().onAdShow(CSJDrawTempAdListener.this);
                        }
                    }

                    @Override
                    public void onRenderFail(View view, String msg, int code) {
                        if (DebugConfig.enabled) {
                            Logger.log("[CSJDrawAdTempListener|onRenderFail] " + code + msg);
                        }
                        if (listener != null) {
                            // The SDK's render code and message are only logged; the caller sees
                            // the fixed -5436 with render fail.
                            listener.onError(CSJDrawTempAdListener.this, -5436, "render fail");
                        }
                    }

                    @Override
                    public void onRenderSuccess(View view, float width, float height) {
                        if (DebugConfig.enabled) {
                            Logger.log("[CSJDrawAdTempListener|onRenderSuccess] width:" + width + " height:" + height);
                        }

                        if (listener != null) {
                            // This is the only path that delivers the ad, so a caller waiting on
                            // onAdLoadCached hears nothing until rendering succeeds.
                            listener.onAdLoadCached(CSJDrawTempAdListener.this, wrapper);
                        }
                    }
                });
                // render starts only after the wrapper and the listener exist, since its callbacks
                // use both.
                newInfo.render();
            }
        } else {
            if (listener != null) {
                listener.onError(this, -5432, "no data");
            }
        }
    }
}
