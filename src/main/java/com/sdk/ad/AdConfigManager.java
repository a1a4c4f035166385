/*
 * Holds the ad SDK's configuration state as a process-wide singleton: a config reader supplied by
 * the host app, a map from provider key to an IAdConfig factory, and a map from scene id to
 * locally declared ad source configs. initConfig turns the reader's app configs into provider
 * factories, and createAdConfig later uses those factories to build per-scene source configs,
 * creating a factory on demand when none is registered. Scene strategies themselves live in
 * AdStrategyManager; this class asks it to load cloud config and to merge scene maps parsed from
 * the reader's local JSON. getHost and supplyLocalAdSourceConfig use the reader without a null
 * check, so setDefaultAdConfig must be called before them.
 */
package com.sdk.ad;

import app.ads.AdCacheManager;
import app.ads.AdDataStore;
import app.ads.AdEventReporter2;
import app.ads.AdManager;
import app.ads.AdSceneConfig;
import app.ads.AdStrategyManager;
import app.ads.AppContextHolder;
import app.ads.AppInfo;
import app.ads.Logger;
import app.ads.OaidHelper;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import com.sdk.ad.base.config.AdAppConfigBase;
import com.sdk.ad.base.config.AdSourceConfigBase;
import com.sdk.ad.base.interfaces.IAdConfig;
import com.sdk.ad.config.IAdConfigReader;
import com.sdk.ad.csj.CSJConfigImpl;
import com.sdk.ad.gdt.GDTConfigImpl;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public class AdConfigManager {
    /**
     * Used by getHost only when the reader gives no host; the reader's debug flag picks between
     * this and HOST_DEBUG.
     */
    public static final String HOST_RELEASE = "https://api.ads.example";
    public static final String HOST_DEBUG = "https://api.ads.example";
    /**
     * Public and static so callers can set it directly; getUrlWithParms sends it as the user_type
     * query parameter.
     */
    public static int sVipType;
    private static volatile AdConfigManager sInstance;
    private static final String PATH_SDKADCONF = "/api/sdk/config";
    /**
     * Filled lazily by getQdasM2 from AdEventReporter2.getSessionId() and then kept for the rest
     * of the process while it is non-empty.
     */
    private static String sQdasM2;

    private IAdConfigReader mDefaultConfig;
    /**
     * Scene id to every local source config added for that scene, in the order added;
     * addLocalAdSourceConfig only appends and never clears.
     */
    private HashMap<String, List<AdSourceConfigBase>> mLocalAdScene = new HashMap<>();
    /**
     * Provider key to the factory that builds AdSourceConfigBase objects; a later put under the
     * same key replaces the earlier factory.
     */
    private HashMap<String, IAdConfig> mAdConfigs = new HashMap<>();

    private AdConfigManager() {
    }

    /**
     * Two implementations are referenced directly and the rest are looked up by class name at
     * runtime, so a class missing from the app makes Class.forName throw, which is logged and
     * turned into null. An unknown or null key also gives null, because each comparison calls
     * equals on the literal.
     */
    private IAdConfig genAdConfigImpl(String providerName) {
        if ("csj".equals(providerName)) {
            try {
                return CSJConfigImpl.class.newInstance();
            } catch (Exception e) {
                Logger.print(e.toString());
                return null;
            }
        } else if ("gdt".equals(providerName)) {
            try {
                return GDTConfigImpl.class.newInstance();
            } catch (Exception e) {
                Logger.print(e.toString());
                return null;
            }
        } else if ("baidu".equals(providerName)) {
            try {
                return (IAdConfig) Class.forName("com.sdk.ad.baidu.BaiduConfigImpl").newInstance();
            } catch (Exception e) {
                Logger.print(e.toString());
                return null;
            }
        } else if ("yd".equals(providerName)) {
            try {
                return (IAdConfig) Class.forName("com.sdk.ad.source.yuedong.YDConfigImpl").newInstance();
            } catch (Exception e) {
                Logger.print(e.toString());
                return null;
            }
        } else if ("oppo".equals(providerName)) {
            try {
                return (IAdConfig) Class.forName("com.yuedong.plugin.advertising.oppo.OppoAdConfigImpl").newInstance();
            } catch (Exception e) {
                Logger.print(e.toString());
                return null;
            }
        } else if ("gromore".equals(providerName)) {
            try {
                return (IAdConfig) Class.forName("com.sdk.ad.gromore.GroMoreConfigImpl").newInstance();
            } catch (Exception e) {
                Logger.print(e.toString());
                return null;
            }
        }else if ("ks".equals(providerName)) {
            try {
                return (IAdConfig) Class.forName("com.sdk.ad.ks.KSConfigImpl").newInstance();
            } catch (Exception e) {
                Logger.print(e.toString());
                return null;
            }
        } else if ("tuia".equals(providerName)) {
            try {
                return (IAdConfig) Class.forName("com.sdk.ad.tuia.TuiaConfigImpl").newInstance();
            } catch (Exception e) {
                Logger.print(e.toString());
                return null;
            }
        }
        return null;
    }

      /**
       * Precedence is the OAID when non-empty, then a UUID cached under "uuid_device", then a new
       * random UUID that is stored under that key so later calls return the same value.
       */
      private String getDeviceID(Context context) {

        String oaid=OaidHelper.getOaid();

        if (!TextUtils.isEmpty(oaid)){
            return oaid;
        }

        String uuid =AdDataStore.getCachedString(context, "uuid_device", "");

        if (!TextUtils.isEmpty(uuid)) {
            return uuid;
        } else {
            uuid = UUID.randomUUID().toString();
            AdDataStore.putStringApply(context, "uuid_device", uuid);
            return uuid;
        }
    }

    /**
     * Double-checked locking: the volatile field makes the fully constructed instance visible to
     * threads that pass the unlocked first check.
     */
    public static AdConfigManager getInstance() {
        if (sInstance == null) {
            synchronized (AdConfigManager.class) {
                if (sInstance == null) {
                    sInstance = new AdConfigManager();
                }
            }
        }
        return sInstance;
    }

    /**
     * A null config or empty key is ignored silently; otherwise any factory already under the key
     * is replaced.
     */
    public void addAdConfig(String providerName, IAdConfig config) {
        if (config == null || TextUtils.isEmpty(providerName)) {
            return;
        }
        mAdConfigs.put(providerName, config);
    }

    /**
     * Groups configs by getSceneId(), appending to the scene's existing list; null entries are
     * skipped and a null list throws. Example: configs for scenes A, B, A give A -> [first, third]
     * and B -> [second]. Passing the same config twice stores it twice.
     */
    public void addLocalAdSourceConfig(List<AdSourceConfigBase> configList) {
        for (int i = 0; i < configList.size(); i++) {
            AdSourceConfigBase config = configList.get(i);
            if (config != null) {
                List<AdSourceConfigBase> list;
                if (mLocalAdScene.containsKey(config.getSceneId())) {
                    list = mLocalAdScene.get(config.getSceneId());
                } else {
                    list = new ArrayList<>();
                }
                list.add(config);
                // For a new scene this stores the fresh list; for an existing one it stores the
                // same list again.
                mLocalAdScene.put(config.getSceneId(), list);
            }
        }
    }

    /**
     * A registered factory is used first. When none is registered and AdManager has a plugin
     * provider, one is built with genAdConfigImpl, unless AdManager's SDK for this provider is a
     * MockedAdSdkImpl. The built factory is not put into mAdConfigs, so each such call creates a
     * new one. Returns null when no factory is found.
     */
    public AdSourceConfigBase createAdConfig(String adProvider, String sceneId, String codeId, Bundle extra) {
        IAdConfig implConfig = mAdConfigs.get(adProvider);
        if (implConfig == null && AdManager.getInstance().getRePluginProvider() != null) {
            if (AdManager.getInstance().obtainAdSdk(adProvider) instanceof MockedAdSdkImpl) {
            } else {
                implConfig = genAdConfigImpl(adProvider);
            }
        }
        if (implConfig != null) {
            return implConfig.createAdConfig(sceneId, codeId, extra);
        }
        return null;
    }

    //获取某个场景的配置
    public AdSceneConfig getAdSceneConfig(Context context, String sceneId) {
        AdStrategyManager strategyManager = AdStrategyManager.getInstance(context);
        return strategyManager.getSceneConfig(sceneId);
    }

    /**
     * getUrl returns its argument unchanged, so the result is getHost() followed by
     * "/api/sdk/config".
     */
    public String getAdStrategyUrl(Context context) {
        return getUrl(context, getHost() + PATH_SDKADCONF);
    }

    /**
     * Builds a JSON string of app and device fields. If a later field throws, for example in
     * URLEncoder, the inner catch stops adding fields after it but keeps pkg, os and the fixed SDK
     * version fields already put, so the result is never empty.
     */
    public String getConifgParams(Context context) {
        JSONObject obj = new JSONObject();
        try {
            obj.put("pkg", context.getPackageName());
            obj.put("os", 0);
            obj.put("sdkvc", 125);
            obj.put("sdkvn", "1.2.5");
            try {
                obj.put("vc", AppInfo.getVersionCode());
                obj.put("v", AppInfo.getVersionName());
                obj.put("md", URLEncoder.encode(Build.MODEL, "UTF-8"));
                obj.put("oaid", OaidHelper.getOaid());
                obj.put("br", URLEncoder.encode(Build.BRAND, "UTF-8"));
            } catch (Exception e) {

            }
        } catch (JSONException e) {

        }
        return obj.toString();
    }

    public IAdConfigReader getDefaultAdConfig() {
        return mDefaultConfig;
    }

    /**
     * A non-empty reader host wins; otherwise the debug flag chooses HOST_DEBUG or HOST_RELEASE.
     * Throws if no reader has been set.
     */
    public String getHost() {
        String host = getInstance().getDefaultAdConfig().getAdConfHost();
        boolean debug = getInstance().getDefaultAdConfig().isDebug();
        if (!TextUtils.isEmpty(host)) {
            return host;
        }
        return debug ? HOST_DEBUG : HOST_RELEASE;
    }

    /**
     * Returns the stored list itself, so changes a caller makes to it change this manager's state;
     * null for a scene with no local configs.
     */
    public List<AdSourceConfigBase> getLocalAdSourceConfig(Context context, String sceneId) {
        if (mLocalAdScene.containsKey(sceneId)) {
            return mLocalAdScene.get(sceneId);
        }
        return null;
    }

    private static String getQdasM2(){
        if(TextUtils.isEmpty(sQdasM2)){
            sQdasM2 = AdEventReporter2.getSessionId();
        }
        return sQdasM2;
    }

    public String getUrl(Context context, String postUrl) {
        return postUrl;
    }

    public String getUrlWithParms(Context context, String postUrl) {
        if (Logger.isEnabled()) {
            Logger.print("getUrlWithParms oaid "+OaidHelper.getOaid()+",deviceID "+getDeviceID(context));
        }
        StringBuffer sb = new StringBuffer();
        sb.append(postUrl);
        sb.append("?pkg=").append(context.getPackageName());
        sb.append("&os=").append(1);
        sb.append("&device_id=").append(getDeviceID(context));
        sb.append("&oaid=").append(OaidHelper.getOaid());
        sb.append("&user_type=").append(sVipType);
        sb.append("&sdkvn=").append("1.2.5");
        return sb.toString();
    }

    /**
     * Builds one factory per app config and registers it under its provider key; providers whose
     * factory cannot be built are skipped. A null or empty list does nothing, and a later entry
     * for the same provider replaces the earlier one.
     */
    public void initConfig(List<AdAppConfigBase> list) {
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                AdAppConfigBase appConfig = list.get(i);
                IAdConfig iconfig = genAdConfigImpl(appConfig.getAdProvider());
                if (iconfig != null) {
                    mAdConfigs.put(appConfig.getAdProvider(), iconfig);
                }
            }
        }
    }

    public void loadAdStrategyCloudConfig(Context context, AdStrategyManager.StrategyCallback callback) {
        AdStrategyManager strategyManager = AdStrategyManager.getInstance(context);
        // callback may be null; AdSdk.loadCloudConfig passes null.
        strategyManager.loadConfig(context, -1L, callback);
    }

    /**
     * Returns null when no reader has been set, and AdSdk.init passes that null on to AdManager.
     */
    public List<AdAppConfigBase> loadAppConfig() {
        if (mDefaultConfig != null) {
            return mDefaultConfig.getAdAppConfig();
        }
        return null;
    }

    /**
     * Copies the reader's scene source configs into mLocalAdScene; does nothing without a reader
     * or with an empty list. Calling it twice adds every config twice.
     */
    public void loadLocalAdSourceConfig() {
        if (null == mDefaultConfig) {
            return;
        }
        List<AdSourceConfigBase> localConfigs = mDefaultConfig.getAdSceneConfig();
        if (localConfigs == null || localConfigs.size() == 0) {
            return;
        }
        addLocalAdSourceConfig(localConfigs);
    }

    public void setDefaultAdConfig(IAdConfigReader reader) {
        mDefaultConfig = reader;
    }


    /**
     * Returns at once; on AdCacheManager's executor thread it reads the reader's local JSON,
     * parses it into scene configs with AdStrategyManager and merges them in. Empty JSON leaves
     * the strategies unchanged.
     */
    public void supplyLocalAdSourceConfig() {
        AdCacheManager.getInstance().getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                String defaultConfigJson = AdConfigManager.getInstance().getDefaultAdConfig().getLocalAdConfJson();
                if (!TextUtils.isEmpty(defaultConfigJson)) {
                    HashMap<String, AdSceneConfig> localAdScene = AdStrategyManager.getInstance(AppContextHolder.getContext()).parseConfigJson(defaultConfigJson);
                    AdConfigManager.getInstance().supplyLocalSceneMap(localAdScene);
                }
            }
        });
    }

    public void supplyLocalSceneMap(Map<String, AdSceneConfig> sceneConfigMap) {
        AdStrategyManager.getInstance(AppContextHolder.getContext()).supplySceneMap(sceneConfigMap,false);
    }

}
