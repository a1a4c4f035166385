/*
 * Acts as one listener that an ad request can be given for every ad type. It fans each callback
 * out to whichever typed listeners are set and drops the callback when the matching one is null.
 * Each constructor fills only the listeners its ad type needs, and the setters can fill others
 * afterwards. Some callbacks reach several listeners: onError goes to the normal, splash,
 * interstitial and jump data listeners in that order, onAdShow with a view goes to both the stat
 * and splash listeners, and onVideoComplete goes to the jump state listener before the stat
 * listener.
 */
package com.sdk.ad.manager.listener;

import app.ads.AbstractAdRequest;

import android.os.Bundle;
import android.view.View;

import com.sdk.ad.base.config.AdSourceConfigBase;
import com.sdk.ad.base.interfaces.IAdRequestNative;
import com.sdk.ad.base.interfaces.IInterstitialAdNative;
import com.sdk.ad.base.interfaces.IJumpAdNative;
import com.sdk.ad.base.listener.AdViewListener;
import com.sdk.ad.base.listener.IAdDownloadListener;
import com.sdk.ad.base.listener.IAdStateListener;
import com.sdk.ad.base.listener.IInterstitialAdDataListener;
import com.sdk.ad.base.listener.IJumpAdDataListener;
import com.sdk.ad.base.listener.IJumpAdStateListener;
import com.sdk.ad.base.listener.ISplashAdStateRequestListener;

import java.util.List;

public class IAdWholeListenerProxy extends AbstractAdRequest implements AdViewListener, IAdStateListener, ISplashAdStateRequestListener<View>, IInterstitialAdDataListener, IJumpAdDataListener, IJumpAdStateListener, IAdDownloadListener {

   //region f
   public AdViewListener normalAdViewListener;
   /**
    * Each listener field is public and may be null; every forwarding method checks its target
    * before calling.
    */
   public IAdStateListener statListener;
   /**
    * Raw type, so any ISplashAdStateRequestListener fits, whatever its view type parameter.
    */
   public ISplashAdStateRequestListener splashListener;
   public IInterstitialAdDataListener interstitialAdDataListener;
   public IJumpAdDataListener jumpAdDataListener;

   public IJumpAdStateListener jumpAdStateListener;
   public IAdDownloadListener downloadListener;
   // the ad type of the request (AdCacheListManager's types)
   public int adPosition;
   /**
    * Each setter ignores this proxy itself, because storing it would make a forwarded callback
    * call the same method on the proxy again and recurse without end. Passing null is accepted and
    * clears the slot.
    */
   public void setNormalAdViewListener(AdViewListener listener) {
      if(listener == this) {
         return;
      }
      normalAdViewListener = listener;
   }
   public void setDownloadListener(IAdDownloadListener listener) {
      if(listener == this) {
         return;
      }
      downloadListener = listener;
   }

   public void setStatListener(IAdStateListener listener) {
      if(listener == this) {
         return;
      }
      statListener = listener;
   }

   public void setInterstitialAdDataListener(IInterstitialAdDataListener listener) {
      if(listener == this) {
         return;
      }
      interstitialAdDataListener = listener;
   }

   public void setJumpAdDataListener(IJumpAdDataListener listener) {
      if(listener == this) {
         return;
      }
      jumpAdDataListener = listener;
   }

   public void setJumpAdStateListener(IJumpAdStateListener listener) {
      if(listener == this) {
         return;
      }
      jumpAdStateListener = listener;
   }

   public void setSplashListener(ISplashAdStateRequestListener listener) {
      if(listener == this) {
         return;
      }
      splashListener = listener;
   }

   /**
    * Clears only the normal, interstitial and jump data listeners; the stat, splash, jump state
    * and download listeners stay attached and keep receiving events.
    */
   public void clearListeners() {
      normalAdViewListener = null;
      interstitialAdDataListener = null;
      jumpAdDataListener = null;
   }

   @Override
   public String toString() {
      // Lists every listener slot and prints null for unset ones, which shows which slots are
      // filled.
      return "IAdWholeListenerProxy{" +
              "normalAdViewListener=" + normalAdViewListener +
              ", statListener=" + statListener +
              ", splashListener=" + splashListener +
              ", interstitialAdDataListener=" + interstitialAdDataListener +
              ", jumpAdDataListener=" + jumpAdDataListener +
              ", jumpAdStateListener=" + jumpAdStateListener +
              ", downloadListener=" + downloadListener +
              '}';
   }
   //endregion

   //region f loader
   public IAdWholeListenerProxy() {

   }
   //endregion

   //region f normal
   public IAdWholeListenerProxy(AdViewListener normalAdViewListener,
                                IAdStateListener statListener,
                                IAdDownloadListener downloadListener) {
      // Normal ads need the view, stat and download listeners; the other slots start null.
      setNormalAdViewListener(normalAdViewListener);
      setStatListener(statListener);
      setDownloadListener(downloadListener);
   }
   //endregion


   //region f splash
   public IAdWholeListenerProxy(ISplashAdStateRequestListener listener) {
      // Only the splash slot is filled, so stat-only events such as onAdClosed are dropped unless
      // setStatListener is called later.
      setSplashListener(listener);
   }
   //endregion


   //region f interstitial
   public IAdWholeListenerProxy(IInterstitialAdDataListener interstitialAdDataListener ,
                                IAdStateListener statListener) {
      // Interstitial ads get load results through the data listener and show and click events
      // through the stat listener.
      setInterstitialAdDataListener(interstitialAdDataListener);
      setStatListener(statListener);
   }
   //endregion

   //region f vedioJump
   public IAdWholeListenerProxy(IJumpAdDataListener jumpAdDataListener ,
                                IJumpAdStateListener jumpAdStateListener) {
      // Jump ads use a data listener for loads and a state listener for playback, reward and close
      // events; onVideoComplete also reaches statListener if it is set later.
      setJumpAdDataListener(jumpAdDataListener);
      setJumpAdStateListener(jumpAdStateListener);
   }
   //endregion

   //region f IAdStateListener
   @Override
   public void onAdShow(IAdRequestNative adRequest, View adView) {
      // A show with a view goes to both the stat and splash listeners, so when both are set each
      // of them receives it.
      if(statListener != null) {
         statListener.onAdShow(adRequest, adView);
      }
      if(splashListener != null) {
         splashListener.onAdShow(adRequest, adView);
      }
   }


   @Override
   public void onADClicked(IAdRequestNative adRequest, View view) {
      // The overload with a view serves IAdStateListener; the view-less onADClicked below serves
      // the splash listener only.
      if(statListener != null) {
         statListener.onADClicked(adRequest, view);
      }
   }

   @Override
   public void onAdClosed(IAdRequestNative adRequest, View adView) {
      if(statListener != null) {
         statListener.onAdClosed(adRequest, adView);
      }
   }

   @Override
   public void onAdCreativeClick(IAdRequestNative adRequest, View adView) {
      if(statListener != null) {
         statListener.onAdCreativeClick(adRequest, adView);
      }
   }

   @Override
   public void onDetailClick(IAdRequestNative adRequest, View adView) {
      if(statListener != null) {
         statListener.onDetailClick(adRequest, adView);
      }
   }

   @Override
   public void onDetailShow(IAdRequestNative adRequest, View adView) {
      if(statListener != null) {
         statListener.onDetailShow(adRequest, adView);
      }
   }

   @Override
   public void onDislikeItemSelected(IAdRequestNative adRequest, int position, String value) {
      if(statListener != null) {
         statListener.onDislikeItemSelected(adRequest, position, value);
      }
   }

   @Override
   public void onIconClick(IAdRequestNative adRequest, View view) {
      if(statListener != null) {
         statListener.onIconClick(adRequest, view);
      }
   }

   @Override
   public void onVideoComplete(IAdRequestNative adRequest) {
      // The jump state listener hears of completion before the stat listener.
      if(jumpAdStateListener != null) {
         jumpAdStateListener.onVideoComplete(adRequest);
      }
      if(statListener != null) {
         statListener.onVideoComplete(adRequest);
      }
   }
   //endregion


   //region f SplashAdStateRequestListener
   @Override
   public void onStartRequest(AdSourceConfigBase config) {
      // Splash-only events from here on go to splashListener alone.
      if(splashListener != null) {
         splashListener.onStartRequest(config);
      }
   }

   @Override
   public void onNodeFailed(IAdRequestNative adRequest, int errorCode, String message) {
      if(splashListener != null) {
         splashListener.onNodeFailed(adRequest, errorCode, message);
      }
   }

   @Override
   public void onAdLoad(IAdRequestNative adRequest, View view) {
      if(splashListener != null) {
         splashListener.onAdLoad(adRequest, view);
      }
   }

   @Override
   public void onADClicked(IAdRequestNative adRequest) {
      if(splashListener != null) {
         splashListener.onADClicked(adRequest);
      }
   }

   @Override
   public void onAdSkip(IAdRequestNative adRequest) {
      // Skip, time-over and dismiss are splash-only and reach no other listener.
      if(splashListener != null) {
         splashListener.onAdSkip(adRequest);
      }
   }

   @Override
   public void onAdTimeOver(IAdRequestNative adRequest) {
      if(splashListener != null) {
         splashListener.onAdTimeOver(adRequest);
      }
   }

   @Override
   public void onADDismissed(IAdRequestNative adRequest) {
      if(splashListener != null) {
         splashListener.onADDismissed(adRequest);
      }
   }
   //endregion

   //region f AdViewListener
   @Override
   public void onLoadedView(IAdRequestNative adRequest, List<View> views) {
      // Loaded views reach only the normal listener; no other slot is told about a view load.
      if(normalAdViewListener != null) {
         normalAdViewListener.onLoadedView(adRequest, views);
      }
   }

   @Override
   public void onError(IAdRequestNative adRequest, int errorCode, String message) {
      // 普通Ad
      if(normalAdViewListener != null) {
         // Errors fan out to all four data-side listeners, so an error reaches every ad type that
         // has a listener set; the stat, jump state and download listeners are not told.
         normalAdViewListener.onError(adRequest, errorCode, message);
      }
      // 开屏
      if(splashListener != null) {
         splashListener.onError(adRequest, errorCode, message);
      }
      // 插屏
      if(interstitialAdDataListener != null) {
         interstitialAdDataListener.onError(adRequest, errorCode, message);
      }

      // 跳转视频加载
      if(jumpAdDataListener != null) {
         jumpAdDataListener.onError(adRequest, errorCode, message);
      }
   }
   //endregion

   //region f IInterstitialAdDataListener
   @Override
   public void onAdLoaded(IAdRequestNative adRequest, IInterstitialAdNative iInterstitialAdNative) {
      // Interstitial load results reach only interstitialAdDataListener.
      if(interstitialAdDataListener != null) {
         interstitialAdDataListener.onAdLoaded(adRequest, iInterstitialAdNative);
      }
   }
   //endregion

   //region f IJumpAdDataListener

   @Override
   public void onAdLoadCached(IAdRequestNative adRequest, IJumpAdNative ad) {
      if(jumpAdDataListener != null) {
         // A cached jump ad reaches only jumpAdDataListener.
         jumpAdDataListener.onAdLoadCached(adRequest, ad);
      }
   }
   //endregion

   //region f IJumpAdStateListener
   @Override
   public void onAdShow(IAdRequestNative adRequest) {
      // The view-less onAdShow belongs to IJumpAdStateListener and, unlike the two-argument
      // overload, skips the stat and splash listeners.
      if(jumpAdStateListener != null) {
         jumpAdStateListener.onAdShow(adRequest);
      }
   }

   @Override
   public void onSkippedVideo(IAdRequestNative adRequest) {
      if(jumpAdStateListener != null) {
         jumpAdStateListener.onSkippedVideo(adRequest);
      }
   }

   @Override
   public void onAdClick(IAdRequestNative adRequest) {
      // onAdClick is the jump state path; clicks here do not reach statListener.
      if(jumpAdStateListener != null) {
         jumpAdStateListener.onAdClick(adRequest);
      }
   }

   @Override
   public void onReward(IAdRequestNative adRequest, boolean verify, Bundle bundle) {
      // verify and bundle are passed through unchanged; the proxy does not inspect the reward.
      if(jumpAdStateListener != null) {
         jumpAdStateListener.onReward(adRequest, verify, bundle);
      }
   }


   @Override
   public void onAdClose(IAdRequestNative adRequest) {
      // A close from a jump ad goes only to the jump state listener; onAdClosed with a view is the
      // stat path.
      if(jumpAdStateListener != null) {
         jumpAdStateListener.onAdClose(adRequest);
      }
   }
   //endregion

   //region f IAdDownloadListener
   @Override
   public void onDownloadStart(Bundle bundle) {
      // Download callbacks go only to downloadListener, which is filled only by the normal-ad
      // constructor or by setDownloadListener.
      if(downloadListener != null) {
         downloadListener.onDownloadStart(bundle);
      }
   }


   @Override
   public void onDownloadFinished(Bundle bundle) {
      if(downloadListener != null) {
         downloadListener.onDownloadFinished(bundle);
      }
   }

   @Override
   public void onDownloadContinued(Bundle bundle) {
      if(downloadListener != null) {
         downloadListener.onDownloadContinued(bundle);
      }
   }

   @Override
   public void onDownloadFailed(Bundle bundle) {
      if(downloadListener != null) {
         downloadListener.onDownloadFailed(bundle);
      }
   }

   @Override
   public void onDownloadCanceled(Bundle bundle) {
      if(downloadListener != null) {
         downloadListener.onDownloadCanceled(bundle);
      }
   }
   @Override
   public void onDownloadPaused(Bundle bundle) {
      if(downloadListener != null) {
         downloadListener.onDownloadPaused(bundle);
      }
   }
   @Override
   public void onApkInstalled(String pkgName, Bundle extraData) {
      if(downloadListener != null) {
         // onApkInstalled and onDownloadProgress go to the same listener and pass the package name
         // or progress value through as given.
         downloadListener.onApkInstalled(pkgName, extraData);
      }
   }

   @Override
   public void onDownloadProgress(int progress, Bundle extraData) {
      if(downloadListener != null) {
         downloadListener.onDownloadProgress(progress, extraData);
      }
   }
   //endregion


}
