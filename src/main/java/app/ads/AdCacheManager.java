/*
 * Keeps a process-wide cache of loaded ad results, keyed by scene. Each scene holds a set ordered
 * from highest to lowest eCPM, so iteration meets the best entry first. Results go in through
 * addAdCache and come out through takeAdCache, useAdCache or getAdCacheList. These readers drop
 * unusable entries that discardIfInvalid rejects and mark them with flag 16. Each new flag set by
 * addCacheFlag is posted to the main thread, where global listeners are told and state 8 removes
 * the entry by cache id. Cache methods synchronize on the singleton, and addGlobalListener changes
 * the listener set on the main thread, where dispatch reads it.
 */
package app.ads;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.ExecutorService;

public class AdCacheManager implements CacheStateChangeListener {

    /**
     * getInstance creates this lazily with double-checked locking. volatile makes the fully built
     * instance visible to other threads.
     */
    public static volatile AdCacheManager instance;

    public static AdCacheManager getInstance() {
        if (instance == null) {
            synchronized (AdCacheManager.class) {
                if (instance == null) {
                    instance = new AdCacheManager();
                }
            }
        }
        return instance;
    }

    /**
     * Maps a scene key to the TreeSet created in addAdCache. It is read and changed inside
     * synchronized methods.
     */
    public final HashMap<String, Collection<AdLoadResult>> cacheMap = new HashMap<>();

    /**
     * Iterated by dispatchStateChange on the main thread.
     */
    public final Set<CacheStateChangeListener> listeners = new HashSet<>();
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final ExecutorService executor;

    public AdCacheManager() {
        executor = new CacheExecutorService();
    }

    /**
     * Any result this manager receives as a listener is passed on to its own global listeners
     * through the main thread.
     */
    @Override
    public void onResult(int state, AdLoadResult cacheData) {
        dispatchStateChange(state, cacheData);
    }

    /**
     * Counts only usable entries that carry every bit of flags. The listing also prunes invalid
     * entries as a side effect.
     */
    public synchronized int getAdCacheCount(String sceneKey, int flags) {
        List<AdLoadResult> value = getAdCacheList(sceneKey, flags);
        return value == null ? 0 : value.size();
    }

    /**
     * 缓存有效时长（毫秒）
     */
    public long getCacheDuration(int adType) {
        // adType 2 gets 1,740,000 ms (29 minutes), and every other type gets 3,540,000 ms (59
        // minutes).
        if (adType == 2) {
            return 1740000L;
        }
        return 3540000L;
    }

    /**
     * 获取可用的缓存
     */
    public synchronized AdLoadResult takeAdCache(String sceneKey, boolean validate) {
        // Returns the first usable entry in eCPM order without removing it, so repeated calls can
        // return the same entry.
        if (TextUtils.isEmpty(sceneKey)) {
            throw new RuntimeException("sceneId can not null");
        }
        AdLoadResult cacheData = null;
        Collection<AdLoadResult> value = cacheMap.get(sceneKey);
        if (value != null && value.size() > 0) {
            for (Iterator<AdLoadResult> iterator = value.iterator(); iterator.hasNext(); ) {
                AdLoadResult tempCache = iterator.next();
                if (tempCache.canUse()) {
                    cacheData = tempCache;
                    break;
                } else if (discardIfInvalid(tempCache, validate)) {
                    addCacheFlag(16, tempCache);
                    iterator.remove();
                    Logger.isDebug();
                } else {
                    // When validating, an entry that is kept but was reused too quickly is only
                    // reported, not removed.
                    if (validate && tempCache.isReusedTooFast()) {
                        AdEventReporter2.reportCustomEvent("cache_reused_fast",
                                tempCache.getSceneId(), tempCache.getAdSource(), tempCache.getAdId());
                    }
                }
            }
        }
        if (Logger.isDebug()) {
            Logger.log("AdCacheManager", "getAdCache: " + sceneKey + " " + cacheData);
        }
        return cacheData;
    }

    public ExecutorService getExecutor() {
        return executor;
    }

    /**
     * Calls from other threads repost themselves to the main thread and return at once, so the
     * listener is added later. A null listener is ignored there.
     */
    public void addGlobalListener(final CacheStateChangeListener listener) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            getMainHandler().post(new Runnable() {
                @Override
                public void run() {
                    addGlobalListener(listener);

                }
            });
            return;
        }
        if (listener == null) {
            Logger.log("AdCacheManager", "addCacheStateChangeGlobalListener cacheId and listener can not null");
            return;
        }
        listeners.add(listener);
    }

    public void runOnMainThread(Runnable runnable) {
        if (Looper.getMainLooper() == Looper.myLooper()) {
            runnable.run();
        } else {
            mainHandler.post(runnable);
        }
    }

    /**
     * Scans every scene and removes each entry whose cache id equals id. Each removed entry gets
     * flag 16, which posts a notification.
     */
    public synchronized void removeAdCacheById(String id) {
        if (TextUtils.isEmpty(id)) {
            Logger.log("AdCacheManager", "removeAdCacheById return id=" + id);
            return;
        }
        for (String key : cacheMap.keySet()) {
            Collection<AdLoadResult> value = cacheMap.get(key);
            if (value != null && value.size() > 0) {
                for (Iterator<AdLoadResult> iterator = value.iterator(); iterator.hasNext(); ) {
                    AdLoadResult cacheData = iterator.next();
                    if (id.equals(cacheData.getCacheId())) {
                        iterator.remove();

                        Logger.isDebug();
                        addCacheFlag(16, cacheData);

                        if (Logger.isDebug()) {
                            Logger.log("AdCacheManager", "removeAdCache: " + key + " " + cacheData);
                        }
                    }
                }
            }

        }
    }

    /**
     * Returns true when the entry has expired, was already shown or is used frequently, and then
     * resets useCount to 0. Only entries not yet shown are reported: cache_life_expire when
     * isExpired holds, otherwise cache_used_fqt when used frequently and showing is true.
     */
    public synchronized boolean discardIfInvalid(AdLoadResult cacheData, boolean showing) {
        if ((cacheData != null && cacheData.hasExpired())
                || cacheData.isShowed()
                || cacheData.isUsedFrequently()) {
            if (!cacheData.isShowed()) {
                // 没用可能是缓存过期了，或者频繁使用
                if (cacheData.isExpired()) {
                    AdEventReporter2.reportCustomEvent("cache_life_expire",
                            cacheData.getSceneId(), cacheData.getAdSource(), cacheData.getAdId());
                } else if (cacheData.isUsedFrequently()) {
                    if (showing) {
                        AdEventReporter2.reportCustomEvent("cache_used_fqt",
                                cacheData.getSceneId(), cacheData.getAdSource(), cacheData.getAdId());
                    }
                }
            }
            cacheData.useCount = 0;
            return true;
        }
        return false;
    }

    /**
     * 添加可用缓存
     */
    public synchronized boolean addAdCache(String sceneKey, AdLoadResult cacheData) {
        // An empty key or a null result throws instead of being ignored.
        if (TextUtils.isEmpty(sceneKey) || cacheData == null) {
            throw new RuntimeException("sceneId and cacheData can not null");
        }

        Collection<AdLoadResult> value = cacheMap.get(sceneKey);

        if (value == null) {
            // Orders by eCPM descending, then by addTime descending, then by identity hash, so
            // distinct results with equal eCPM and addTime normally both stay. Example: 5.0 sorts
            // before 3.0, and between two entries at 5.0 with addTime 200 and 100, the one with
            // 200 comes first.
            value = new TreeSet<>(new Comparator<AdLoadResult>() {
                @Override
                public int compare(AdLoadResult o1, AdLoadResult o2) {
                    if (o1 == o2) {
                        return 0;
                    }
                    return o2.getEcpm() > o1.getEcpm() ? 1 :
                            o2.getEcpm() < o1.getEcpm() ? -1 :
                            o2.addTime > o1.addTime ? 1 :
                            o2.addTime < o1.addTime ? -1 :
                            Integer.compare(System.identityHashCode(o2), System.identityHashCode(o1));
                }
            });
            cacheMap.put(sceneKey, value);
        }
        // Adds the entry only if the comparator finds no match and canUse holds right now. The
        // return value tells the caller whether it was stored.
        if (!value.contains(cacheData) && cacheData.canUse()) {
            if (Logger.isDebug()) {
                Logger.logDebug("[AdCacheManager|addAdCache]key:" + sceneKey + ", add to list:" + cacheData.getEcpm());
            }
            value.add(cacheData);

            if (Logger.isDebug()) {
                for (AdLoadResult result : value) {
                }
            }


            return true;
        }
        return false;
    }

    /**
     * 获取可用且带有指定标记的缓存列表
     */
    public synchronized List<AdLoadResult> getAdCacheList(String sceneKey, int flags) {

        // The list is new on each call, but its elements are the cached objects themselves.
        List<AdLoadResult> availableList = new ArrayList<>();

        Collection<AdLoadResult> value = cacheMap.get(sceneKey);
        if (value != null && value.size() > 0) {
            for (Iterator<AdLoadResult> iterator = value.iterator(); iterator.hasNext(); ) {
                AdLoadResult cacheData = iterator.next();
                boolean canUse = cacheData.canUse();
                if (!canUse && Logger.isDebug()) {
                    Logger.logWarn("AdCacheManager", "getAdCacheList: cannot use " + cacheData);
                }
                if (canUse) {
                    // All bits of flags must be set. For example, flags 3 needs both bit 1 and
                    // bit 2, while flags 0 matches every usable entry.
                    if ((cacheData.flags & flags) == flags) {
                        availableList.add(cacheData);
                    }
                } else if (discardIfInvalid(cacheData, false)) {
                    addCacheFlag(16, cacheData);
                    iterator.remove();
                    Logger.isDebug();
                }
            }
        }
        if (Logger.isDebug()) {
            Logger.log("AdCacheManager", "getAdCacheList: " + sceneKey + " " + availableList);
        }
        return availableList;
    }

    /**
     * If every bit of flag is already set, nothing changes and no notification is sent.
     */
    public synchronized void addCacheFlag(int flag, AdLoadResult cacheData) {
        if (cacheData == null) {
            throw new RuntimeException("cacheData can not null");
        }
        if ((cacheData.flags & flag) == flag) {
            return;
        }
        cacheData.flags |= flag;
        dispatchStateChange(flag, cacheData);
    }

    /**
     * 移除最低价的缓存
     */
    public synchronized void removeMinLowCache(String sceneKey) {
        // Removes the last element of the set, which by the comparator has the lowest eCPM (and,
        // among ties, the smallest addTime), then reports cache_remove_min. No flag is set and no
        // listener is told.
        Collection<AdLoadResult> value = cacheMap.get(sceneKey);
        if (value != null
                && value.size() > 0) {
            int i = 0;
            for (Iterator<AdLoadResult> iterator = value.iterator(); iterator.hasNext(); ) {
                AdLoadResult cacheData = iterator.next();
                // The set does not change until the removal, so i reaches size - 1 exactly on the
                // last element. Example: with 3 entries, the one at i = 2 is removed.
                if (i == value.size() - 1) {
                    iterator.remove();
                    Logger.isDebug();
                    if (Logger.isDebug()) {
                        Logger.log("AdCacheManager", "removeMinLowCache: " + sceneKey + " " + cacheData);
                    }
                    AdEventReporter2.reportNativeAdError("cache_remove_min", cacheData.adRequest, null, null);
                    break;
                }
                i++;
            }
        }
    }

    /**
     * The set finds the entry through its comparator. No flag is set and no listener is called.
     */
    public synchronized boolean removeAdCache(String sceneKey, AdLoadResult cacheData) {
        boolean rst = false;
        Collection<AdLoadResult> value = cacheMap.get(sceneKey);
        if (value != null && value.size() > 0) {
            rst = value.remove(cacheData);
        }
        if (Logger.isDebug()) {
            Logger.log("AdCacheManager", "removeAdCache: " + cacheData + " " + rst);
        }
        return rst;
    }

    /**
     * Takes an entry with validation, then counts the use, stamps lastShowTime with
     * elapsedRealtime and sets flag 4, which posts a notification. The entry stays cached.
     */
    public synchronized AdLoadResult useAdCache(String sceneKey) {
        AdLoadResult cacheData = takeAdCache(sceneKey, true);
        if (cacheData != null) {
            cacheData.useCount++;
            cacheData.lastShowTime = SystemClock.elapsedRealtime();
            addCacheFlag(4, cacheData);
        }
        if (Logger.isDebug()) {
            Logger.log("AdCacheManager", "useAdCache: " + sceneKey + " " + cacheData);
        }
        return cacheData;
    }

    public Handler getMainHandler() {
        return mainHandler;
    }

    /**
     * The state and entry are delivered later on the main thread, even when this is called from
     * it. After the listeners run, state 8 removes the entry from every scene by its cache id.
     */
    public void dispatchStateChange(final int state, final AdLoadResult cacheData) {
        getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                for (CacheStateChangeListener listener : listeners) {
                    listener.onResult(state, cacheData);
                }
                if (state == 8) {
                    AdCacheManager.this.removeAdCacheById(cacheData.getCacheId());
                }
            }
        });
    }
}
