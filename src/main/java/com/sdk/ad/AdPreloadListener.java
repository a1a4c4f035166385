/*
 * Preload cache listener that reports analytics events for one preloaded ad and forwards the
 * outcome to the ad slot of the AdLoadTask it serves. Each callback reports an event, runs the
 * base IAdCacheListenerWrapper behaviour, and then notifies cacheRequest.adSlot when one is set.
 */
package com.sdk.ad;

import app.ads.AdCacheManager;
import app.ads.AdEventReporter2;
import app.ads.AdLoadTask;
import app.ads.Logger;

import com.sdk.ad.base.interfaces.IAdRequestNative;
import com.sdk.ad.cache.IAdCacheListenerWrapper;

public class AdPreloadListener extends IAdCacheListenerWrapper {

        protected AdPreloadListener() {
            super(null, 0, null);
        }

        /**
         * Must be assigned before any callback runs, because every override reads it without a
         * null check.
         */
        public AdLoadTask cacheRequest;

        @Override
        public void onError(IAdRequestNative request, int code, String msg) {
            AdEventReporter2.reportCustomEvent("preload_no", cacheRequest.sourceId, "", "");
            super.onError(request, code, msg);
            if (this.cacheRequest.adSlot != null) {
                this.cacheRequest.adSlot.onAdFailed(cacheRequest.sourceId, code);
            }
        }

        @Override
        public void onLoadSuccess(IAdRequestNative request, Object ad) {
            if (Logger.isEnabled()) {
                Logger.debug("AdCacheManager", "preload onLoadSuccess: " + cacheRequest.sourceId + " " + adCache);
            }
            // Provider and code id fall back to empty strings when request is null.
            AdEventReporter2.reportCustomEvent("preload_yes", this.sceneId,
                    request == null ? "" : request.getAdProvider(),
                    request == null ? "" : request.getCodeId());
            super.onLoadSuccess(request, ad);
            if (this.cacheRequest.adSlot != null) {
                // The slot first gets the cache count AdCacheManager reports for this source id,
                // then the adCache held by the base wrapper.
                this.cacheRequest.adSlot.onAdCached(this.cacheRequest.sourceId, AdCacheManager.getInstance().getAdCacheCount(this.cacheRequest.sourceId, 2));
                this.cacheRequest.adSlot.onAdLoaded(this.adCache);
            }
        }

        @Override
        public void onShowEvent(IAdRequestNative request, Object ad) {
            if (Logger.isEnabled()) {
                Logger.debug("AdCacheManager", "preload onAdShow: " + (request == null ? "" : request.getSceneId()) + " " + (request == null ? "" : request.getCodeId()));
            }
            // Like the success event, provider and code id become empty strings for a null
            // request.
            AdEventReporter2.reportCustomEvent("preload_show", cacheRequest.sourceId,
                    request == null ? "" : request.getAdProvider(),
                    request == null ? "" : request.getCodeId());
            super.onShowEvent(request, ad);
        }
    }
