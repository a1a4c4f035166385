/*
 * Serves each ad request from the preloaded ad cache instead of loading on demand. take pulls the
 * scene's cached result and reports a miss, and each load method then checks the cached object's
 * kind before handing it to its listener. info builds the AdInfo passed with each answer, carrying
 * scene and ad type and, when an ad was cached, its source and eCpm. initSdk installs the app's
 * config reader in AdConfigManager before the ad layer loads its app config through it.
 */
package com.sdk.export.ad;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.sdk.ad.AdConfigManager;
import com.sdk.ad.base.interfaces.IInterstitialAdNative;
import com.sdk.ad.base.interfaces.IJumpAdNative;

import java.util.List;

import app.ads.AdCacheManager;
import app.ads.AdInfo;
import app.ads.AdInteractionListener;
import app.ads.AdInteractionListener2;
import app.ads.AdLoadListener;
import app.ads.AdLoadResult;
import app.ads.AdLoader;
import app.ads.AdManager;
import app.ads.AdReaderFactory;
import app.ads.DrawAdListener;
import app.ads.InterstitialAdListener;
import app.ads.ResultCallback;

/**
 * The AdLoader behind AdSdkManager: init sets up the ad layer with the app's reader; each load hands
 * out the scene's best cached ad (the preload fills the cache) or answers an error (-1, "no cache").
 */
public class AdSdkLibImpl implements AdLoader {

    @Override
    public void initSdk(Context context, boolean enableDebug, ResultCallback callback) {
        // The reader must be set before loadAppConfig below, which reads through it.
        AdConfigManager.getInstance().setDefaultAdConfig(AdReaderFactory.createConfigReader(context));
        AdManager.getInstance().initSdk(context.getApplicationContext(), AdConfigManager.getInstance().loadAppConfig(), null);
    }

    private static AdInfo info(String sceneId, int adType, AdLoadResult cache) {
        AdInfo info = new AdInfo(adType);
        info.sceneId = sceneId;
        if (cache != null) {
            info.adProvider = cache.getAdSource();
            info.eCpm = cache.getEcpm();
        }
        return info;
    }

    private static AdLoadResult take(String sceneId, Object listener, int adType) {
        AdLoadResult cache = AdCacheManager.getInstance().useAdCache(sceneId);
        // A miss is reported only to listeners that are also AdLoadListener; others get no answer,
        // and the caller just returns on null.
        if (cache == null && listener instanceof AdLoadListener) {
            ((AdLoadListener) listener).onError(info(sceneId, adType, null), -1, "no cache");
        }
        return cache;
    }

    @Override
    public void loadInterstitialAd(Context activity, String adRequestCode, InterstitialAdListener callback) {
        // Type 3 marks interstitials in the AdInfo; a cached object of another kind is answered as
        // an error that still carries the cache's source and eCpm.
        AdLoadResult cache = take(adRequestCode, callback, 3);
        if (cache == null) return;
        if (cache.adObj instanceof IInterstitialAdNative) {
            callback.showInterstitial(info(adRequestCode, 3, cache), (IInterstitialAdNative) cache.adObj);
        } else {
            callback.onAdError(info(adRequestCode, 3, cache), -1, "not an interstitial");
        }
    }

    @Override
    public void loadNativeAd(Context activity, String adRequestCode, AdInteractionListener listener) {
        AdLoadResult cache = take(adRequestCode, listener, 0);
        // Native ads only announce that the ad is loaded; the ad object itself is not passed on.
        if (cache != null) listener.onAdLoaded(info(adRequestCode, 0, cache));
    }

    @Override
    public void loadRewardVideoAd(Context activity, String adRequestCode, DrawAdListener listener) {
        AdLoadResult cache = take(adRequestCode, listener, 1);
        if (cache == null) return;
        // A video is handed over only when the object is an IJumpAdNative and the listener can
        // take it as an AdLoadListener; otherwise the "not a video" error is sent.
        if (cache.adObj instanceof IJumpAdNative && listener instanceof AdLoadListener) {
            ((AdLoadListener) listener).onLoaded(info(adRequestCode, 1, cache), (IJumpAdNative) cache.adObj);
        } else {
            listener.onAdError(info(adRequestCode, 1, cache), -1, "not a video");
        }
    }

    @Override
    public void loadSplashAd(Context activity, String adRequestCode, AdInteractionListener adInteractionListener) {
        AdLoadResult cache = take(adRequestCode, adInteractionListener, 0);
        if (cache != null) adInteractionListener.onAdLoaded(info(adRequestCode, 0, cache));
    }

    @Override
    public void showBannerAd(Context activity, String adRequestCode, ViewGroup container, AdInteractionListener2 listener) {
        AdLoadResult cache = take(adRequestCode, listener, 2);
        if (cache == null) return;
        AdInfo info = info(adRequestCode, 2, cache);
        // A banner is cached as a list whose first element is a View.
        if (cache.adObj instanceof List && !((List<?>) cache.adObj).isEmpty() && ((List<?>) cache.adObj).get(0) instanceof View) {
            View view = (View) ((List<?>) cache.adObj).get(0);
            // A View can have only one parent, so it is taken out of any earlier container before
            // being added to this one.
            if (view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
            // Clears whatever the container held, so only this banner shows.
            container.removeAllViews();
            container.addView(view);
            listener.onShow(info);
        } else {
            listener.onError(info, -1, "not a banner");
        }
    }

    @Override
    public int getCachedAdCount(String sceneId, int flags) {
        return AdCacheManager.getInstance().getAdCacheCount(sceneId, flags);
    }
}
