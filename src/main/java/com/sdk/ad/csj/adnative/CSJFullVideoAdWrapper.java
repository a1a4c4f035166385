/*
 * Adapts a loaded full-screen video ad to IJumpAdNative by handing the caller's listeners straight
 * to the ad, so the wrapper keeps no listener of its own. setAdInteractionListener wraps the
 * listener, together with the ad and config, in CSJFullVideoInteractionListener.
 * setDownloadListener wraps its listener in DownloadListenerAdapter. showVideoAd reports try_show
 * and then asks the ad to show itself.
 */
package com.sdk.ad.csj.adnative;

import app.ads.AdEventReporter2;
import app.ads.DownloadListenerAdapter;

import adsdk.ProxyActivity;

import android.app.Activity;
import android.os.Bundle;

import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.sdk.ad.base.config.AdSourceConfigBase;
import com.sdk.ad.base.interfaces.IJumpAdNative;
import com.sdk.ad.base.listener.IAdDownloadListener;
import com.sdk.ad.base.listener.IJumpAdStateListener;
import com.sdk.ad.csj.listener.CSJFullVideoInteractionListener;

public class CSJFullVideoAdWrapper implements IJumpAdNative{

    public TTFullScreenVideoAd ad;
    public AdSourceConfigBase config;

    public CSJFullVideoAdWrapper(TTFullScreenVideoAd ad, AdSourceConfigBase config) {
        this.ad = ad;
        this.config = config;
    }

    @Override
    public void setAdInteractionListener(IJumpAdStateListener listener) {
        // With no loaded ad the listener is dropped, and nothing will report this ad's events to
        // it.
        if(ad != null) {
            ad.setFullScreenVideoAdInteractionListener(new CSJFullVideoInteractionListener(ad, listener, config));
        }
    }

    @Override
    public void setDownloadListener(IAdDownloadListener listener) {
        if(ad != null){
            ad.setDownloadListener(new DownloadListenerAdapter(listener));
        }
    }

    @Override
    public boolean supportDownloadListener() {
        // Always true, whatever the ad's interaction type, unlike the draw wrappers.
        return true;
    }

    @Override
    public void showVideoAd(Activity activity, Bundle options) {
        if(ad != null) {
            AdEventReporter2.reportCustomEvent("try_show", config.getSceneId(), config.getAdProvider(), config.getCodeId());
            // The activity passes through ProxyActivity.asActivity before the ad receives it.
            ad.showFullScreenVideoAd(ProxyActivity.asActivity(activity));
        }
    }

    @Override
    public boolean hasShown() {
        // Always false; this wrapper does not track whether the ad was displayed.
        return false;
    }

}
