/*
 * Wraps a scene's cache listener so that load, show, click, close, icon and detail events are
 * reported. A load posts noShowCheck to the main handler two seconds ahead, and a show cancels it.
 * If the check finds the ad still unshown, it reports the miss and may hand the ad to
 * AdCacheManager, setting addedToCache so that a later show counts as a reshow. clickReported
 * keeps ArpuTracker's click record to one per wrapper.
 */
package com.sdk.ad.manager.listener;

import app.ads.AdCacheManager;
import app.ads.ActionReporter;
import app.ads.AdSceneConfig;
import app.ads.AppContextHolder;
import com.sdk.ad.AdConfigManager;
import app.ads.AdEventReporter2;
import app.ads.AdLoadResult;
import app.ads.AdLog;
import app.ads.AdSdkLogger;
import app.ads.ArpuTracker;
import app.ads.ActivityUtils;
import app.ads.PrefsProvider;

import adsdk.InstallLaunchReceiver;

import android.app.Activity;
import android.view.View;

import com.sdk.ad.base.interfaces.IAdRequestNative;
import com.sdk.ad.cache.IAdCacheListenerWrapper;

public class BaseAdWholeListenerWrapper extends IAdCacheListenerWrapper {

   // 是否已因未展示而加入缓存
   public boolean addedToCache = false;

   // 是否已上报点击
   public boolean    clickReported = false;

   // 请求返回后一段时间内未展示时，按价格判断是否加入缓存
   public Runnable noShowCheck = new Runnable() {
      // Runs on the main handler; does nothing if no AdLoadResult exists or the ad was shown in
      // the meantime.
      @Override
      public void run() {
         if (adCache != null) {
            if (!adCache.isShowed()) {
               if (AdSdkLogger.enabled) {
                  AdLog.debug(sceneId + " \u6b63\u5e38\u8bf7\u6c42\u6709\u8fd4\u56de\uff0c\u51e0\u79d2\u5185\u6ca1\u6709show " + adCache);
               }

               Activity topActivity = ActivityUtils.getTopActivity();
               String place = topActivity == null ? "unknown" : (topActivity.getClass().getSimpleName());
               AdEventReporter2.reportNativeAdError("return_no_show", adCache.adRequest, place, null);

               // Compares the value ArpuTracker returns for the ad id and eCPM with the position's
               // threshold; the test is inclusive, so 0.5 against a threshold of 0.5 caches the ad
               // and 0.4 does not.
               float arpu = ArpuTracker.getInstance().getCachedFloat(adCache.getAdId(), adCache.getEcpm());
               if (arpu >= PrefsProvider.getInstance().getCacheThreshold(adPosition)) {
                  AdEventReporter2.reportNativeAdError("return_add_cache", adCache.adRequest, place, null);
                  addedToCache = true;
                  AdCacheManager.getInstance().addAdCache(sceneId, adCache);
                  if (AdSdkLogger.enabled) {
                     AdLog.debug(sceneId + " \u6b63\u5e38\u8bf7\u6c42\uff0c\u5148\u6dfb\u52a0\u5230\u7f13\u5b58 " + adCache);
                  }
               }
            }
         }
      }
   };

   public BaseAdWholeListenerWrapper(String sceneId, int position, AdLoadResult adCache) {
      super(sceneId, position, adCache);
   }

   //region f 处理回调

   @Override
   public void onLoadSuccess(IAdRequestNative adRequest, Object cache) {
      // Keeps any AdLoadResult passed to the constructor; only builds one, bound to this request
      // and to this wrapper as its listener proxy, when none exists.
      if(adCache == null) {
         adCache = new AdLoadResult(adPosition);
         adCache.setAdRequest(adRequest, cache);
         adCache.setListenerProxy(this);
      }
      // Each load posts the check again; removeCallbacks in onShowEvent clears every pending post
      // of this runnable.
      AdCacheManager.getInstance().getMainHandler().postDelayed(noShowCheck, 2000);
   }

   @Override
   public void onShowEvent(IAdRequestNative adRequest, Object adInfo) {
      super.onShowEvent(adRequest, adInfo);

      // addedToCache marks an ad that was cached after the two-second miss, so showing it now
      // counts as a reshow.
      if (addedToCache && adCache != null) {
         AdEventReporter2.reportNativeAdError("return_reshow", adCache.adRequest, null, null);
      }

      AdCacheManager.getInstance().getMainHandler().removeCallbacks(noShowCheck);
      // eCPM is divided by 100 for the action report, so 1500 is sent as 15.0.
      ActionReporter.getInstance().reportAdEvent(adRequest.getCodeId(), String.valueOf(adPosition), adRequest.getRealAdSource(), adRequest.getECpm() / 100f, adRequest.getAdExtraInfo(), "pv", sceneId);

      AdEventReporter2.reportNativeAd("show", adRequest);
   }

   // a click counts on the scene's current rule (its click caps and rotation)
   public void handleClick() {
      // A missing scene config means the click is not counted against any scene rule.
      AdSceneConfig sceneConfig = AdConfigManager.getInstance().getAdSceneConfig(AppContextHolder.getContext(), sceneId);
      if (sceneConfig != null) {
         sceneConfig.markCurrentClicked();
      }
   }

   @Override
   public void onClickEvent(IAdRequestNative adRequest, Object adInfo) {
      super.onClickEvent(adRequest, adInfo);
      handleClick();
      ActionReporter.getInstance().reportAdEvent(adRequest.getCodeId(), String.valueOf(adPosition), adRequest.getRealAdSource(), adRequest.getECpm() / 100f, adRequest.getAdExtraInfo(), "click", sceneId);

      AdEventReporter2.reportNativeAd("click", adRequest);
      // Every click, not just the first, extends the pending window of InstallLaunchReceiver.
      InstallLaunchReceiver.extendPendingWindow();
      // 只上报一次 ArpuTracker 点击
      if (!clickReported) {
         clickReported = true;
         ArpuTracker.getInstance().recordAdClick(
                 adRequest.getCodeId(),
                 String.valueOf(adPosition),
                 adRequest.getRealAdSource(),
                 adRequest.getECpm() / 100f,
                 adRequest.getAdExtraInfo(),
                 null);
      }
   }

   @Override
   public void onIconClick(IAdRequestNative adRequest, View view) {
      // Icon and detail events report before calling super, while show, click and close call super
      // first.
      AdEventReporter2.reportNativeAd("icon_click", adRequest);
      super.onIconClick(adRequest, view);
   }

   @Override
   public void onCloseEvent(IAdRequestNative adRequest, Object adInfo) {
      super.onCloseEvent(adRequest, adInfo);

      AdEventReporter2.reportNativeAd("close", adRequest);
   }

   @Override
   public void onDetailShow(IAdRequestNative adRequest, View view) {
      AdEventReporter2.reportNativeAd("detail_show", adRequest);
      super.onDetailShow(adRequest, view);
   }

   @Override
   public void onDetailClick(IAdRequestNative adRequest, View view) {
      AdEventReporter2.reportNativeAd("detail_click", adRequest);
      super.onDetailClick(adRequest, view);
   }

   //endregion
}
