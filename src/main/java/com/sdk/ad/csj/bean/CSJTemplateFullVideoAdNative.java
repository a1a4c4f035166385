/*
 * Wraps a loaded CSJ full-screen video ad as an interstitial: show reports a try_show event with
 * the request's scene, provider and code id, then plays the ad in the activity that
 * ProxyActivity.asActivity returns for the given one.
 */
package com.sdk.ad.csj.bean;

import app.ads.AdEventReporter2;

import adsdk.ProxyActivity;

import android.app.Activity;
import android.os.Bundle;

import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.sdk.ad.base.interfaces.IAdRequestNative;
import com.sdk.ad.base.interfaces.IInterstitialAdNative;

public class CSJTemplateFullVideoAdNative implements IInterstitialAdNative {
    public IAdRequestNative request;
    public TTFullScreenVideoAd videoAd;

    public CSJTemplateFullVideoAdNative(IAdRequestNative request, TTFullScreenVideoAd tt) {
        this.request = request;
        this.videoAd = tt;
    }

    public TTFullScreenVideoAd getVideoAd() {
        return videoAd;
    }

    @Override
    public void destroy() {
        // This only drops the reference, so show must not be called afterwards because videoAd is
        // then null.
        videoAd = null;
    }

    @Override
    public void show(Activity activity, Bundle extraInfo) {
        AdEventReporter2.reportCustomEvent("try_show",
                request.getSceneId(), request.getAdProvider(), request.getCodeId());
        videoAd.showFullScreenVideoAd(ProxyActivity.asActivity(activity));
    }
}
