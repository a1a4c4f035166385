/*
 * Loads native express ads and shows the first of them as an interstitial. The load callback wraps
 * that ad, attaches an interaction listener and calls render(). The interstitial listener learns
 * of the ad only in onRenderSuccess, after the bidding callback and the price have been set on the
 * config. An empty load becomes error -5432, and a failed render becomes error -5436. Clicks and
 * shows go to the state listener with a null view.
 */
package com.sdk.ad.csj.listener;

import app.ads.AdExtraInfo;
import app.ads.AdReflectHelper;
import app.ads.CsjBiddingCallback;
import app.ads.DebugConfig;
import app.ads.Logger;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.sdk.ad.base.config.AdSourceConfigBase;
import com.sdk.ad.base.listener.IAdStateListener;
import com.sdk.ad.base.listener.IInterstitialAdDataInnerListener;
import com.sdk.ad.csj.adnative.CSJTempAdToInterWrapper;

import java.util.List;

public class CSJTempAdToInterListener extends BaseAdListener implements TTAdNative.NativeExpressAdListener {
    public final IInterstitialAdDataInnerListener interstitialListener;
    public final IAdStateListener stateListener;
    /**
     * Set as soon as an ad arrives, before rendering, so getAdExtraInfo can read the ad even if
     * the render later fails.
     */
    public CSJTempAdToInterWrapper tempAdWrapper;

    public CSJTempAdToInterListener(IInterstitialAdDataInnerListener interstitialListener, IAdStateListener stateListener, AdSourceConfigBase sourceConfig) {
        super(sourceConfig);
        this.interstitialListener = interstitialListener;
        this.stateListener = stateListener;
    }

    @Override
    public AdExtraInfo getAdExtraInfo() {
        if (tempAdWrapper == null) {
            return null;
        }
        return AdReflectHelper.readCsjPublisher(tempAdWrapper.getExpressAd());
    }

    @Override
    public void onError(int code, String message) {
        if (Logger.isEnabled()) {
            Logger.log("CSJTempAdToInterListener onError " + code + " " + message);
        }
        if (interstitialListener != null) {
            interstitialListener.onError(this, code, message);
        }
    }

    @Override
    public void onNativeExpressAdLoad(List<TTNativeExpressAd> adList) {
        if (DebugConfig.enabled) {
            Logger.log("[CSJTempAdToInterListener|onNativeExpressAdLoad] size:" + (adList != null ? adList.size() : 0));
        }
        // A null or empty list counts as no fill.
        if (adList == null || adList.size() <= 0) {
            if (interstitialListener != null) {
                interstitialListener.onError(this, -5432, "no data");
            }
            return;
        }

        // With no interstitial listener to report to, the ad is neither wrapped nor rendered.
        if (interstitialListener == null) {
            return;
        }

        // Only the first ad is used, and any further ads in the list are ignored.
        final TTNativeExpressAd ad = adList.get(0);
        tempAdWrapper = new CSJTempAdToInterWrapper(ad, config,stateListener);
        // The listener is attached before render() is called below, so the outcome of the render
        // is delivered to it.
        ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {
                if (DebugConfig.enabled) {
                    Logger.log("[CSJTempAdToInterListener|onAdClicked] " + type);
                }
                if (stateListener != null) {
                    stateListener.onADClicked(CSJTempAdToInterListener.this,null);
                }
            }

            @Override
            public void onAdShow(View view, int type) {
                if (DebugConfig.enabled) {
                    Logger.log("[CSJTempAdToInterListener|onAdShow] " + type);
                }
                if (stateListener != null) {
                    stateListener.onAdShow(CSJTempAdToInterListener.this,null);
                }
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
                if (DebugConfig.enabled) {
                    Logger.log("[CSJTempAdToInterListener|onRenderFail] " + code + msg);
                }
                if (interstitialListener != null) {
                    interstitialListener.onError(CSJTempAdToInterListener.this, -5436, "render fail");
                }
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                if (DebugConfig.enabled) {
                    Logger.log("[CSJTempAdToInterListener|onRenderSuccess] width:" + width + " height:" + height);
                }

                // The price is set here rather than at load, so the CPM only changes for an ad
                // that actually rendered.
                config.setBiddingWinOrLossCallback(new CsjBiddingCallback(ad));
                try {
                    // A missing or non-Integer price throws and is caught, which leaves bidPrice
                    // and the CPM unchanged, and the ad is still reported as loaded.
                    bidPrice = (int) ad.getMediaExtraInfo().get("price");
                    config.setCpm((int)ad.getMediaExtraInfo().get("price"));
                } catch (Throwable e) {
                    if (Logger.isEnabled()) {
                        e.printStackTrace();
                    }
                }

                if(interstitialListener!=null) {
                    interstitialListener.onAdLoaded(CSJTempAdToInterListener.this, tempAdWrapper);
                }
            }
        });
        ad.render();
    }
}
