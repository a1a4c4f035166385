/*
 * Runs one ad request for a scene as a set of price-ordered teams plus a group of bidding sources,
 * then picks the single best offer. startRequest builds the configuration once on a background
 * executor and fires every bidding source and each team's first source. After that, success and
 * error callbacks, moved to the main thread by postRequestSuccess and postRequestError, drive each
 * team layer by layer under a 10-second timeout kept in timeoutTasks by team key. When every team
 * is finished, or when there are no teams and every bidding source has answered, postFinalResult
 * ranks the collected results. The highest non-bidding eCPM is stored per scene and read back on
 * the next build to choose the starting layer.
 */
package app.ads;

import android.content.Context;
import android.text.TextUtils;

import com.sdk.ad.base.config.AdSourceConfigBase;
import com.sdk.ad.base.interfaces.IAdRequestNative;
import com.sdk.ad.cache.AdCacheListManager;
import com.sdk.ad.manager.listener.IAdWholeListenerProxy;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 请求管理基类
 * 管理广告请求部分，每个scene都有自己的请求部分。
 */
public abstract class AdTeamRequestManager<T> extends AdRequestWrapper {
    /**
     * Team keys in scene-config order; request start and the finish check both walk this list, and
     * keys with no entry in teamMap are skipped or treated as finished.
     */
    public List<String> teamIds;
    /**
     * Bidding sources requested all at once; stays null until initConfigMap runs with a scene
     * config.
     */
    public List<AdSourceConfigBase> biddingConfigs;
    /**
     * One layer walker per team key; once non-null it also marks the configuration as built.
     */
    public Map<String, SceneCpmListManager> teamMap;
    /**
     * At most one pending timeout per team key; arming a new one for a team first cancels the
     * previous task.
     */
    public HashMap<String, RequestTimeoutTask> timeoutTasks;
    /**
     * Starting layer for every team, derived from the stored max non-bidding eCPM.
     */
    public int layerCount;
    /**
     * Only read by the debug log in this class, as are maxUpRows and maxDownRows.
     */
    public int columnCount;
    public String cacheKey;
    public int maxUpRows;
    public int maxDownRows;
    /**
     * Running maximum of bidding eCPMs in this request.
     */
    public float maxEcpm;
    public int requestMode;
    /**
     * Bidding sources that have either succeeded or failed, compared against the size of
     * biddingConfigs.
     */
    public int biddingAnswers;

    public AdTeamRequestManager(Context context, String cacheKey, String sceneId, int requestMode, AbstractAdRequest callback) {
        super(context, sceneId, callback);
        this.cacheKey = cacheKey;
        this.requestMode = requestMode;
    }

    /**
     * 创建广告配置Map
     */
    public final void initConfigMap() {
        // Makes the build happen once per manager, so a repeated startRequest reuses the same team
        // walkers instead of resetting them.
        if (teamMap != null) {
            return;
        }
        long time = System.currentTimeMillis();
        // Cached ads are stored under the scene id when no separate cache key was given.
        cacheKey = TextUtils.isEmpty(cacheKey) ? sceneId : cacheKey;
        teamMap = new HashMap<>();
        timeoutTasks = new HashMap<>();
        if (sceneConfig != null) {
            // The config lists are chosen by how many ads the scene already has cached: with 3
            // cached the index is 2, and with 0 cached the -1 is clamped to 0.
            int cacheCount = AdCacheListManager.getInstance().getCacheCount(sceneId);
            int index = cacheCount - 1;
            if (index < 0) {
                index = 0;
            }
            biddingConfigs = sceneConfig.getBiddingList(index);
            teamIds = sceneConfig.getProviderKeys(index);
            Map<String, AdTeamConfig> configMap = sceneConfig.getProviderMap(index);
            for (String id : teamIds) {
                AdTeamConfig config = configMap.get(id);
                SceneCpmListManager cpmManager = new SceneCpmListManager(config, requestMode);
                teamMap.put(id, cpmManager);
            }

        }

        // Runs even without a scene config; the tier comes from the max non-bidding eCPM saved by
        // an earlier postFinalResult, so the starting layer follows the best price the scene
        // reached last time.
        layerCount = PriceTierHelper.getTierIndex(sceneConfig, getMaxAdCpm(sceneId));
        if (DebugConfig.enabled) {
            Logger.log(String.format(Locale.getDefault(), "[AdTeamRequestManager|initAdProviderAdIdConfigMap]scene:" + sceneId + " 创建,耗时=%d，快速模式=[%s]，层数=[%s]，列数=[%s]，最大上行数=[%s]，最大下行数=[%s]", System.currentTimeMillis() - time, isFastMode(), layerCount, columnCount, maxUpRows, maxDownRows));
        }
    }

    /**
     * Falls back to 0 without a scene config; here it only feeds the result log.
     */
    public final float getNoBidMinCpm() {
        if (sceneConfig != null) {
            return sceneConfig.getLastECpm();
        }
        return 0f;
    }


    /**
     * requestMode 0 is fast mode; any other value is not.
     */
    public final boolean isFastMode() {
        return requestMode == 0;
    }


    /**
     * Reads the value saveMaxCpm writes under sceneKey + "_max_ad_cpm", or 0 if nothing was saved.
     */
    public final float getMaxAdCpm(String sceneKey) {
        return AdDataStore.getCachedFloat(context, sceneKey + "_max_ad_cpm", 0f);
    }

    /**
     * Only ever raised: bids of 2.0 then 1.5 leave 2.0.
     */
    public final void updateMaxEcpm(float ecpm) {
        if (ecpm > maxEcpm) {
            maxEcpm = ecpm;
        }
    }

    /**
     * 发送最终的广告
     */
    public final void postFinalResult() {
        // Team completion, bidding answers and the empty-config path can all call this; the
        // finished flag makes ranking and the success or failure callback happen only once.
        if (!callback.isFinished()) {
            //标记完成
            callback.markFinished();
            //获取最优广告
            //无填充的最大ecpm
            AdRequestTask.AdObjResult<T> best = null;
            // Only non-bidding prices count toward the stored maximum: with A non-bidding 2.0, B
            // bidding 3.5 and C non-bidding 3.0, B wins and 3.0 is saved.
            float maxNoBiddingCpm = 0;
            for (AdRequestTask.AdObjResult item : callback.getResults()) {
                // The strict comparison keeps the earlier result when eCPMs tie, so the first
                // added of equal offers wins.
                if (best == null || best.request.getECpm() < item.request.getECpm()) {
                    best = item;
                }
                if (!item.request.isBidding() && item.request.getECpm() > maxNoBiddingCpm) {
                    maxNoBiddingCpm = item.request.getECpm();
                }
            }
            // Zero means no non-bidding fill, so the earlier saved value is kept instead of being
            // overwritten with 0.
            if (maxNoBiddingCpm > 0) {
                saveMaxCpm(sceneId, maxNoBiddingCpm);
            }
            if (best == null) {
                if(Logger.isEnabled()) {
                    Logger.log("[AdTeamRequestManager|postFinalResult]sceneId:" + sceneId + ", 结束，没有广告。");
                }
                // Reached whenever nothing filled, including the empty-config path in
                // startRequest.
                onRequestFailedAll(-5432, "no ad");
            } else {
                // Bidding and non-bidding results alike are told the winner's price and provider.
                for (AdRequestTask.AdObjResult item : callback.getResults()) {
                    // Every result hears the winning price; the flag is 0 for the winner and 1
                    // for all others.
                    item.config.sendBiddingNotification(best.request.getECpm(), item == best ? 0 : 1, best.config.getAdProvider());
                    if(Logger.isEnabled()) {
                        Logger.log("[AdTeamRequestManager|postFinalResult]sceneId:" + sceneId + ", item provider:" + item.config.getAdProvider() + ", bidding:" + item.request.isBidding() + ", ecpm:" + item.request.getECpm() + ", NoBidMinCpm:" + getNoBidMinCpm());
                        if (item == best)
                            Logger.log("[AdTeamRequestManager|postFinalResult]sceneId:" + sceneId + ", best");
                        else
                            Logger.log("[AdTeamRequestManager|postFinalResult]sceneId:" + sceneId + ", not best");
                    }
                }
                AdSourceConfigBase cfg = best.config;
                // The event's scene, provider and code default to empty strings; the last argument
                // is the time elapsed since the callback started.
                String adSceneId = cfg == null ? "" : cfg.getSceneId();
                String adProvider = cfg == null ? "" : cfg.getAdProvider();
                String adCodeId = cfg == null ? "" : cfg.getCodeId();
                AdEventReporter2.reportAdEvent(cfg, "level_hit", adSceneId, adProvider, adCodeId, String.valueOf(System.currentTimeMillis() - callback.getStartTime()));
                if (DebugConfig.enabled) {
                    Logger.log(String.format(Locale.getDefault(),
                            "AdTeamRequestManager_" + sceneId + " 结束，最优的广告。bidding=[%s],provider=[%s],"
                                    + "code=[%s],scene=[%s],adType=[%s],cpm=[%s]", best.config.isBidding(),
                            best.config.getAdProvider(), best.config.getCodeId(), best.config.getSceneId(),
                            best.config.getAdPosType(), best.config.getECpm()));
                }
                // The subclass receives the winner, carrying the cache id set in
                // handleRequestSuccess.
                onFinalResult(best);
            }
        }
        //完成后，清空
        callback.getResults().clear();
    }

    public void startRequest() {
        // Setup runs on the shared executor, off the caller's thread; the ad calls themselves are
        // later posted to the main handler.
        AdCacheManager.getInstance().getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                if (Logger.isEnabled()) {
                    AdTraceReporter.getInstance().onStartRequest(sceneId);
                    Logger.log("[AdTeamRequestManager|startRequest]sceneId:" + sceneId + ", thread:" + Thread.currentThread().getId());
                }
                AdEventReporter2.reportCustomEvent("level_next_start", sceneId, null, null);
                //生成所有的广告梯队
                initConfigMap();
                // no source of the scene is loaded: nothing would ever finish the request
                if ((biddingConfigs == null || biddingConfigs.isEmpty()) && (teamIds == null || teamIds.isEmpty())) {
                    // No results exist yet, so this ends in onRequestFailedAll with -5432.
                    postFinalResult();
                    return;
                }
                //开始请求出价广告
                requestBiddingAds();
                //开始请求无出价广告
                startRequestNoBidAds();

            }
        });

    }


    /**
     * 请求所有竞价广告
     */
    public final void requestBiddingAds() {
        if (Logger.isEnabled()) {
            Logger.log("[AdTeamRequestManager|requestBiddingAds]sceneId:" + sceneId + ", start! thread:" + Thread.currentThread().getId());
        }
        // Also keeps the executor task below from looping over a null list.
        if (biddingConfigs == null || biddingConfigs.isEmpty()) {
            return;
        }
        // The loop runs on the executor, but each doRequest is posted to the main handler as its
        // own message, so every bidding call starts on the main thread.
        AdCacheManager.getInstance().getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                for (AdSourceConfigBase config : biddingConfigs) {
                    AdCacheManager.getInstance().getMainHandler().post(new Runnable() {
                        @Override
                        public void run() {
                            // Bidding requests carry no team and arm no timeout; their end is
                            // counted only through onBiddingAnswered.
                            doRequest(config, null);
                            if (DebugConfig.enabled) {
                                AdTraceReporter.getInstance().onRequest(sceneId, config, null);
                                Logger.log("[AdTeamRequestManager|requestBiddingAds]sceneId:" + sceneId + ", request ad:" + config.debugInfo());
                            }
                        }
                    });

                }
            }
        });
    }

    /**
     * 开始请求无出价广告
     */
    public final void startRequestNoBidAds() {
        if (Logger.isEnabled()) {
            Logger.log("[AdTeamRequestManager|startRequestNoBidAds]sceneId:" + sceneId + ", start！ thread:" + Thread.currentThread().getId());
        }
        // Empty when the scene config had no team keys or there was no scene config.
        if (teamMap == null || teamMap.isEmpty()) {
            return;
        }
        AdCacheManager.getInstance().getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                for (String key : teamIds) {
                    SceneCpmListManager gather = teamMap.get(key);
                    if (gather == null) {
                        continue;
                    }
                    // Positions the team at the starting layer before its current source is read.
                    gather.start(layerCount, requestMode);
                    // 每一批次的广告设置了超时
                    AdSourceConfigBase config = gather.getCurrentSource();
                    // Armed before the request, so a source that never answers still ends its team
                    // after 10 seconds through onRequestTimeout.
                    RequestTimeoutTask timeoutTask = new RequestTimeoutTask(config, gather);
                    timeoutTasks.put(gather.getSceneKey(), timeoutTask);
                    AdCacheManager.getInstance().getMainHandler().postDelayed(timeoutTask, 10 * 1000);
                    doRequest(gather.getCurrentSource(), gather);
                    if (DebugConfig.enabled) {
                        AdTraceReporter.getInstance().onRequest(sceneId, gather.getCurrentSource(), gather.getSceneKey());
                        Logger.log("[AdTeamRequestManager|startRequestNoBidAds]sceneId:" + sceneId + ", request team:" + gather.getSceneKey() + ", first ad:" + gather.getCurrentSource() + " ,requestMode:" + requestMode + ", Thread:" + Thread.currentThread().getId());
                    }
                }
            }
        });

    }


    @Override
    public void onError2(int errorCode, String errorMsg) {
        // An overall error resets the callback and reports failure directly, without ranking any
        // results.
        callback.onReset();
        onRequestFailedAll(errorCode, errorMsg);
    }


    public final void onTeamFinished(SceneCpmListManager team) {
        if (Logger.isEnabled())
            AdTraceReporter.getInstance().onTeamFinished(sceneId, team.getSceneKey());
        // A team holds back the result only if it exists and reports unfinished; outstanding
        // bidding requests are not waited for here.
        boolean allFinish = true;
        for (String key : teamIds) {
            SceneCpmListManager cpmManager = teamMap.get(key);
            if (cpmManager != null && !cpmManager.isFinished()) {
                allFinish = false;
                break;
            }
        }
        if (allFinish) {
            postFinalResult();
        }
    }


    public final void handleRequestError(AdSourceConfigBase config, SceneCpmListManager gatherManager, int errorCode, String errorMsg) {
        if (Logger.isEnabled())
            Logger.log("[AdTeamRequestManager|doAdRequestError]sceneId:" + sceneId + ", ad:" + config.debugInfo() + ", code:" + errorCode + ", msg:" + errorMsg);

        if (config == null) {
            return;
        }
        // A failed bid still counts as an answer, so a scene with only bidding sources finishes
        // even when every bid fails.
        if (config.isBidding()) {
            if (Logger.isEnabled())
                AdTraceReporter.getInstance().onRequestError(sceneId, config, null, errorCode);
            onBiddingAnswered();
        } else {
            if (gatherManager == null) {
                return;
            }
            if (Logger.isEnabled())
                AdTraceReporter.getInstance().onRequestError(sceneId, config, gatherManager.getSceneKey(), errorCode);
            // Cancelling the pending timeout keeps it from firing later and moving the team on a
            // second time.
            if (timeoutTasks.containsKey(gatherManager.getSceneKey())) {
                RequestTimeoutTask timeoutTask = timeoutTasks.get(gatherManager.getSceneKey());
                AdCacheManager.getInstance().getMainHandler().removeCallbacks(timeoutTask);
            }
            // -5442: 请求超时
            if (errorCode == -5442) {
                // A timeout ends the whole team instead of trying its next layer.
                gatherManager.setTimeOut();
                onTeamFinished(gatherManager);
            } else {
                // Other errors move the team on with the failure flag; if that finishes it, the
                // all-teams check runs, otherwise its next source is requested.
                gatherManager.initUpDownState(false);
                gatherManager.nextLayer(false);
                if (gatherManager.isFinished()) {
                    onTeamFinished(gatherManager);
                    if(Logger.isEnabled()) {
                        Logger.log("[AdTeamRequestManager|doAdRequestError]sceneId:" + sceneId + ", team:" + gatherManager.getSceneKey() + ", finish request! ad:" + config.debugInfo());
                    }
                } else {
                    scheduleTeamRequest(gatherManager.getCurrentSource(), gatherManager);
                }
            }
        }

    }

    public final void scheduleTeamRequest(AdSourceConfigBase nextConfig, SceneCpmListManager gatherManager) {
        // Posted rather than run inline, so the next request starts in a new main-thread message
        // after the current handler returns.
        AdCacheManager.getInstance().getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                // 每一批次的广告设置了超时
                if (timeoutTasks.containsKey(gatherManager.getSceneKey())) {
                    RequestTimeoutTask oldTimeoutTask = timeoutTasks.get(gatherManager.getSceneKey());
                    AdCacheManager.getInstance().getMainHandler().removeCallbacks(oldTimeoutTask);
                }
                RequestTimeoutTask timeoutTask = new RequestTimeoutTask(nextConfig, gatherManager);
                timeoutTasks.put(gatherManager.getSceneKey(), timeoutTask);
                AdCacheManager.getInstance().getMainHandler().postDelayed(timeoutTask, 10 * 1000);
                doRequest(nextConfig, gatherManager);
                if (DebugConfig.enabled) {
                    AdTraceReporter.getInstance().onRequest(sceneId, nextConfig, gatherManager.getSceneKey());
                    Logger.log("[AdTeamRequestManager|requestSingleNoBidAd]sceneId:" + sceneId + ", team:" + gatherManager.getSceneKey() + ", request ad:" + nextConfig.debugInfo() + ", Thread:" + Thread.currentThread().getId());
                }
            }
        });
    }

    /**
     * Every successful ad is cached and added as a result before the bidding split, so bidding
     * ads also compete in postFinalResult.
     */
    public final void handleRequestSuccess(AdSourceConfigBase config, SceneCpmListManager gatherManager, IAdRequestNative request, T adData) {
        if (Logger.isEnabled()) {
            Logger.log("[AdTeamRequestManager|doAdRequestSuccess]sceneId:" + sceneId + ", ad:" + config.debugInfo());
        }
        // The ad enters the shared cache under cacheKey before any ranking, and the result keeps
        // its cache id.
        AdLoadResult cache = new AdLoadResult(getRequestType());
        cache.setAdData(config, request, adData);
        cache.setListenerProxy((IAdWholeListenerProxy) callback);
        AdCacheListManager.getInstance().addToCache(cacheKey, cache, sceneConfig);
        AdRequestTask.AdObjResult<T> t = new AdRequestTask.AdObjResult<>(config, request, adData);
        t.setCacheId(cache.getCacheId());
        callback.addResult(t);
        // Bidding results only raise maxEcpm and count as an answer; they never move a team.
        if (config.isBidding()) {
            updateMaxEcpm(request.getECpm());
            if (Logger.isEnabled()) {
                AdTraceReporter.getInstance().onRequestSuccess(sceneId, config, null, request.getECpm());
            }
            onBiddingAnswered();
            return;
        }
        if (gatherManager != null) {
            if (Logger.isEnabled()) {
                AdTraceReporter.getInstance().onRequestSuccess(sceneId, config, gatherManager.getSceneKey(), request.getECpm());
            }
            if (timeoutTasks.containsKey(gatherManager.getSceneKey())) {
                RequestTimeoutTask timeoutTask = timeoutTasks.get(gatherManager.getSceneKey());
                AdCacheManager.getInstance().getMainHandler().removeCallbacks(timeoutTask);
            }
            // Success moves the team on with the success flag; the walker then says whether the
            // team is finished or has another source to request.
            gatherManager.initUpDownState(true);
            gatherManager.nextLayer(true);
            if (gatherManager.isFinished()) {
                onTeamFinished(gatherManager);
            } else {
                scheduleTeamRequest(gatherManager.getCurrentSource(), gatherManager);
            }
        }
    }

    /**
     * With no non-bidding team nothing else ends the request, so it ends once every bidding source
     * has answered.
     */
    public final void onBiddingAnswered() {
        // With no teams and 3 bidding sources, the third success or failure triggers
        // postFinalResult.
        biddingAnswers++;
        if (teamIds.isEmpty() && biddingAnswers >= biddingConfigs.size()) {
            postFinalResult();
        }
    }

    public final void saveMaxCpm(String key, float cpm) {
        if (Logger.isEnabled())
            Logger.log("[AdTeamRequestManager|saveMaxCpm]sceneId:" + sceneId + ", max no bidding cpm:" + cpm);
        // Stored under the key getMaxAdCpm reads, so the next initConfigMap takes its starting
        // layer from it.
        AdDataStore.putFloatApply(context, key + "_max_ad_cpm", cpm);
    }

    public void postRequestError(final AdSourceConfigBase config, final SceneCpmListManager gatherManager, final int errorCode, final String errorMsg) {
        // Result callbacks enter here; the handling runs through the cache manager's
        // runOnMainThread, not on the caller's thread.
        AdCacheManager.getInstance().runOnMainThread(new Runnable() {
            @Override
            public void run() {
                handleRequestError(config, gatherManager, errorCode, errorMsg);
            }
        });
    }

    public void postRequestSuccess(final AdSourceConfigBase config, final SceneCpmListManager gatherManager, final IAdRequestNative request, final T adData) {
        AdCacheManager.getInstance().runOnMainThread(new Runnable() {
            @Override
            public void run() {
                handleRequestSuccess(config, gatherManager, request, adData);
            }
        });
    }

    /**
     * 梯队请求超时任务
     */
    public class RequestTimeoutTask implements Runnable {
        /**
         * Holds the source and team current when the task was armed, so the timeout error names
         * that source.
         */
        public AdSourceConfigBase config;
        public SceneCpmListManager team;

        public RequestTimeoutTask(AdSourceConfigBase config, SceneCpmListManager team) {
            this.config = config;
            this.team = team;
        }

        @Override
        public void run() {
            // Posted with a 10-second delay and removed when its team's request succeeds or fails
            // first.
            onRequestTimeout(this.config, this.team);
        }
    }


    /**
     * 请求超时
     */
    public void onRequestTimeout(AdSourceConfigBase config, SceneCpmListManager gatherManager) {
        AdEventReporter2.reportCustomEvent("level_timeout",sceneId,null,null);
        // Error -5442 is the code handleRequestError treats as ending the whole team.
        postRequestError(config, gatherManager, -5442, "timeout");
    }

    /**
     * Overall failure: -5432 when nothing filled, or the code passed to onError2.
     */
    public abstract void onRequestFailedAll(int error, String msg);

    /**
     * Tags the AdLoadResult cached for each successful ad.
     */
    public abstract int getRequestType();

    /**
     * Receives the single best result after all results have been notified.
     */
    public abstract void onFinalResult(AdRequestTask.AdObjResult<T> winEvent);
}
