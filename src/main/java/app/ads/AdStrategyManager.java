/*
 * Holds the per-scene ad configuration map and resets each scene's state when the UTC day number
 * changes. loadConfig checks the cache age stored in AdDataStore. When the cache is stale it
 * requests fresh config through AdEventRouter, and when the map is still empty it parses the cache
 * file synchronously. A server response goes through parseConfigJson, is merged by supplySceneMap,
 * and is then written to the cache file with a new timestamp. Parsing also stores app ids, the bid
 * reflect string and a shield config that can switch ads off by app version, device brand and an
 * end date.
 */
package app.ads;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.text.TextUtils;
import android.text.format.DateUtils;

import com.sdk.ad.AdConfigManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class AdStrategyManager {
    /**
     * Created lazily. It is volatile for the double-checked lock in getInstance.
     */
    public static volatile AdStrategyManager instance;
    /**
     * Maps scene id to config. Writes go through the synchronized supplySceneMap; reads here are
     * not synchronized.
     */
    public volatile HashMap<String, AdSceneConfig> sceneMap = new HashMap();
    /**
     * Days since the epoch in UTC (millis / DAY_IN_MILLIS), persisted under current_day so a day
     * change is detected across restarts.
     */
    public int currentDay = 0;
    public Context context;
    /**
     * Parses shield last_time as yyyy-MM-dd in the default time zone, so blockedUntil is local
     * midnight of that day.
     */
    public static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    public volatile ShieldConfig adSwitchConfig;
    public static String cacheFileName = "ad_config.cache";
    /**
     * Overwritten on every successful parse, and set to empty when m_bid_reflect is absent; being
     * static, it is shared by all instances.
     */
    public static String bidReflect = "";
    /**
     * Start time of the pending server request; both callbacks reset it to 0, so the 10-second
     * throttle only blocks calls made while a request is outstanding.
     */
    public long lastRequestTime = 0L;
    /**
     * Counts retries after server errors; onError retries only while it is below 2.
     */
    public static int retryCount = 0;

    public AdStrategyManager(Context context) {
        this.context = context;
        this.currentDay = this.loadCurrentDay();
        // A stored 0 (the default when nothing is saved) is treated as a first run, so today's day
        // number is computed and saved.
        if (this.currentDay <= 0) {
            this.currentDay = (int) (System.currentTimeMillis() / DateUtils.DAY_IN_MILLIS);
            this.saveCurrentDay(this.currentDay);
        }

    }

    public static int getRetryCount() {
        return retryCount;
    }

    /**
     * Only the first caller's Context is kept; contexts passed later are ignored.
     */
    public static AdStrategyManager getInstance(Context context) {
        if (instance == null) {
            synchronized (AdStrategyManager.class) {
                if (instance == null) {
                    instance = new AdStrategyManager(context);
                }
            }
        }

        return instance;
    }

    /**
     * Unknown ids return null without a day check. For a known id, a day rollover first resets
     * every scene and stores the new day, so scene state is reset before the config is handed out.
     */
    public AdSceneConfig getSceneConfig(String sceneId) {
        if (this.sceneMap == null) {
            return null;
        } else if (!this.sceneMap.containsKey(sceneId)) {
            return null;
        } else {
            if (this.isDayChanged()) {
                this.resetSceneStates();
                this.currentDay = (int) (System.currentTimeMillis() / DateUtils.DAY_IN_MILLIS);
                this.saveCurrentDay(this.currentDay);
            }

            return this.sceneMap.get(sceneId);
        }
    }

    /**
     * Returns null on a nonzero errno, a missing data key or any JSON error. Before data is
     * parsed, app ids are persisted, shield is applied and bidReflect is overwritten.
     */
    public HashMap<String, AdSceneConfig> parseConfigJson(String configJson) {
        try {
            JSONObject json = new JSONObject(configJson);
            int err = json.optInt("errno", 0);
            if (err != 0) {
                return null;
            } else if (!json.has("data")) {
                return null;
            } else {
                JSONObject appIds = json.optJSONObject("app");
                String appId;
                if (appIds != null) {
                    appId = appIds.optString("csj_id");
                    // optString returns "" for an absent key, so empty ids are skipped and a
                    // previously stored id stays in place.
                    if (!TextUtils.isEmpty(appId)) {
                        AdDataStore.putStringApply(AppContextHolder.findApplication(), "csj_id", appId);
                    }

                    appId = appIds.optString("gdt_id");
                    if (!TextUtils.isEmpty(appId)) {
                        AdDataStore.putStringApply(AppContextHolder.findApplication(), "gdt_id", appId);
                    }

                    appId = appIds.optString("baidu_id");
                    if (!TextUtils.isEmpty(appId)) {
                        AdDataStore.putStringApply(AppContextHolder.findApplication(), "baidu_id", appId);
                    }

                    appId = appIds.optString("ks_id");
                    if (!TextUtils.isEmpty(appId)) {
                        AdDataStore.putStringApply(AppContextHolder.findApplication(), "ks_id", appId);
                    }
                }

                if (json.has("shield")) {
                    this.applyAdEnableConfig(json.getJSONObject("shield"));
                }

                bidReflect = json.optString("m_bid_reflect", "");
                // getJSONObject throws when data is not an object; the catch then returns null.
                JSONObject data = json.getJSONObject("data");
                return AdSceneConfig.parseScenes(this.context, data);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    public boolean isSceneMapEmpty() {
        return this.sceneMap == null || this.sceneMap.isEmpty();
    }

    public final void saveCurrentDay(int day) {
        if (DebugConfig.enabled) {
            Logger.debug("[StrategyManager|saveCurrentDay ] day: " + day);
        }

        AdDataStore.putIntApply(this.context, "current_day", day);
    }

    public final int loadCurrentDay() {
        return AdDataStore.getCachedInt(this.context, "current_day", 0);
    }

    public final boolean isDayChanged() {
        // Any difference counts as a change, including a clock moved backwards, e.g. stored 19000
        // against now 19001 after midnight UTC.
        int nowDay = (int) (System.currentTimeMillis() / DateUtils.DAY_IN_MILLIS);
        boolean isChanged = nowDay != this.currentDay;
        if (isChanged && DebugConfig.enabled) {
            Logger.debug("[StrategyManager|isDayChanged ]day changed! currentDay: " + nowDay + ", mCurrentDay = " + this.currentDay);
        }

        return isChanged;
    }

    public final long getCacheUpdateTime() {
        return AdDataStore.getCachedLong(this.context, "cache_time", 0L);
    }

    public final boolean isCacheValid(long cacheExpiredTime) {
        long lastUpdateTime = this.getCacheUpdateTime();
        long gapTime = System.currentTimeMillis() - lastUpdateTime;
        // Valid only when 0 ≤ gap ≤ cacheExpiredTime. A negative gap (clock moved back) counts as
        // stale, and with no stored time (0) the gap is the whole epoch time, so the first check
        // is stale.
        boolean isStale = gapTime > cacheExpiredTime || gapTime < 0L;
        if (DebugConfig.enabled) {
            Logger.debug("[StrategyManager|isCacheValid ] cacheLastUpdateTime: " + lastUpdateTime + ", isCacheValid = " + isStale + ", diff = " + gapTime);
        }

        return !isStale;
    }

    public final void setCacheUpdateTime(long time) {
        if (DebugConfig.enabled) {
            Logger.debug("[StrategyManager|setCacheUpdateTime ] timeInMillis: " + time);
        }

        AdDataStore.putLongApply(this.context, "cache_time", time);
    }

    /**
     * Prefers filesDir and falls back to cacheDir. A failed write resets the cache time to 0, so
     * the next loadConfig treats the cache as stale and fetches again.
     */
    public final void writeCacheFile(String content) {
        File file = this.context.getFilesDir();
        if (file == null) {
            file = this.context.getCacheDir();
        }

        if (file != null) {
            File targetFile = new File(file.getPath() + "/" + cacheFileName);
            FileOutputStream fos = null;

            try {
                fos = new FileOutputStream(targetFile);
                fos.write(content.getBytes("UTF-8"));
                fos.flush();
            } catch (Exception e) {
                e.printStackTrace();
                this.setCacheUpdateTime(0L);
            } finally {
                if (fos != null) {
                    try {
                        fos.close();
                    } catch (IOException ignored) {
                    }
                }

            }

        }
    }

    /**
     * Looks in filesDir first, then cacheDir, and returns null when neither holds the file or the
     * read fails. A null filesDir returns null without trying cacheDir.
     */
    public final String readCacheFile() {
        File file = this.context.getFilesDir();
        if (file == null) {
            return null;
        } else {
            file = new File(file.getPath() + "/" + cacheFileName);
            if (!file.exists()) {
                file = this.context.getCacheDir();
                if (file == null) {
                    return null;
                }

                file = new File(file.getPath() + "/" + cacheFileName);
                if (!file.exists()) {
                    return null;
                }
            }

            String result = null;
            FileInputStream fis = null;

            String failedResult;
            try {
                fis = new FileInputStream(file);
                // The buffer is sized by available() and filled with a single read call.
                byte[] buffer = new byte[fis.available()];
                fis.read(buffer);
                fis.close();
                result = new String(buffer, "UTF-8");
                return result;
            } catch (Exception e) {
                e.printStackTrace();
                failedResult = null;
            } finally {
                if (fis != null) {
                    try {
                        fis.close();
                    } catch (IOException ignored) {
                    }
                }

            }

            return failedResult;
        }
    }

    public String getBidReflect() {
        return bidReflect;
    }

    public void loadConfig(Context context, long cacheExpiredTime, StrategyCallback callback) {
        if (cacheExpiredTime <= 0L) {
            // A non-positive expiry picks a default: 5000 ms when debug is on, otherwise 14400000
            // ms (4 hours).
            cacheExpiredTime = Logger.isDebugEnabled() ? 5000L : 14400000L;
        }

        if (!this.isCacheValid(cacheExpiredTime)) {
            // The request is asynchronous, so the cache fallback below still runs right away
            // whenever the map is empty.
            String url = AdConfigManager.getInstance().getAdStrategyUrl(context);
            String conifgParams = AdConfigManager.getInstance().getConifgParams(context);
            this.loadConfigFromServer(url, conifgParams, callback);
        }

        if (this.sceneMap == null || this.sceneMap.isEmpty()) {
            long beganTime = System.currentTimeMillis();
            String cache = this.readCacheFile();
            if (!TextUtils.isEmpty(cache)) {
                // Cached scenes are merged with isUpdate true; a later server response then
                // replaces them key by key.
                this.supplySceneMap(this.parseConfigJson(cache), true);
            }

            if (DebugConfig.enabled) {
                Logger.debug(System.currentTimeMillis() - beganTime + " [StrategyManager|loadConfig] mSceneMap: " + this.sceneMap.size());
            }
        }

    }

    /**
     * A call dropped by the throttle returns without invoking its callback.
     */
    public final void loadConfigFromServer(final String url, final String conifgParams, final StrategyCallback callback) {
        if (DebugConfig.enabled) {
            Logger.debug("[StrategyManager]loadConfigFromServer start retryTimes:" + retryCount + ", url:" + url);
        }


        if (System.currentTimeMillis() - lastRequestTime < 10000L) {//请求间隔时间不能太短
            if (DebugConfig.enabled) {
                Logger.debug("[StrategyManager]loadConfigFromServer 10秒内，不重复请求:" + retryCount + ", url:" + url);
            }

            return;
        }

        lastRequestTime = System.currentTimeMillis();

        AdEventRouter.dispatchWithType(url, conifgParams, new AdResponseListener() {
            @Override
            public void onError(final int errorCode, String errorMsg) {
                if (DebugConfig.enabled) {
                    Logger.debug("[StrategyManager]loadConfigFromServer onError:" + errorMsg);
                }

                // Clearing the timestamp lets the retry below pass the throttle at once.
                lastRequestTime = 0L;

                final String retryUrl = url;
                // Retries the same URL while a network is connected and fewer than two retries
                // have been used in total. Otherwise it completes the callback.
                if (NetworkUtil.isAnyNetworkConnected() && AdStrategyManager.retryCount < 2 && !TextUtils.isEmpty(retryUrl)) {
                    if (DebugConfig.enabled) {
                        Logger.debug("[StrategyManager]loadConfigFromServer replaceHost retry" + AdStrategyManager.retryCount + ", url: " + retryUrl);
                    }

                    ++AdStrategyManager.retryCount;
                    AdStrategyManager.this.loadConfigFromServer(retryUrl, conifgParams, callback);
                } else if (callback != null) {
                    callback.onComplete();
                }

            }

            @Override
            public void onResponse(final String response) {
                if (DebugConfig.enabled) {
                    Logger.debug("[StrategyManager]update cache from server! " + response);
                }

                lastRequestTime = 0L;
                String localJson = "";
                // An empty response skips parsing but still reaches the callback.
                if (!TextUtils.isEmpty(response)) {
                    try {
                        JSONObject respObject = new JSONObject(response);
                        // A missing code counts as 200. The config is a JSON string nested under
                        // data.config, and any failure leaves localJson empty.
                        int code = respObject.optInt("code", 200);
                        if (code == 200 && respObject.has("data")) {
                            JSONObject data = respObject.optJSONObject("data");
                            if (data.has("config")) {
                                localJson = data.getString("config");
                            }
                        }
                    } catch (Exception e) {
                        if (DebugConfig.enabled) {
                            Logger.debug("[StrategyManager|loadConfigFromServer ] localJson: " + localJson);
                        }
                    }

                    // An empty localJson makes JSONObject throw inside parseConfigJson, which
                    // returns null. supplySceneMap then does nothing and the cache is left alone.
                    HashMap<String, AdSceneConfig> parsed = AdStrategyManager.this.parseConfigJson(localJson);
                    AdStrategyManager.this.supplySceneMap(parsed, true);
                    if (parsed != null && !parsed.isEmpty()) {
                        // The timestamp is set before the file is written, so a failed write can
                        // reset it to 0 in writeCacheFile.
                        AdStrategyManager.this.setCacheUpdateTime(System.currentTimeMillis());
                        AdStrategyManager.this.writeCacheFile(localJson);
                    }

                    if (DebugConfig.enabled) {
                        Logger.debug("[StrategyManager|loadConfigFromServer ] mSceneMap: " + AdStrategyManager.this.sceneMap.size());
                    }

                }

                if (callback != null) {
                    callback.onComplete();
                }

            }
        });
    }

    /**
     * With isUpdate true every incoming key replaces the existing entry; with false only absent or
     * null entries are filled. Null or empty input returns before AdInitQueue is flushed.
     */
    public synchronized void supplySceneMap(Map<String, AdSceneConfig> config, boolean isUpdate) {
        if (config != null && !config.isEmpty()) {
            Iterator<String> keyIterator = config.keySet().iterator();

            String key;
            while (keyIterator.hasNext()) {
                key = keyIterator.next();
                if (isUpdate || this.sceneMap.get(key) == null) {
                    this.sceneMap.put(key, config.get(key));
                    if (DebugConfig.enabled) {
                        Logger.debug("[supplySceneMap] conf: " + config.get(key));
                    }
                }
            }

            AdInitQueue.getInstance().flush();
        }
    }

    public final void resetSceneStates() {
        if (this.sceneMap != null && this.sceneMap.size() > 0) {
            Set<String> keys = this.sceneMap.keySet();
            Iterator<String> keyIterator = keys.iterator();

            while (keyIterator.hasNext()) {
                String key = keyIterator.next();
                // Each scene is reset with resetAll(false), and the AdDataStore editor is applied
                // once after the loop.
                this.sceneMap.get(key).resetAll(false);
            }

            AdDataStore.getEditor(this.context).apply();
        }

    }

    /**
     * Replaces the shield config and sets the global ad switch from the app's versionCode and the
     * lowercased Build.BRAND. If the package lookup fails, the switch is left unchanged.
     */
    public final void applyAdEnableConfig(JSONObject adSwitchObj) {
        if (DebugConfig.enabled) {
            Logger.debug("[StrategyManager|adEnableConfig]");
        }

        this.adSwitchConfig = new ShieldConfig(adSwitchObj);

        try {
            String pkgName = this.context.getPackageName();
            PackageInfo info = this.context.getPackageManager().getPackageInfo(pkgName, 0);
            int versionCode = info.versionCode;
            boolean isAdSwitchOn = this.adSwitchConfig.isAdEnabled("" + versionCode, Build.BRAND.toLowerCase());
            AdSdkManager.getInstance().setAdSwitchOn(isAdSwitchOn);
            if (DebugConfig.enabled) {
                Logger.debug("[StrategyManager|adEnableConfig]set ad switch:" + isAdSwitchOn);
            }
        } catch (Exception e) {
        }

    }

    /**
     * Ads are blocked only when switch is 0, ver equals the app versionCode string, brand equals
     * the device brand, and the current time is before last_time. A parse error sets enabled back
     * to true.
     */
    public static class ShieldConfig {
        public boolean enabled = true;
        public String brand;
        public String version;
        public long blockedUntil;

        public ShieldConfig(JSONObject strategyObj) {
            try {
                if (strategyObj.has("switch")) {
                    // Integer.decode accepts decimal, 0x hex or leading-0 octal; any nonzero value
                    // enables ads.
                    int switchVal = Integer.decode(strategyObj.getString("switch"));
                    if (switchVal == 0) {
                        this.enabled = false;
                    } else {
                        this.enabled = true;
                    }
                }

                if (strategyObj.has("brand")) {
                    this.brand = strategyObj.getString("brand").toLowerCase();
                }

                if (strategyObj.has("ver")) {
                    this.version = strategyObj.getString("ver");
                }

                if (strategyObj.has("last_time")) {
                    String timeStr = strategyObj.getString("last_time");
                    this.blockedUntil = AdStrategyManager.dateFormat.parse(timeStr).getTime();
                }
            } catch (Exception e) {
                this.enabled = true;
            }

        }

        /**
         * Every check that fails falls through to true. With enabled false, a missing ver or brand
         * makes equals throw a NullPointerException, which the catch turns into true. Example:
         * switch 0, ver "120" matching, brand matching, and last_time set to tomorrow gives false
         * until local midnight of that day.
         */
        public boolean isAdEnabled(String appVer, String deviceBrand) {
            try {
                if (this.enabled) {
                    if (DebugConfig.enabled) {
                        Logger.debug("[StrategyManager|enable]ad switch open, return true!");
                    }

                    return true;
                }

                if (!this.version.equals(appVer)) {
                    if (DebugConfig.enabled) {
                        Logger.debug("[StrategyManager|enable]ver:" + appVer + " is not shield ver:" + this.version + ", return true!");
                    }

                    return true;
                }

                if (!this.brand.equals(deviceBrand)) {
                    if (DebugConfig.enabled) {
                        Logger.debug("[StrategyManager|enable]brand:" + deviceBrand + " is not shield brand:" + this.brand + ", return true!");
                    }

                    return true;
                }

                long now = System.currentTimeMillis();
                if (now < this.blockedUntil) {
                    if (DebugConfig.enabled) {
                        Logger.debug("[StrategyManager|enable]current time:" + now + " < " + this.blockedUntil + ", close ad, return false!");
                    }

                    return false;
                }

                if (DebugConfig.enabled) {
                    Logger.debug("[StrategyManager|enable]current time:" + now + " > " + this.blockedUntil + ", return true!");
                }
            } catch (Exception e) {
                if (Logger.isDebugEnabled()) {
                    Logger.error("[enable]Exception:", e);
                    Logger.debug("[StrategyManager|enable]exception, return true!");
                }

                return true;
            }

            return true;
        }
    }

    /**
     * Invoked by loadConfigFromServer after a response or once retries end; loadConfig does not
     * invoke it when the cache is still valid.
     */
    public interface StrategyCallback {
        void onComplete();
    }
}
