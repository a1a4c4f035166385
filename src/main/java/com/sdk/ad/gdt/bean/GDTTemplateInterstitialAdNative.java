/*
 * Wraps a GDT unified interstitial ad. show reports a try_show event, shows the ad on the activity
 * returned by ProxyActivity.asActivity and watches the host activity's lifecycle. Destroying that
 * activity, or calling destroy directly, destroys the ad and unregisters the callbacks.
 */
package com.sdk.ad.gdt.bean;

import app.ads.AdEventReporter2;

import adsdk.ProxyActivity;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.sdk.ad.base.config.AdSourceConfigBase;
import com.sdk.ad.base.interfaces.IInterstitialAdNative;

/**
 * @apiNote: 广点通模板插屏广告包装类
 **/
public class GDTTemplateInterstitialAdNative implements IInterstitialAdNative, Application.ActivityLifecycleCallbacks {

    public UnifiedInterstitialAD ad;
    public Activity activity;
    public AdSourceConfigBase adSourceConfig;

    public GDTTemplateInterstitialAdNative(UnifiedInterstitialAD ad, AdSourceConfigBase adSourceConfig) {
        this.ad = ad;
        this.adSourceConfig = adSourceConfig;
    }

    @Override
    public void destroy() {
        // Destroys the SDK ad even if show was never called; in that case no activity was
        // recorded, so unregistering is skipped.
        ad.destroy();
        if (activity != null) {
            activity.getApplication().unregisterActivityLifecycleCallbacks(this);
            activity = null;
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public void onActivityStarted(Activity activity) {

    }

    @Override
    public void onActivityResumed(Activity activity) {

    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

    }

    @Override
    public void onActivityDestroyed(Activity a) {
        // Only the activity passed to the latest show counts; others are ignored.
        if (a == activity) {
            destroy();
        }
    }

    @Override
    public void show(Activity activity, Bundle extra) {
        // Skips showing when the activity is missing or finishing, or when no ad is loaded.
        if (activity == null || activity.isFinishing() || ad == null) {
            return;
        }
        AdEventReporter2.reportCustomEvent("try_show", adSourceConfig.getSceneId(), adSourceConfig.getAdProvider(), adSourceConfig.getCodeId());
        ad.show(ProxyActivity.asActivity(activity));
        this.activity = activity;
        // Unregistering first keeps repeated show calls from registering the same callbacks twice,
        // which would deliver onActivityDestroyed more than once.
        activity.getApplication().unregisterActivityLifecycleCallbacks(this);
        activity.getApplication().registerActivityLifecycleCallbacks(this);
    }
}
