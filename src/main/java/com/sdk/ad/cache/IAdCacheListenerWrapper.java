/*
 * Adapts the many SDK ad callbacks to four hooks, onLoadSuccess, onShowEvent, onClickEvent and
 * onCloseEvent, each called before the inherited handling in IAdWholeListenerProxy. When built
 * with a cache entry, it keeps that entry in AdCacheManager in step with the ad. A load stores the
 * request and ad on the entry and adds it to the cache, a show flags it, and an error removes it.
 * With a null entry the hooks do nothing, so subclasses such as the one in AdCacheListManager can
 * react without touching the cache.
 */
package com.sdk.ad.cache;

import app.ads.AdCacheManager;
import app.ads.AdLoadResult;
import app.ads.AdLog;

import android.view.View;

import com.sdk.ad.base.interfaces.IAdRequestNative;
import com.sdk.ad.base.interfaces.IInterstitialAdNative;
import com.sdk.ad.base.interfaces.IJumpAdNative;
import com.sdk.ad.manager.listener.IAdWholeListenerProxy;

import java.util.List;

/**
 * 适配器
 */
public class IAdCacheListenerWrapper extends IAdWholeListenerProxy {
    public String sceneId;
    public AdLoadResult adCache;

    /**
     * functionType is stored in the inherited adPosition field; adCache may be null.
     */
    public IAdCacheListenerWrapper(String sceneId, int functionType, AdLoadResult adCache) {
        this.sceneId = sceneId;
        this.adPosition = functionType;
        this.adCache = adCache;
    }

    @Override
    public void onAdLoad(IAdRequestNative requestAd, View view) {
        // The hook runs before super, so the cache is already updated when the inherited handling
        // runs; every override below keeps that order.
        onLoadSuccess(requestAd, view);
        super.onAdLoad(requestAd, view);
    }

    @Override
    public void onAdClick(IAdRequestNative requestAd) {
        onClickEvent(requestAd, null);
        super.onAdClick(requestAd);
    }

    @Override
    public void onAdCreativeClick(IAdRequestNative requestAd, View view) {
        onClickEvent(requestAd, view);
        super.onAdCreativeClick(requestAd, view);
    }

    @Override
    public void onADClicked(IAdRequestNative requestAd, View view) {
        onClickEvent(requestAd, view);
        super.onADClicked(requestAd, view);
    }

    @Override
    public void onAdLoadCached(IAdRequestNative requestAd, IJumpAdNative ad) {
        onLoadSuccess(requestAd, ad);
        super.onAdLoadCached(requestAd, ad);
    }

    @Override
    public void onADClicked(IAdRequestNative requestAd) {
        onClickEvent(requestAd, null);
        super.onADClicked(requestAd);
    }

    @Override
    public void onAdShow(IAdRequestNative requestAd) {
        onShowEvent(requestAd, null);
        super.onAdShow(requestAd);
    }

    @Override
    public void onAdShow(IAdRequestNative requestAd, View view) {
        onShowEvent(requestAd, view);
        super.onAdShow(requestAd, view);
    }

    @Override
    public void onAdLoaded(IAdRequestNative requestAd, IInterstitialAdNative ad) {
        onLoadSuccess(requestAd, ad);
        super.onAdLoaded(requestAd, ad);
    }

    @Override
    public void onLoadedView(IAdRequestNative requestAd, List<View> adList) {
        onLoadSuccess(requestAd, adList);
        super.onLoadedView(requestAd, adList);
    }

    @Override
    public void onAdClosed(IAdRequestNative requestAd, View view) {
        onCloseEvent(requestAd, view);
        super.onAdClosed(requestAd, view);
    }

    @Override
    public void onAdClose(IAdRequestNative requestAd) {
        onCloseEvent(requestAd, null);
        super.onAdClose(requestAd);
    }

    @Override
    public void onError(IAdRequestNative requestAd, int errorCode, String msg) {
        if (AdLog.isEnabled()) {
            AdLog.log("[IAdCacheListenerWrapper|onError]:" + errorCode + " " + msg);
        }
        // The failed entry is taken out of the scene's cache instead of staying there.
        if (adCache != null) {
            //从缓存中清理掉
            AdCacheManager.getInstance().removeAdCache(sceneId, adCache);
        }
        super.onError(requestAd, errorCode, msg);
    }

    /**
     * Attaches the loaded request and ad to the entry before adding it, so the cache holds a
     * loaded ad; overriding subclasses call super to keep this.
     */
    public void onLoadSuccess(IAdRequestNative requestAd, Object ad) {
        if (adCache != null) {
            adCache.setAdRequest(requestAd, ad);
            if (AdLog.isEnabled()) {
                AdLog.log("[IAdCacheListenerWrapper|onLoadSuccess]addAdCache:" + sceneId + " cache cpm:" + adCache.getEcpm());
            }
            AdCacheManager.getInstance().addAdCache(sceneId, adCache);
        }
    }

    public void onShowEvent(IAdRequestNative requestAd, Object view) {
        if (adCache != null) {
            AdCacheManager.getInstance().addCacheFlag(8, adCache);
        }
    }

    /**
     * Empty hook, like onCloseEvent below, left for subclasses to override.
     */
    public void onClickEvent(IAdRequestNative requestAd, Object view) {

    }


    public void onCloseEvent(IAdRequestNative requestAd, Object view) {
    }


    /**
     * Only logs; AdCacheListManager calls it when the scene's cache is already full and no request
     * is made.
     */
    public void onCacheFull(String sceneId) {
        if (AdLog.isEnabled()) {
            AdLog.log("[IAdCacheListenerWrapper|onCacheFull]sceneId:" + sceneId + ", no need load cache!");
        }
    }
}
