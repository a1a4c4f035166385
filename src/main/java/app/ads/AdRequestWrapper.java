/*
 * Drives the request cycle for one ad scene and leaves the actual request and error delivery to
 * subclasses through doRequest and onError2. The constructor loads the scene configuration and
 * sets the attempt budget. requestSource makes a single directed attempt, while retryRequest picks
 * the next rule from the scene configuration by attempt number, or falls back to the scene's first
 * local source. Both paths share requestCount: isExhausted compares it with the budget, and
 * countShow uses it to decide where a show is credited.
 */
package app.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.sdk.ad.AdConfigManager;
import com.sdk.ad.base.config.AdSourceConfigBase;

import java.util.List;

/**
 * 请求过程和重试机制的封装。
 *
 */
public abstract class AdRequestWrapper<C extends AbstractAdRequest> {
    public Context context;
    public String sceneId;
    public C callback;
    public Handler mainHandler;
    public AdSceneConfig sceneConfig;

    /**
     * This is the attempt budget: the scene's enabled count when that is above startCount,
     * otherwise 1. For example, an enabled count of 3 gives 3, so isExhausted turns true after the
     * third request.
     */
    public int sceneRetryCount;
    public int requestCount;
    public AdSlotState retryRule;
    public int startCount;
    public AdSourceConfigBase sourceConfig;

    public AdRequestWrapper(Context context, String sceneId, C callback) {
        this.mainHandler = new Handler(Looper.getMainLooper());
        this.requestCount = 0;
        this.startCount = 1;
        this.sceneRetryCount = startCount;
        this.sourceConfig = null;
        this.context = context;
        this.sceneId = sceneId;
        this.callback = callback;
        sceneConfig = AdConfigManager.getInstance().getAdSceneConfig(context, sceneId);
        if(sceneConfig != null && sceneConfig.getEnabledCount() > startCount) {
            sceneRetryCount = sceneConfig.getEnabledCount();
        } else {
            sceneRetryCount = startCount;
        }
    }

    /**
     * A show on the first request counts on the scene's current rule. Later shows go to the active
     * retry rule instead.
     */
    public void countShow() {
        if(requestCount <= 1) {
            if(sceneConfig != null) {
                this.sceneConfig.markCurrentShown();
            }
        } else {
            if(retryRule != null) {
                this.retryRule.onShown();
            }
        }
    }

    public void requestSource(AdSourceConfigBase sourceConfig, SceneCpmListManager sourceListener) {
        // This limits the budget to this one attempt. After the increment requestCount is at least
        // 1, so isExhausted returns true.
        sceneRetryCount = 1;
        requestCount ++;
        doRequest(sourceConfig, sourceListener);
    }

    public boolean isExhausted() {
        return requestCount >= sceneRetryCount;
    }

    public void retryRequest() {
        sourceConfig = null;
        if (sceneConfig != null) {
            // requestCount is read before it is incremented below, so after one earlier request
            // this asks the scene for rule 1.
            retryRule = sceneConfig.getAdConfig(requestCount);
            if(retryRule != null) {
                 if(AdSdkLogger.enabled) {
                     AdLog.print("[AdRequestWrapper|retryRequest]rule:" + retryRule);
                 }
                if (callback != null) {
                    callback.setSceneConfig(null);
                    callback.setRetryRule(retryRule);
                }
                sourceConfig = retryRule.buildAdConfig();
            }
        }
        //如果没有获取到多余的广告源则使用第一个广告源当做配置
        if(sourceConfig == null) {
            List<AdSourceConfigBase> local = AdConfigManager.getInstance().getLocalAdSourceConfig(context, sceneId);
            if(local != null && local.size() > 0) {
                sourceConfig = local.get(0);
            }
        }
        if (sourceConfig == null) {
            onError2(-5432, "No config for scene:" + sceneId);
            return;
        }
        requestCount ++;
        doRequest(sourceConfig, null);
    }

    public abstract void doRequest(AdSourceConfigBase sourceConfig, SceneCpmListManager sourceListener);
    public abstract void onError2(int errorCode, String errorMessage);
}
