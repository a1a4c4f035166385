/*
 * Holds one loaded ad for the cache, along with the bookkeeping used to decide whether it may be
 * handed out again. The stored data is the request, the ad object, the source config, a bit-flag
 * state, the add time and the use counters. setAdData stores the request and ad object and derives
 * ecpm. When both are present it sets the loaded bit and notifies the callback, which the full
 * constructor points at AdCacheManager before storing anything. The register*Listeners methods put
 * listeners on listenerProxy and immediately replay the load event if the ad is already loaded.
 * canUse combines expiry, use count, reuse interval and flag bits, and cacheState picks stricter
 * rules for states 1 and 3.
 */
package app.ads;

import android.os.SystemClock;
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
import com.sdk.ad.manager.listener.IAdWholeListenerProxy;

import java.util.List;

public class AdLoadResult {
    /**
     * Passed to AdCacheManager.getCacheDuration for expiry. It also picks the use rules: states 1
     * and 3 allow one use (two for one provider key) and need a 2-second gap between shows, while
     * other states allow up to 10 uses.
     */
    public int cacheState=0;
    public CacheStateChangeListener callback;
    public AdSourceConfigBase sourceConfig;
    /**
     * Measured with SystemClock.elapsedRealtime, so the age checks in isExpired compare against
     * elapsedRealtime and not against the wall clock.
     */
    public long addTime = 0;
    public IAdRequestNative adRequest;
    /**
     * This class only reads useCount and lastShowTime, in isUsedFrequently and isReusedTooFast.
     */
    public int useCount;
    public long lastShowTime;
    // 状态位: 2 已加载, 8 已展示
    public int flags = 1;
    /**
     * Must be set through setListenerProxy before any register*Listeners call, because those
     * methods call it without a null check.
     */
    public IAdWholeListenerProxy listenerProxy;
    public Object adObj;
    public float ecpm=0;
    /**
     * Returned by getSceneId only when neither sourceConfig nor adRequest is present.
     */
    public String sceneId="";

    public AdLoadResult(int cacheState) {
        // Takes the current time as addTime and stores no data. With a null request the loaded bit
        // stays unset and ecpm stays 0.
        this(cacheState, SystemClock.elapsedRealtime(), null, null, null);
    }

    public void setCallback(CacheStateChangeListener listener) {
        callback=listener;
    }

    public void setAdData( AdSourceConfigBase sourceConfig,IAdRequestNative adRequest, Object adObj) {
        this.sourceConfig = sourceConfig;
       this.adRequest = adRequest;
       this.adObj = adObj;
       if (adRequest != null) {
           // For example, a getECpm value of 1500 gives an ecpm of 15.
           ecpm = adRequest.getECpm()/100;
       }
       // Both the request and the ad object are needed before the entry counts as loaded. The
       // callback receives code 2, the same value as the loaded bit.
       if(adRequest != null && adObj!=null) {
           flags |= 2;
           if(callback!=null) {
               callback.onResult(2,this);
           }
       }
    }

    public void setAdRequest( IAdRequestNative adRequest, Object adObj) {
        // Sets sourceConfig to null, so getAdId, getAdSource and getSceneId then read from the
        // request or fall back.
        setAdData(null, adRequest, adObj);
    }


    /**
     * The listener receives adObj cast to List<View>, so this path expects the ad object to be a
     * list of views.
     */
    public void registerViewListeners(AdViewListener l, IAdStateListener listener, IAdDownloadListener dl) {
        listenerProxy.setNormalAdViewListener(l);
        listenerProxy.setStatListener(listener);
        listenerProxy.setDownloadListener(dl);

        // If the ad finished loading before registration, the load event is replayed here, so a
        // late listener still gets it.
        if((flags & 2)==2) {
            if (l != null) {
                l.onLoadedView(adRequest, (List<View>) adObj);
            }
        }

    }

    public void registerInterstitialListeners(IInterstitialAdDataListener l, IAdStateListener listener) {
        listenerProxy.setInterstitialAdDataListener(l);
        listenerProxy.setStatListener(listener);
        if((flags & 2)==2) {
            if (l != null) {
                // Here adObj is cast to IInterstitialAdNative.
                l.onAdLoaded(adRequest, (IInterstitialAdNative) adObj);
            }
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
       if (null == obj || obj.getClass() != AdLoadResult.class) return false;

        // Two results are equal only when they hold the very same ad object instance. A result
        // with a null adObj equals only itself.
        if(adObj!=null) {
            return !(adObj != ((AdLoadResult) obj).adObj);
        }
        return false;
    }

    public void registerJumpListeners(IJumpAdDataListener l, IJumpAdStateListener s) {
        listenerProxy.setJumpAdDataListener(l);
        listenerProxy.setJumpAdStateListener(s);

        if((flags & 2)==2) {
            if (l != null) {
                // Here adObj is cast to IJumpAdNative, and the replay goes to onAdLoadCached
                // rather than a fresh-load callback.
                l.onAdLoadCached(adRequest, (IJumpAdNative) adObj);
            }
        }
    }

    public void registerSplashListener(ISplashAdStateRequestListener l) {
        listenerProxy.setSplashListener(l);
        if((flags & 2)==2) {
            if (l != null) {
                l.onAdLoad(adRequest, adObj);
            }
        }
    }


    public void setListenerProxy(IAdWholeListenerProxy listenerProxy) {
        this.listenerProxy = listenerProxy;
    }

    /**
     * 是否可以使用
     *
     * @return true能使用的,false不能使用的
     */
    public boolean canUse() {
        // The checks run in a fixed order: expiry, use count, reuse gap, shown bit 8, then bit 4,
        // then loaded bit 2, then the initial bit 1. The first check that decides returns.
        if (hasExpired()) {
            if (AdLog.isDebug()) {
                AdLog.d("canUse isExpire true");
            }
            return false;
        }
        if (isUsedFrequently()) {
            if (AdLog.isDebug()) {
                AdLog.d("canUse isUsedFrequently true");
            }
            return false;
        }

        if (isReusedTooFast()) {
            if (AdLog.isDebug()) {
                AdLog.d("canUse isReusedTooFast true");
            }
            return false;
        }
        if ((flags & 8) == 8) {
            if (AdLog.isDebug()) {
                AdLog.d("canUse STATE_SHOWED true");
            }
            return false;
        }
        // With bit 4 set, states 1 and 3 are usable at once. States 0 and 2 are usable only if no
        // view of adObj is attached to a parent. Any other state is rejected.
        if ((flags & 4) == 4) {
            switch (cacheState) {
                case 1:
                case 3:
                    return true;
                case 0:
                case 2:
                    if (adObj == null) {
                        if (AdLog.isDebug()) {
                            AdLog.d("canUse adObj null");
                        }
                        return false;
                    }
                    boolean viewAttached;
                    try {
                        // An ad object that is neither a View nor a list of Views makes
                        // isViewAttached throw, and the entry is then treated as unusable.
                        viewAttached = isViewAttached(adObj);
                    } catch (Exception e) {
                        if (AdLog.isDebug()) {
                            AdLog.w(e.getMessage(), e);
                        }
                        return false;
                    }

                    return !viewAttached;
                default:
                    return false;

            }
        }
        // If the entry is loaded but bit 4 is not set, it stays usable only while the ad object is
        // still held.
        if ((flags & 2) == 2) {
            return adObj != null;
        }

        if ((flags & 1) == 1) {

            return true;
        }


        return false;
    }

    /**
     * Returns true at the first view that has a parent. An empty list returns false. A non-View
     * item throws when it is reached before any attached view, so a list whose first view is
     * attached returns true even if a later item is not a View.
     */
    public final boolean isViewAttached(Object adObj) throws Exception {
        if (adObj instanceof View) {
            View v = (View) adObj;
            return v.getParent() != null;
        } else if (adObj instanceof List) {
            List list = (List) adObj;
            for (Object o : list) {
                if (o instanceof View) {
                    View v = (View) o;
                    if (v.getParent() != null) {
                        return true;
                    }
                }else {
                    throw new Exception("error adObj List item");
                }
            }
            return false;
        } else {
            throw new Exception("error adObj");
        }
    }


    /**
     * 广告id
     */
    public String getAdId() {
        // The request's code id takes precedence over the config's. An empty string is returned
        // when neither is present.
        if (adRequest != null) {
            return adRequest.getCodeId();
        } else if (sourceConfig != null) {
            return sourceConfig.getCodeId();
        }
        return "";
    }

    /**
     * 广告cpm
     */
    public float getEcpm() {
        return ecpm;
    }

    /**
     * 广告cachId
     */
    public String getCacheId() {
        // hashCode is not overridden in this class, so the id comes from the object identity hash.
        return String.valueOf(hashCode());
    }

    /**
     * 广告源
     */
    public String getAdSource() {
        if (adRequest != null) {
            return adRequest.getRealAdSource();
        } else if (sourceConfig != null) {
            return sourceConfig.getAdProvider();
        }
        return "";
    }

    /**
     * 广告场景
     */
    public String getSceneId() {
        // Unlike getAdId and getAdSource, the config is checked before the request here.
        if (sourceConfig != null) {
            return sourceConfig.getSceneId();
        }
        if(adRequest != null) {
            return adRequest.getSceneId();
        }
        return sceneId;
    }

    /**
     * 是否过期
     */
    public boolean isExpired() {
        // A positive expiration timestamp from the request is honoured only after the entry is
        // more than 5 minutes old, and it is compared with wall-clock time. For example, an entry
        // added 6 minutes ago whose timestamp is still in the future is not expired, whatever the
        // cache duration. An entry 3 minutes old is judged by the cache duration for its
        // cacheState.
        if (adRequest != null && adRequest.getExpirationTimestamp() > 0
                && SystemClock.elapsedRealtime() - addTime > 5 * 60 * 1000) {
            return System.currentTimeMillis() > adRequest.getExpirationTimestamp();
        }
        return SystemClock.elapsedRealtime() - addTime >= AdCacheManager.getInstance().getCacheDuration(cacheState);
    }

    /**
     * 是否过期
     */
    public boolean hasExpired() {
        return isExpired();
    }

    /**
     * 使用间隔太短
     */
    public boolean isReusedTooFast() {
        // Only states 1 and 3 have a minimum gap between shows. For example, a lastShowTime 1500
        // ms ago counts as too fast. When lastShowTime is 0 the gap is the whole time since boot,
        // so the check passes.
        if (cacheState != 1 && cacheState != 3) {
            return false;
        }
        return SystemClock.elapsedRealtime() - lastShowTime < 2000;
    }

    /**
     * 是否已经显示
     */
    public boolean isShowed() {
        return (flags & 8) != 0;
    }

    /**
     * 使用次数是否过多
     */
    public boolean isUsedFrequently() {
        if (cacheState == 1 || cacheState == 3) {
            // This provider key gets one extra use in states 1 and 3.
            if (adRequest != null && "gromore".equals(adRequest.getAdProvider())) {
                return useCount >= 2;
            }
            return useCount  >= 1;
        } else {
            return useCount  >= 10;
        }
    }

    @Override
    public String toString() {
        // The "state" field printed here is the flags bit set, not cacheState.
        return "AdCacheData{" +
                "id=" + getCacheId() +
                ", addTime=" + addTime +
                ", state=" + flags +
                ", sceneId=" + getSceneId() +
                ", adId=" + getAdId() +
                ", ecpm=" + getEcpm() +
                '}';
    }

    public AdLoadResult(int cacheState, long addTime, AdSourceConfigBase sourceConfig, IAdRequestNative adRequest, Object adObj) {
        this.cacheState = cacheState;
        this.addTime = addTime;
        // The callback is set before setAdData so that the loaded notification issued during
        // construction reaches AdCacheManager.
        setCallback(AdCacheManager.getInstance());
        setAdData(sourceConfig,adRequest,adObj);
    }

    /**
     * Leaves the callback null, addTime at 0 and flags at 1. setAdData then sets the loaded bit
     * without any notification.
     */
    public AdLoadResult() {

    }



}
