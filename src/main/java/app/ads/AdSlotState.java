/*
 * Tracks one slot's ad source: an AdConfig parsed from JSON plus total and per-loop show and click
 * counters, persisted through AdDataStore. The constructor builds storage keys from the slot name
 * and config uuid and reloads saved counts. onShown and onClicked increment and save the counters,
 * and resetLoopCounts clears the loop pair. canShow applies the overall caps, isLimitReached the
 * loop caps, and buildAdConfig turns the config into an AdSourceConfigBase via AdConfigManager.
 */
package app.ads;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.sdk.ad.AdConfigManager;
import com.sdk.ad.base.config.AdSourceConfigBase;

import org.json.JSONObject;

/**
 * 每一个广告位的维护配置，显示次数等信息
 */
public class AdSlotState {

    public Context context;
    public String slotName;
    public int position = 0;
    public int showTimes = 0;   // 总共显示的次数
    public int countInLoop = 0; // 单次轮回的时间内播放的次数
    public int clickCount = 0;  // 该广告位的点击次数
    public int clickInLoop = 0; // 该广告位当次轮回的点击次数

    public AdConfig config;

    public String showTimesKey = null;
    public String countInLoopKey = null;
    public String clickCountKey = null;
    public String clickInLoopKey = null;

    public AdSlotState(Context context, String slotName, JSONObject json, int index) {
        this.context = context;
        this.slotName = slotName;
        this.config = new AdConfig(json, index);
        this.position = config.getUuid();

        // Keys must exist before loadCounters runs; for slot "splash" with uuid 3 the first is
        // "splash_3_showTimes", so two sources sharing slot and uuid share counters.
        this.showTimesKey =  this.slotName + "_" + this.position +  "_showTimes";
        this.countInLoopKey = this.slotName + "_" + this.position + "_countInLoop";
        this.clickCountKey = this.slotName + "_" + this.position + "_clickCount";
        this.clickInLoopKey = this.slotName + "_" + this.position + "_clickInLoop";

        // 加载数据
        loadCounters(context);
    }

    public final void loadCounters(Context context) {
        showTimes = AdDataStore.getCachedInt(context, showTimesKey, 0);
        countInLoop = AdDataStore.getCachedInt(context, countInLoopKey, 0);
        clickCount = AdDataStore.getCachedInt(context, clickCountKey, 0);
        clickInLoop = AdDataStore.getCachedInt(context, clickInLoopKey, 0);
    }

    /**
     * 保存计数数据
     */
    public final void saveCounters(Context context, boolean commit) {
        AdDataStore.getEditor(context).putInt(showTimesKey, showTimes);
        AdDataStore.getEditor(context).putInt(countInLoopKey, countInLoop);
        AdDataStore.getEditor(context).putInt(clickCountKey, clickCount);
        AdDataStore.getEditor(context).putInt(clickInLoopKey, clickInLoop);

        if (commit) {
            AdDataStore.getEditor(context).apply();
        }
    }

    /**
     * Zeroes all four counters in memory; save only decides whether they are applied to storage
     * now.
     */
    public void reset(boolean save) {
        showTimes = 0;
        countInLoop = 0;
        clickCount = 0;
        clickInLoop = 0;
        saveCounters(context, save);
    }

    /**
     * 判断是否超出显示次数，或者点击次数
     */
    public boolean isLimitReached() {
        // A missing config, or one without valid pos ids, always counts as limited.
        if (config == null || !config.hasValidPosIds()) {
            return true;
        }
        // In loop mode only loop clicks matter: with clickInterval 2, the second click makes this
        // true, and a clickInterval of 0 makes it true from the start.
        if (config.getLoopType() > 0) {
            // 单次轮回周期
            if (clickInLoop >= config.getClickInterval()) {
                return true;
            }
        } else {
            // High-priority sources with a show cap are limited by loop clicks (when an interval
            // is set) and by total shows against that cap, not by playInterval.
            if (config.getHighlyPriority() > 0 && config.getDayShowTimes() > 0) {
                if (config.getClickInterval() > 0) {
                    if (clickInLoop >= config.getClickInterval()) {
                        return true;
                    }
                }
                if (showTimes >= config.getDayShowTimes()) {
                    return true;
                }
            } else {
                // 如果没有配置次数，则不加次数限制
                if (config.getClickInterval() > 0) {
                    if (clickInLoop >= config.getClickInterval()) {
                        return true;
                    }
                }
                // 非单次轮回周期, 只会按广告的轮回周期来做限制
                if (countInLoop >= config.getPlayInterval()) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 判断是否可以展示
     */
    public boolean canShow() {
        // Unlike isLimitReached, caps of zero or less mean no limit here; loop mode ignores
        // showTimes and checks only total clicks.
        if (config == null || !config.hasValidPosIds()) {
            return false;
        }
        if (config.getLoopType() > 0) {
            // 单次轮询周期，只限制总点击次数，不判断showTimes
            if (config.getDayClickTimes() > 0) {
                if (clickCount >= config.getDayClickTimes()) {
                    return false;
                }
            }
        } else {
            // 非单次轮询周期，
            if (config.getDayClickTimes() > 0) {
                if (clickCount >= config.getDayClickTimes()) {
                    return false;
                }
            }
            if (config.getDayShowTimes() > 0) {
                if (showTimes >= config.getDayShowTimes()) {
                    return false;
                }
            }
        }
        return true;
    }

    public void onClicked() {
        clickCount++;
        clickInLoop++;
        saveCounters(context, true);
    }

    /**
     * Returns null when the config has no valid pos ids, or when getPosId, given the current
     * showTimes, yields an empty id.
     */
    public AdSourceConfigBase buildAdConfig() {
        if (config == null || !config.hasValidPosIds()) {
            return null;
        }
        String posid = config.getPosId(showTimes);
        if (TextUtils.isEmpty(posid)) {
            return null;
        }
        Bundle args = new Bundle();
        // Size hints are passed only when both the maximum width and the maximum height are
        // positive.
        if (config.getMaxAdHeight() > 0 && config.getMaxAdWidth() > 0) {
            args.putInt("ad_width", config.getMaxAdWidth());
            args.putInt("ad_height", config.getMaxAdHeight());
        } else {
            TextUtils.equals(config.getAdId(), "csj");
        }
        // 设置广告位类型
        args.putInt("ad_pos_type", config.getAdType());
        args.putInt("card_type", config.getExpressCount());
        args.putInt("ad_count", config.getAdCount());
        args.putString("card_title", config.getCardTitle());
        args.putBoolean("only_app", config.isOnlyApp());
        args.putInt("min_show_ad_count", config.getMinShowAdCount());
        args.putInt("cpu_channel_id", config.getUuid());
        args.putInt("cpm", config.getCpm());
        args.putBoolean("bidding", config.isPrimaryLevel());
        args.putBoolean("default", config.isSecondaryLevel());
        args.putInt("priority", config.getPriority());
        args.putInt("limit_region", config.getLimitRegion());
        args.putBoolean("is_template_auto", config.isTemplateAuto());
        // Scene-specific shake and rate values are added only when the strategy manager has a
        // scene config for this slot name.
        AdSceneConfig sceneConfig = AdStrategyManager.getInstance(AppContextHolder.getContext()).getSceneConfig(this.slotName);
        if (sceneConfig != null) {
            args.putBoolean("shake_enable", sceneConfig.isCreative());
            args.putFloat("cr_rate", sceneConfig.getCrRate());
        }

        return AdConfigManager.getInstance().createAdConfig(config.getAdId(), this.slotName, posid, args);
    }


    /**
     * Each show bumps both the total and the loop counters and applies them immediately.
     */
    public void onShown() {
        showTimes++;
        countInLoop++;
        saveCounters(context, true);
    }

    /**
     * Clears only the loop counters; totals keep counting toward canShow's caps.
     */
    public void resetLoopCounts() {
        countInLoop =0;
        clickInLoop = 0;
        saveCounters(context, true);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("{");
        sb.append(this.slotName + "_pos:" + position);
        sb.append("_showCount:").append(showTimes);
        sb.append("_countInLoop:").append(countInLoop);
        sb.append("_clickCount:").append(clickCount);
        sb.append("_clickInLoop:").append(clickInLoop);
        sb.append("_AdConfig:").append( buildAdConfig());
        sb.append("_priority：").append(config.getPriority());
        sb.append("_playInterval：").append(config.getPlayInterval());
        sb.append("}");
        return sb.toString();
    }

    /**
     * Returns 0 when no config was built.
     */
    public int getCpm() {
        if (this.config == null) {
            return 0;
        }
        return this.config.getCpm();
    }

    public int getPriority() {
        if (this.config == null) {
            return 0;
        }
        return this.config.getPriority();
    }

    /**
     * 判断是否已经加载了SDK
     */
    public boolean isProviderLoaded() {
        // True when AdManager registered an implementation for the config's ad id, including a
        // mock created for an unknown provider.
        if (config == null) {
            return false;
        }
        return AdManager.getInstance().isProviderRegistered(config.getAdId());
    }
}
