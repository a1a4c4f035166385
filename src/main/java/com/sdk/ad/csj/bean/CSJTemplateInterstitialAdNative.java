/*
 * Adapts a CSJ express interstitial ad to the interstitial interface and receives its interaction
 * and render callbacks. Clicks, shows and dismissals are forwarded to the state listener with the
 * originating request as their source. Either render outcome first posts message 801 carrying this
 * object to the shared main handler. After that, a failure goes to the data listener's onError,
 * while a success attaches a bidding callback, copies the ad's price into the config and hands
 * this object to onAdLoaded.
 */
package com.sdk.ad.csj.bean;

import app.ads.AdEventReporter2;
import app.ads.CsjBiddingCallback;
import app.ads.Logger;

import adsdk.ProxyActivity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Message;
import android.view.View;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.sdk.ad.base.config.AdSourceConfigBase;
import com.sdk.ad.base.interfaces.IAdRequestNative;
import com.sdk.ad.base.interfaces.IInterstitialAdNative;
import com.sdk.ad.base.listener.IAdStateListener;
import com.sdk.ad.base.listener.IInterstitialAdDataInnerListener;
import com.sdk.ad.csj.listener.CSJInterstitialAdExpressAdListener;

public class CSJTemplateInterstitialAdNative implements IInterstitialAdNative, TTNativeExpressAd.AdInteractionListener {
    public final TTNativeExpressAd expressAd;
    public final IInterstitialAdDataInnerListener dataListener;
    public final IAdStateListener stateListener;
    public AdSourceConfigBase config;
    public final IAdRequestNative request;

    public CSJTemplateInterstitialAdNative(IAdRequestNative request, AdSourceConfigBase config, TTNativeExpressAd ad, IInterstitialAdDataInnerListener dataListener, IAdStateListener listener) {
        this.request = request;
        this.config = config;
        this.expressAd = ad;
        this.dataListener = dataListener;
        this.stateListener = listener;
    }

    @Override
    public void destroy() {
        // This destroys the SDK ad itself; the final field still holds it afterwards.
        expressAd.destroy();
    }

    @Override
    public void onAdClicked(View view, int type) {
        stateListener.onADClicked(request, view);
    }

    @Override
    public void onAdDismiss() {
        stateListener.onAdClosed(request, null);
    }

    @Override
    public void onAdShow(View view, int type) {
        stateListener.onAdShow(request, view);
    }

    @Override
    public void onRenderFail(View view, String msg, int code) {
        Message.obtain(CSJInterstitialAdExpressAdListener.mainHandler, 801, this).sendToTarget();
        // The data listener receives the SDK's code and message unchanged, with the request as
        // source.
        dataListener.onError(this.request, code, msg);
    }

    @Override
    public void onRenderSuccess(View view, float width, float height) {
        Message.obtain(CSJInterstitialAdExpressAdListener.mainHandler, 801, this).sendToTarget();
        this.config.setBiddingWinOrLossCallback(new CsjBiddingCallback(expressAd));
        try {
            // The price comes from the ad's media extra map. If it is missing or is not an
            // Integer, the unboxing cast throws, the error is swallowed and loading still
            // completes with the config cpm left unchanged.
            config.setCpm((int) expressAd.getMediaExtraInfo().get("price"));
        } catch (Throwable tr) {
            if (Logger.isDebug()) {
                tr.printStackTrace();
            }
        }
        dataListener.onAdLoaded(this.request, this);
    }

    @Override
    public void show(Activity activity, Bundle bundle) {
        AdEventReporter2.reportCustomEvent("try_show",
                request.getSceneId(), request.getAdProvider(), request.getCodeId());
        expressAd.showInteractionExpressAd(ProxyActivity.asActivity(activity));
    }
}
