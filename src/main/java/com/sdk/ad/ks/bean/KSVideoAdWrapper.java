/*
 * Base of the Kuaishou video wrappers, holding the interaction listener and a shown flag.
 * showVideoAd reports a try_show event, marks the ad shown, then lets the subclass attach the SDK
 * callbacks and display the video.
 */
package com.sdk.ad.ks.bean;

import app.ads.AdEventReporter2;

import android.app.Activity;
import android.os.Bundle;

import com.sdk.ad.base.config.AdSourceConfigBase;
import com.sdk.ad.base.interfaces.IJumpAdNative;
import com.sdk.ad.base.listener.IAdDownloadListener;
import com.sdk.ad.base.listener.IJumpAdStateListener;
import com.sdk.ad.ks.listener.KSBaseAdListener;

/**
 * A loaded Kuaishou video (reward or full-screen); its play events reach the interaction listener set
 * before showing.
 */
public abstract class KSVideoAdWrapper extends KSBaseAdListener implements IJumpAdNative {
    public IJumpAdStateListener listener;
    public boolean shown;

    KSVideoAdWrapper(AdSourceConfigBase adSourceConfig, float ecpm) {
        super(adSourceConfig);
        // The price given at construction is kept in the inherited cachedEcpm field.
        this.cachedEcpm = ecpm;
    }

    @Override
    public void setAdInteractionListener(IJumpAdStateListener listener) {
        this.listener = listener;
    }

    /**
     * Download events are not offered, and supportDownloadListener answers false to match.
     */
    @Override
    public void setDownloadListener(IAdDownloadListener listener) {
    }

    @Override
    public boolean supportDownloadListener() {
        return false;
    }

    @Override
    public boolean hasShown() {
        return shown;
    }

    @Override
    public void showVideoAd(Activity activity, Bundle extra) {
        AdEventReporter2.reportCustomEvent("try_show", adSourceConfig.getSceneId(), adSourceConfig.getAdProvider(), adSourceConfig.getCodeId());
        // Marked before the subclass shows, so hasShown is already true if the SDK show then
        // fails.
        shown = true;
        show(activity);
    }

    /** Hands the ad's play events to the listener and shows it. */
    abstract void show(Activity activity);
}
