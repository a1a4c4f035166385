/*
 * Decides per scene whether to fetch more ads into the cache held by AdCacheManager, and runs the
 * fetch. requestAd and requestAdWithListener wait for AdInitQueue if it has not flushed.
 * startRequestWithListener then moves the work onto the AdCacheManager executor, where the cache
 * size and a fetched entry are checked and the ad type picks a team request class. An inner
 * listener turns the outcome into callbacks, events and possible follow-up requests. Three maps
 * keyed by scene id hold request counts, start times and cold-start flags shared by all of this.
 */
package com.sdk.ad.cache;

import app.ads.ActionReporter;
import app.ads.ActivityUtils;
import app.ads.AdCacheManager;
import app.ads.AdEventReporter2;
import app.ads.AdInitQueue;
import app.ads.AdLoadResult;
import app.ads.AdLog;
import app.ads.AdSceneConfig;
import app.ads.AdStrategyManager;
import app.ads.AdTeamRequestManager;
import app.ads.AppContextHolder;
import app.ads.DebugConfig;

import android.content.Context;
import android.text.TextUtils;
import android.widget.FrameLayout;

import com.sdk.ad.base.interfaces.IAdRequestNative;
import com.sdk.ad.manager.team.BannerAdTeamRequestImp;
import com.sdk.ad.manager.team.InterstitialAdTeamRequestImp;
import com.sdk.ad.manager.team.NormalAdTeamRequestImp;
import com.sdk.ad.manager.team.SplashAdTeamRequestImp;
import com.sdk.ad.manager.team.VideoAdTeamRequestDataImp;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class AdCacheListManager {
    /**
     * Created lazily by getInstance with double-checked locking; volatile makes the fully built
     * instance visible to other threads.
     */
    public static volatile AdCacheListManager instance = null;
    /**
     * Incremented only when a team request is actually started, not when the cache is full, the
     * config is missing or the ad type is unknown.
     */
    public Map<String, Integer> requestCounts = new HashMap<>();  //请求次数
    /**
     * Holds the start time of a scene's request while it runs, and is reset to 0 when its result
     * is reported.
     */
    public Map<String, Long> lastRequestTimes = new HashMap<>();
    /**
     * Absent or true means the scene has not had its first team result yet; reportColdStart sets
     * it to false.
     */
    public Map<String, Boolean> coldStartFlags = new HashMap<>();

    public AdCacheListManager() {

    }

    public static AdCacheListManager getInstance() {
        if (instance == null) {
            synchronized (AdCacheListManager.class) {
                if (instance == null) {
                    instance = new AdCacheListManager();
                }
            }
        }
        return instance;
    }

    /**
     * Target number of cached ads before new requests stop; falls back to 4 when the scene has no
     * config.
     */
    public int getMaxCacheCount(AdSceneConfig sceneConfig) {
        if (sceneConfig != null) {
            return sceneConfig.getSupplySize();
        }
        return 4;
    }

    /**
     * Compared against a cached entry's eCPM multiplied by 100, so the default 8000 requires an
     * eCPM of at least 80.
     */
    public float getMinCpm(AdSceneConfig sceneConfig) {
        if (sceneConfig != null) {
            return sceneConfig.getSupplyCpm();
        }
        return 8000;
    }

    /**
     * Returns the number of started requests recorded for the scene, not the number of cached ads;
     * 0 for a scene never requested.
     */
    public int getCacheCount(String sceneId) {
        if (requestCounts.containsKey(sceneId)) {
            return requestCounts.get(sceneId);
        }
        return 0;
    }


    /**
     * 请求广告
     * @param context
     * @param event 事件类型
     * @param sceneId 场景id
     */
    public void requestAd(final Context context, final String event, final String sceneId) {
        // Before the init queue has flushed, the request is wrapped in a task for whenReady; that
        // task starts the request when isDone is called and returns true.
        if (AdInitQueue.getInstance().isFlushed()) {
            startRequest(context, event, sceneId);
        } else {
            AdInitQueue.getInstance().whenReady(new AdInitQueue.InitTask() {
                @Override
                public boolean isDone() {
                    startRequest(context, event, sceneId);
                    return true;
                }

            });
        }
    }

    public void requestAdWithListener(final Context context, final String event, final String sceneId, final IAdCacheListenerWrapper listener) {
        if (AdInitQueue.getInstance().isFlushed()) {
            startRequestWithListener(context, event, sceneId, listener);
        } else {
            AdInitQueue.getInstance().whenReady(new AdInitQueue.InitTask() {
                @Override
                public boolean isDone() {
                    startRequestWithListener(context, event, sceneId, listener);
                    return true;
                }

            });
        }
    }


    public final void startRequest(final Context context, final String event, final String sceneId) {
        startRequestWithListener(context, event, sceneId, null);
    }

    /**
     * The cache checks and the request run on the AdCacheManager executor, while the request
     * action is reported at once on the calling thread, even if the task later stops early.
     */
    public final void startRequestWithListener(final Context context, final String event, final String sceneId, final IAdCacheListenerWrapper listener) {
        AdCacheManager.getInstance().getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                AdSceneConfig sceneConfig = AdStrategyManager.getInstance(context).getSceneConfig(sceneId);
                //请求次数
                int reqCount = requestCounts.get(sceneId) == null ? 0 : requestCounts.get(sceneId);
                int adCacheCount = AdCacheManager.getInstance().getAdCacheCount(sceneId, 2);//当前已有的缓存
                AdLoadResult maxCpmCache = AdCacheManager.getInstance().takeAdCache(sceneId, false);
                if (DebugConfig.enabled) {
                    AdLog.log(String.format(Locale.getDefault(), "[AdCacheListManager|startTeamRequestImpl]" + "sceneId:" + sceneId +
                                    ", startTeamTask，次数=[%s]，已缓存个数=[%s]",
                            reqCount, adCacheCount));
                    if (maxCpmCache != null) {
                        AdLog.log("[AdCacheListManager|startTeamRequestImpl]" + "sceneId:" + sceneId + " ,maxCpmCache:" + maxCpmCache);
                    }
                }
                // Stops when the cache is at its target size and the fetched entry clears the
                // minimum. With no config, 4 cached ads and an eCPM of 85 give 8500 >= 8000, so
                // onCacheFull fires; an eCPM of 70 gives 7000 and a new request goes ahead. A null
                // entry never counts as full.
                if (adCacheCount >= getMaxCacheCount(sceneConfig) && (maxCpmCache != null && maxCpmCache.getEcpm() * 100 >= getMinCpm(sceneConfig))) {
                    if (DebugConfig.enabled) {
                        AdLog.log(String.format(Locale.getDefault(), "[AdCacheListManager|startTeamRequestImpl]" +
                                "sceneId:" + sceneId + ", 结束，当前容量>=4，且第一个广告CPM>=80", adCacheCount, maxCpmCache));
                    }
                    if (listener != null) {
                        listener.onCacheFull(sceneId);
                    }
                    return;
                }


                // team_start is reported before the config check, so a scene without config still
                // logs a start and then gets onError.
                AdEventReporter2.reportCustomEvent("team_start", sceneId, null, event);
                final long reqStart = System.currentTimeMillis();

                // Tells the request class whether the scene already had cached ads: 0 for none, 1
                // otherwise.
                int adCacheFlag = adCacheCount == 0 ? 0 : 1;
                if (sceneConfig == null) {
                    if (listener != null) {
                        listener.onError(null, -1, "no config for " + sceneId);
                    }
                    return;
                }

                int adType = sceneConfig.getAdType();
                //请求结束等待
                final IAdCacheListenerWrapper requestListener = new IAdCacheListenerWrapper(sceneId, adType, null) {
                    @Override
                    public void onLoadSuccess(IAdRequestNative requestAd, Object ad) {
                        clearListeners();
                        super.onLoadSuccess(requestAd, ad);
                        if (AdLog.isEnabled()) {
                            String logInfo = String.format(Locale.getDefault(), "[AdCacheListManager|startTeamRequestImpl|onLoadSuccess]" +
                                            event + "_AdCacheListManager_" + sceneId +
                                            " startTeamTask 结束，有返回，耗时=[%s]，缓存队列个数=[%s]，在前台=[%s]，缓存都是bid=[%s]",
                                    System.currentTimeMillis() - reqStart,
                                    AdCacheManager.getInstance().getAdCacheCount(sceneId, 2),
                                    ActivityUtils.isMainProcess(AppContextHolder.getContext()), hasOnlyBiddingAds(sceneId));
                            AdLog.log(logInfo);
                        }
                        // Success is judged by the cache count after the load: with nothing
                        // cached, the caller gets onError with "cache null" instead of
                        // onLoadSuccess.
                        int currentCount = AdCacheManager.getInstance().getAdCacheCount(sceneId, 2);
                        if (currentCount > 0) {
                            if (listener != null) {
                                listener.onLoadSuccess(requestAd, ad);
                            }
                        } else {
                            if (listener != null) {
                                listener.onError(requestAd, -1, "cache null");
                            }
                        }
                        reportTeamResult(currentCount, true);
                    }

                    @Override
                    public void onError(IAdRequestNative requestAd, int errorCode, String msg) {
                        clearListeners();
                        if (DebugConfig.enabled) {
                            String logInfo = String.format(Locale.getDefault(), "[AdCacheListManager|startTeamRequestImpl|onError]" +
                                            event + "_AdCacheListManager_" + sceneId +
                                            " startTeamTask 结束，没广告，耗时=[%s]，缓存队列个数=[%s]，在前台=[%s]，缓存都是bid=[%s]",
                                    System.currentTimeMillis() - reqStart,
                                    AdCacheManager.getInstance().getAdCacheCount(sceneId, 2),
                                    ActivityUtils.isMainProcess(AppContextHolder.getContext()),
                                    hasOnlyBiddingAds(sceneId));
                            AdLog.log(logInfo);
                        }
                        super.onError(requestAd, errorCode, msg);
                        int currentCount = AdCacheManager.getInstance().getAdCacheCount(sceneId, 2);
                        if (listener != null) {
                            listener.onError(requestAd, errorCode, msg);
                        }
                        reportTeamResult(currentCount, false);
                    }

                    @Override
                    public void onShowEvent(IAdRequestNative requestAd, Object ad) {
                        super.onShowEvent(requestAd, ad);
                        AdSceneConfig sceneConfig = AdStrategyManager.getInstance(context).getSceneConfig(sceneId);
                        // When the scene config asks for it, each shown ad starts another request
                        // to refill the cache.
                        if (sceneConfig != null && sceneConfig.isNextPv()) {
                            requestAd(context, "onAdShow", sceneId);
                        }
                    }

                    // Acts only while the scene's flag is absent or true, which is the first team
                    // result; if that result left ads in the cache and the config has isNextFast,
                    // one more request starts at once.
                    public final void reportColdStart(int currentCount) {
                        Boolean isFirst = coldStartFlags.get(sceneId);
                        if (isFirst == null || isFirst.booleanValue()) {
                            coldStartFlags.put(sceneId, Boolean.FALSE);
                            AdSceneConfig sceneConfig = AdStrategyManager.getInstance(context).getSceneConfig(sceneId);
                            if (currentCount > 0 && sceneConfig != null && sceneConfig.isNextFast()) {
                                requestAd(context, "ColdFirst", sceneId);
                            }
                        }

                    }

                    public final void reportTeamResult(int currentCount, boolean success) {
                        // Builds the event name from success, whether all cached ads are bidding,
                        // and the cache count; for example, team_true_false_3 is a success leaving
                        // three entries that are not all bidding.
                        String eventId = String.format("team_%s_%s_%s", success, hasOnlyBiddingAds(sceneId), currentCount);
                        AdEventReporter2.reportCustomEvent(eventId, sceneId, null, event);
                        lastRequestTimes.put(sceneId, 0L);
                        reportColdStart(currentCount);
                    }
                };


                AdTeamRequestManager requestAdManager = null;
                // adType picks the team request class: 1 video, 3 interstitial, 2 splash with a
                // fresh FrameLayout container, 0 normal, 4 banner; any other value builds nothing.
                if (adType == 1) {
                    requestAdManager = new VideoAdTeamRequestDataImp(context, sceneId, sceneId, adCacheFlag, null, requestListener, requestListener);
                } else if (adType == 3) {
                    requestAdManager = new InterstitialAdTeamRequestImp(context, sceneId, sceneId, adCacheFlag, requestListener, requestListener);
                } else if (adType == 2) {
                    final FrameLayout adContainer = new FrameLayout(AppContextHolder.getContext());
                    requestAdManager = new SplashAdTeamRequestImp(context, sceneId, sceneId, adCacheFlag, adContainer, requestListener);
                } else if (adType == 0) {
                    requestAdManager = new NormalAdTeamRequestImp(context, sceneId, sceneId, adCacheFlag, requestListener, requestListener, requestListener);
                } else if (adType == 4) {
                    requestAdManager = new BannerAdTeamRequestImp(context, sceneId, sceneId, adCacheFlag, requestListener, requestListener, requestListener);
                }
                // The start time and count are recorded just before startRequest; an unknown ad
                // type records nothing and reports an error to the listener.
                if (requestAdManager != null) {
                    lastRequestTimes.put(sceneId, System.currentTimeMillis());
                    requestCounts.put(sceneId, reqCount + 1);
                    requestAdManager.startRequest();
                } else if (listener != null) {
                    listener.onError(null, -1, "unsupported ad type " + adType + " for " + sceneId);
                }
            }
        });
        ActionReporter.getInstance().reportAction("request");
    }

    /**
     * Returns true if every cached entry for the scene comes from a bidding request, and also when
     * the cache list is empty.
     */
    public final boolean hasOnlyBiddingAds(String sceneId) {
        List<AdLoadResult> cacheList = AdCacheManager.getInstance().getAdCacheList(sceneId, 2);
        for (AdLoadResult cache : cacheList) {
            if (!cache.adRequest.isBidding()) {
                return false;
            }
        }
        return true;
    }


    /**
     * Ignores an empty scene id or a null entry. The cap is the config's queue size, or 5 without
     * config. After adding, a cache over the cap loses one entry through removeMinLowCache; a
     * sixth entry with cap 5 gives 6 > 5 and one removal.
     */
    public void addToCache(String sceneId, AdLoadResult adCache, AdSceneConfig sceneConfig) {
        if (TextUtils.isEmpty(sceneId) || adCache == null) {
            return;
        }
        AdCacheManager.getInstance().addAdCache(sceneId, adCache);
        int cacheMax = 5;
        if (sceneConfig != null) {
            cacheMax = sceneConfig.getQueueSize();
        }
        if (AdCacheManager.getInstance().getAdCacheCount(sceneId, 2) > cacheMax) {
            AdCacheManager.getInstance().removeMinLowCache(sceneId);
        }
    }

}
