/*
 * Keeps persistent ad counters in shared preferences obtained from PrefsProvider. init must run
 * first: it stores a first-install timestamp once, seeds the reset timestamp from it, then calls
 * resetArpuIfExpired, which zeroes a set of counters every 30 days. recordAdClick bumps per-type
 * and total click counts. The key builders give every counter a name ending in a type index, and
 * the methods here pass 0.
 */
package app.ads;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.format.DateUtils;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * 收入追踪
 */

public class ArpuTracker {
    public SharedPreferences prefs = null;
    public SharedPreferences.Editor editor = null;
    public static volatile ArpuTracker instance;

    public static ArpuTracker getInstance() {
        if (null == instance) {
            synchronized (ArpuTracker.class) {
                if (instance == null)
                    instance = new ArpuTracker();
            }
        }
        return instance;
    }

    public HashMap<String, Float> arpuCache = new HashMap<>();

    public void init(Context app) {
        prefs = PrefsProvider.getInstance().getPrefs();
        editor = PrefsProvider.getInstance().getEditor();

        long currentTimeStamp = System.currentTimeMillis();
        long firstInstallTime = prefs.getLong("sk_a_i_f_t", 0);
        // An existing install time becomes the base for a missing reset timestamp, so the 30-day
        // window then counts from install rather than from now.
        if (firstInstallTime == 0) {
            editor.putLong("sk_a_i_f_t", currentTimeStamp);
        } else currentTimeStamp = firstInstallTime;

        long lastResetTime = prefs.getLong("sk_a_i_f_t_reset", 0);
        if (lastResetTime == 0) {
            editor.putLong("sk_a_i_f_t_reset", currentTimeStamp);
        }
        editor.apply();
        resetArpuIfExpired();
    }

    public final void resetArpuIfExpired() {
        // daysSince counts from midnight of the reset day. A missing timestamp reads as 0, which
        // counts from the epoch and so passes the 30-day test.
        int days = daysSince(prefs.getLong("sk_a_i_f_t_reset", 0));
        if (Logger.isDebug())
            Logger.debug("adsdk_critical", "checkResetArpu diffDays: " + days);
        if (days >= 30) {
            // Only type-0 counters are zeroed, and the per-key ones only under key "1"; per-key
            // counters under other keys keep their values. Writing the current time restarts the
            // window.
            int t = 0;
            String sceneId = String.valueOf(1);
            editor.putInt(pCountKey(sceneId, t), 0);
            editor.putFloat(arpuFloatKey(sceneId, t), 0f);
            editor.putInt(totalPCountKey(t), 0);
            editor.putFloat(arpuKey(t), 0f);
            editor.putInt(totalCikCountKey(t), 0);
            editor.putInt(cikCountKey(sceneId, t), 0);
            editor.putLong("sk_a_i_f_t_reset", System.currentTimeMillis());
            editor.apply();
        }
    }

    /**
     * Returns the cached entry only when defValue is 0 or less and the key is cached. A positive
     * defValue is always returned as is, so 0.5 gives 0.5 whatever the cache holds.
     */
    public float getCachedFloat(String key, float defValue) {
        float v = -1;
        if (defValue <= 0 && arpuCache.get(key) != null) {
            v = arpuCache.get(key);
        } else {
            v = defValue;
        }
        return v;
    }

    /**
     * 广告被点击 ,记录数据
     */
    public void recordAdClick(String codeId,String adType, String adSource, float ecpm, AdExtraInfo extraInfo, Map<String, String> extras) {
        int t = 0;
        // Click counts are keyed by adType, not adSource. The per-ad and total counts are
        // incremented together under one apply.
        int dc = getClickCount(adType, t);
        editor.putInt(cikCountKey(adType, t), dc + 1);
        int totalCC = getTotalClickCount(t);
        editor.putInt(totalCikCountKey(t), totalCC + 1);
        editor.apply();
        if (Logger.isDebug())
            Logger.debug("adsdk_critical", "onAdClick " + codeId + " " + adType +
                    "，总数： " + getClickCount(adType, t) + " " + getTotalClickCount(t));
    }


    // 广告ID，或者场景ID作为KEY

    public final String cikCountKey(String adId, int type){
        // For example, cikCountKey("3", 0) yields "sk_a_t_cik_c_3_0".
        return "sk_a_t_cik_c_" + adId + "_" + type;
    }

    // 总的点击次数
    public final String totalCikCountKey(int type){
        return "sk_a_t_cik_c_total_" + type;
    }

    // 单个广告位观看次数
    public final String pCountKey(String sceneId, int type){
        return "sk_a_t_p_c_" + sceneId + "_" + type;
    }

    // 总的广告位观看次数
    public final String totalPCountKey(int type){
        return "sk_a_t_p_c_total_" + type;
    }

    // 单个广告位arpu
    public final String arpuFloatKey(String sceneId, int type){
        return "sk_a_t_arpu_" + sceneId + "_" + type;
    }

    // 总的广告位arpu
    public final String arpuKey(int type){
        return "sk_a_arpu_" + type;
    }

    public final int getTotalClickCount(int type) {
        return prefs.getInt(totalCikCountKey(type), 0);
    }

    public final int getClickCount(String adId, int type) {
        return prefs.getInt(cikCountKey(adId, type), 0);
    }

    /**
     * The deprecated Date setters clear hours, minutes and seconds in local time but leave
     * milliseconds, and the division floors. A reset at 23:00 checked at 01:00 thirty days later
     * measures 30 days and one hour from that midnight, so it returns 30.
     */
    public static int daysSince (long fromTimestamp) {
        @SuppressWarnings("deprecation")
        Date from =
                new Date(fromTimestamp);
        from.setHours(0);
        from.setMinutes(0);
        from.setSeconds(0);
        return (int) ((System.currentTimeMillis() - from.getTime()) / DateUtils.DAY_IN_MILLIS);
    }
}
