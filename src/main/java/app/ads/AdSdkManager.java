/*
 * Front door for loading ads. Each load method checks for the main thread, refuses when the ad
 * switch is off or the user is VIP, maps the scene id, wraps the caller's listener in an
 * AdLoadListener and hands the request to the AdSdkLibImpl held in adLib. Each method picks one
 * type code, 0 for splash and native, 1 for reward video, 2 for banner and 3 for interstitial, and
 * passes it to AdInfo, SceneIdHelper.convertSceneId and convertContext alike. convertContext ties
 * Activity loads to that Activity's lifecycle so the listener is cancelled when it goes away.
 * Reward video also runs a ten-second timeout on the shared main-thread Handler.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.ViewGroup;

import com.sdk.ad.base.interfaces.IInterstitialAdNative;
import com.sdk.ad.base.interfaces.IJumpAdNative;
import com.sdk.export.ad.AdSdkLibImpl;

public class AdSdkManager {

    public static volatile AdSdkManager instance;

    /**
     * Double-checked locking: the volatile field lets the unsynchronized first check see a fully
     * built instance, and the second check inside the lock stops two threads from each creating
     * one.
     */
    public static AdSdkManager getInstance() {
        if (instance == null) {
            synchronized (AdSdkManager.class) {
                if (instance == null) {
                    instance = new AdSdkManager();
                }
            }
        }
        return instance;
    }


    /**
     * 获取指定广告位的缓存广告数量
     * @param flags 缓存标记（位掩码），只计入全部置位的缓存
     * @param sceneId 场景ID
     */
    public int getCachedAdCount(String sceneId, int flags) {
        // The count comes straight from adLib's ad cache for this scene and flags. hasCachedAd
        // treats any value above zero as cached.
        return adLib.getCachedAdCount(sceneId, flags);
    }

    public final AdLoader adLib;
    /**
     * Bound to the main Looper, so the reward timeout runnable runs on the main thread.
     */
    public final Handler mainHandler;
    /**
     * Both flags are volatile and are read when a load starts; changing either one affects only
     * loads started afterwards.
     */
    public volatile boolean adSwitchOn = true;

    public volatile boolean isVip = false;

    public AdSdkManager() {
        adLib = new AdSdkLibImpl();
        mainHandler = new Handler(Looper.getMainLooper());
    }
    /**
     * For an Activity with a listener, except reward video (type 1), a finishing Activity cancels
     * the listener at once. Otherwise a lifecycle callback is registered; when that Activity is
     * destroyed, or when any Activity is destroyed while it is finishing, the callback unregisters
     * itself and cancels the listener. Type 0 returns the application context, so splash and
     * native loads hold no Activity. Every other type returns the context unchanged, and the
     * Activity casts in the interstitial and reward loaders rely on that.
     */
    public Context convertContext(Context context, int adType, AdLoadListener listener) {
        if (context instanceof Activity && listener != null && adType != 1) {
            if (((Activity) context).isFinishing()) {
                Logger.info("AdSdkManager","convertContext finishing");
                listener.cancel();
            } else {
                Context savedContext = context;
                ((Activity) context).getApplication().registerActivityLifecycleCallbacks(new AdActivityBase() {
                    @Override
                    public void onActivityDestroyed(Activity activity) {
                        if (savedContext.equals(activity) || ((Activity) savedContext).isFinishing()) {
                            Logger.info("AdSdkManager","convertContext onActivityDestroyed");
                            ((Activity) savedContext).getApplication().unregisterActivityLifecycleCallbacks(this);
                            listener.cancel();
                        }
                    }
                });
            }
        }
        return adType == 0 ? context.getApplicationContext() : context;
    }
    public void loadInterstitialAd(Activity context, String sceneId, boolean isRealSceneId, InterstitialAdListener interactionListener) {
        // Off the main thread this throws only in debug builds; in release builds the load
        // continues.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            if (Logger.isDebug()) {
                throw new RuntimeException("load ad need in main thread");
            }
        }
        if (!adSwitchOn || isVip)
        {
            // The refusal is reported through the listener with AdInfo type 3, and nothing is
            // loaded.
            if(interactionListener!=null) interactionListener.onAdError(new AdInfo(3),-687942, "isAdSwitchOn " + adSwitchOn + ",isVip " + isVip);
            return;
        }
        // When isRealSceneId is true, the id is converted for type 3 before it reaches the SDK.
        // The wrapper keeps both the caller's id and the converted one.
        String sdkSceneId = !isRealSceneId ? sceneId : SceneIdHelper.convertSceneId(sceneId, 3);
        if (interactionListener != null) {
            interactionListener.init(context);
        }
        AdLoadListener adLoadWrapper = new AdLoadListener(sceneId, sdkSceneId, interactionListener) {
            @Override
            public void onError(AdInfo adInfo, int code, String message) {
                super.onError(adInfo, code, message);
                if (interactionListener != null)
                    interactionListener.onAdError(adInfo,code, message);
            }
            // After forwarding to the base class and the caller, the wrapper itself shows the ad
            // on the calling Activity.
            @Override
            public void showInterstitial(AdInfo adInfo, IInterstitialAdNative interstitialAd){
                super.showInterstitial(adInfo, interstitialAd);
                if (interactionListener != null) {
                    interactionListener.showInterstitial(adInfo, interstitialAd);
                }
                if (interstitialAd != null) {
                    interstitialAd.show(context, null);
                }
            }
        };
        adLib.loadInterstitialAd(
                (Activity) convertContext(context, 3, adLoadWrapper),
                sdkSceneId,
                adLoadWrapper);
    }

    public void loadRewardVideoAd(final Activity context, final String sceneId, boolean isRealSceneId, final DrawAdListener jumpListener) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            if (Logger.isDebug()) {
                throw new RuntimeException("load ad need in main thread");
            }
        }
        if (!adSwitchOn || isVip)
        {
            if(jumpListener!=null) jumpListener.onAdError(new AdInfo(1),-687942, "isAdSwitchOn " + adSwitchOn + ",isVip " + isVip);
            return;
        }
        String sdkSceneId = !isRealSceneId ? sceneId : SceneIdHelper.convertSceneId(sceneId, 1);
        if (jumpListener != null) {
            jumpListener.onLoadStart(context);
        }

        // 等待超时时间
        int waitTime = 10000;
        // waiting and timedOut coordinate with the timer below. waiting is cleared only by onError
        // and onShow. Once timedOut is set, later onError, onClose and onLoaded calls are
        // swallowed. onShow is not guarded, so a show after a timeout still reaches the base
        // class.
        final AdLoadListener adLoadWrapper = new AdLoadListener(sceneId, sdkSceneId, jumpListener) {

            @Override
            public void onError(AdInfo adInfo, int code, String message) {
                waiting = false;
                if (!timedOut) {
                    super.onError(adInfo, code, message);
                    Log.e("AdSdkManage", "code:" + code + "message:" + message+"requestNative=="+adInfo.toString());
                }
            }

            @Override
            public void onClose(AdInfo adInfo) {
                if (Logger.isDebug())
                    Logger.debug("AdSdkManager", "onAdClose: [requestNative]");
                if (!timedOut) {
                    super.onClose(adInfo);
                }
            }

            @Override
            public void onShow(AdInfo adInfo) {
                super.onShow(adInfo);
                if (Logger.isDebug()) {
                    Logger.debug("AdSdkManager", "onAdShow: [requestNative]");
                }
                waiting = false;
            }

            // A loaded ad is shown straight away on the calling Activity. onLoaded does not clear
            // waiting, so an ad that loads but has not shown within the wait still times out.
            @Override
            public void onLoaded(AdInfo adInfo, IJumpAdNative videoAdNative) {
                if (!timedOut) {
                    if(Logger.isDebug())
                        Logger.debug("AdSdkManager","onAdLoaded: [requestNative, rewardVideoNative]");
                    super.onLoaded(adInfo, videoAdNative);
                    if(videoAdNative!=null)
                        videoAdNative.showVideoAd(context,null);
                }
            }
        };
        // Both flags are set before the timer is posted, so the timer and the overrides start from
        // a known state.
        adLoadWrapper.waiting = true;
        adLoadWrapper.timedOut = false;
        // 广告等待超时通知
        mainHandler.postDelayed(() -> {
            // If neither onError nor onShow has cleared waiting after 10000 ms, the timer reports
            // the error itself. It calls onError before setting timedOut, so the override still
            // sees timedOut as false and passes this timeout error on. Only then is timedOut set,
            // which blocks later callbacks.
            if (adLoadWrapper.waiting) {
                AdInfo adInfo = new AdInfo(1);
                adInfo.sceneId=sceneId;
                adLoadWrapper.onError(adInfo, -7451233, "reward_ad_timeout");
                adLoadWrapper.waiting = false;
                adLoadWrapper.timedOut = true;
            }
        }, waitTime);
        adLib.loadRewardVideoAd(
                (Activity) convertContext(context, 1, adLoadWrapper),
                sdkSceneId,
                adLoadWrapper);
    }

    public void loadSplashAd(Context context, String sceneId, boolean isRealSceneId, AdEventListener2 listener) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            if (Logger.isDebug()) {
                throw new RuntimeException("load ad need in main thread");
            }
        }
        if (!adSwitchOn || isVip)
        {
            if(listener!=null) listener.onError(new AdInfo(0),-687942, "isAdSwitchOn " + adSwitchOn + ",isVip " + isVip);
            return;
        }
        // Splash uses the plain AdLoadListener with no extra handling. Type 0 both converts the
        // scene id and makes convertContext pass the application context.
        String sceneIdT = !isRealSceneId ? sceneId : SceneIdHelper.convertSceneId(sceneId, 0);
        AdLoadListener adLoadWrapper = new AdLoadListener(sceneId, sceneIdT, listener);
        adLib.loadSplashAd(
                convertContext(context, 0, adLoadWrapper),
                sceneIdT,
                adLoadWrapper);
    }

    public void loadNativeAd(Context context, String sceneId, boolean isRealSceneId, AdInteractionListener listener) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            if (Logger.isDebug()) {
                throw new RuntimeException("load ad need in main thread");
            }
        }
        if (!adSwitchOn || isVip)
        {
            if(listener!=null) listener.onAdError(new AdInfo(0),-687942, "isAdSwitchOn " + adSwitchOn + ",isVip " + isVip);
            return;
        }
        // Native uses the same type-0 conversion as splash, so the SDK also receives the
        // application context.
        String sceneIdT = !isRealSceneId ? sceneId : SceneIdHelper.convertSceneId(sceneId, 0);
        AdLoadListener adLoadWrapper = new AdLoadListener(sceneId, sceneIdT, listener);
        adLib.loadNativeAd(
                convertContext(context, 0, adLoadWrapper),
                sceneIdT,
                adLoadWrapper);
    }


    public void loadBannerAd(Context context, String sceneId, boolean isRealSceneId, ViewGroup adContainer, BannerAdListener listener) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            if (Logger.isDebug()) {
                throw new RuntimeException("load ad need in main thread");
            }
        }
        // Banners check only the ad switch, so VIP status does not block them as it does the other
        // loaders.
        if (!adSwitchOn) {
            if(listener!=null) listener.onError(new AdInfo(2),-687942, "isAdSwitchOn false");
            return;
        }
        String sceneIdT = !isRealSceneId ? sceneId : SceneIdHelper.convertSceneId(sceneId, 2);
        AdLoadListener adLoadWrapper = new AdLoadListener(sceneId, sceneIdT, listener);
        // Type 2 is not replaced by the application context, so the SDK gets the original context
        // along with the container and the converted id.
        adLib.showBannerAd(
                convertContext(context, 2, adLoadWrapper),
                sceneIdT,
                adContainer,
                adLoadWrapper);
    }

    /**
     * With the switch off, init returns without starting the SDK. setAdSwitchOn does not call
     * init, so turning the switch on later does not start it.
     */
    public void init(Context context, boolean isDebug) {
        if (!adSwitchOn) {
            if (Logger.isDebug()) {
                Logger.debug("AdSdkManager","init: AdSwitchOff return");
            }
            return;
        }
        adLib.initSdk(context, isDebug,null);
    }

    public void setAdSwitchOn(boolean adSwitchOn) {
        this.adSwitchOn = adSwitchOn;
    }

    public boolean isAdSwitchOn() {
        return adSwitchOn;
    }

    public boolean hasCachedAd(String sceneId) {
        // Flag 2 marks a loaded ad.
        return getCachedAdCount(sceneId, 2) > 0;
    }

    public void setVip(boolean vip) {
        isVip = vip;
    }

}
