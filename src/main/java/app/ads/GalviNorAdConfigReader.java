/*
 * Supplies the ad layer with app identity, SDK app configurations and a local scene config, taking
 * values from AppInfo, the app context and AdDataStore. getAdAppConfig builds entries for four
 * providers that share one Bundle of extras. getAdSceneConfig returns an empty list, and
 * getLocalAdConfJson reads a bundled asset.
 */
package app.ads;

import android.os.Bundle;

import com.sdk.ad.base.config.AdAppConfigBase;
import com.sdk.ad.base.config.AdSourceConfigBase;

import java.util.ArrayList;
import java.util.List;

public class GalviNorAdConfigReader extends BaseAdConfigReader {
    @Override
    public String getAid() {
        return AppInfo.getAid();
    }

    @Override
    public String getChannel() {
        return AppInfo.getChannel();
    }

    @Override
    public boolean isDebug() {
        // Always returns false, so this reader never turns debug mode on.
        return false;
    }

    @Override
    public String getPackageName() {
        return AppContextHolder.getContext().getPackageName();
    }

    @Override
    public String getVersionName() {
        return AppInfo.getVersionName();
    }

    @Override
    public int getVersionCode() {
        return AppInfo.getVersionCode();
    }

    /**
     * 获取广告SDK的基础配置
     */
    @Override
    public List<AdAppConfigBase> getAdAppConfig() {
        List<AdAppConfigBase> configList = new ArrayList<>();
        // A single Bundle shared by all four configs below, turning off texture view,
        // notifications, lock-screen pages and multi-process support.
        Bundle extraB = new Bundle();
        extraB.putBoolean("use_texture_view", false);
        extraB.putBoolean("allow_show_notify", false);
        extraB.putBoolean("allow_showpage_screenlock", false);
        extraB.putBoolean("support_multi_process", false);
        // Read from AdDataStore under the key csj_id with the placeholder as the default argument;
        // gdt_id below is read the same way.
        String csjAppId = AdDataStore.getCachedString(AppContextHolder.findApplication(), "csj_id", "CSJ_APP_ID_PLACEHOLDER");
        String csjGroMoreAppId = csjAppId;// 聚合SDK与穿山甲使用同一个ID
        String gdtAppId = AdDataStore.getCachedString(AppContextHolder.findApplication(), "gdt_id", "GDT_APP_ID_PLACEHOLDER");
        // The yd id and the three media names are fixed literals and are not read from the store.
        String ydAppId = "yuedongadx";
        String csjAppName = "demo_android";// 穿山甲媒体名
        String gdtAppName = "demo_android";// 优量汇媒体名
        String ydAppName = "demo_yd";// 悦动媒体
        AdAppConfigBase csjConfig = AdAppConfigFactory.createAdAppConfig("csj", csjAppId, csjAppName, false, false, extraB);
        // The factory always constructs a new object, so these null checks never skip an entry.
        // The list ends up with four configs in the order csj, gromore, gdt, yd.
        if (csjConfig != null)
            configList.add(csjConfig);
        AdAppConfigBase csjGroMoreConfig = AdAppConfigFactory.createAdAppConfig("gromore", csjGroMoreAppId, csjAppName, false, false, extraB);
        if (csjGroMoreConfig != null)
            configList.add(csjGroMoreConfig);
        AdAppConfigBase gdtConfig = AdAppConfigFactory.createAdAppConfig("gdt", gdtAppId, gdtAppName, false, false, extraB);
        if (gdtConfig != null)
            configList.add(gdtConfig);
        AdAppConfigBase ydConfig = AdAppConfigFactory.createAdAppConfig("yd", ydAppId, ydAppName, false, false, extraB);
        if (ydConfig != null) {
            configList.add(ydConfig);
        }

        return configList;
    }


    /**
     * 获取广告的场景配置
     */
    @Override
    public List<AdSourceConfigBase> getAdSceneConfig() {
        // No scene sources are defined here; each call returns a new, empty, modifiable list.
        List<AdSourceConfigBase> configList = new ArrayList<>();
        return configList;
    }

    @Override
    public String getLocalAdConfJson() {
        // Returns the asset text exactly as AssetReader reads it from the named file.
        String assetStr = AssetReader.readAsset(AppContextHolder.findApplication(), "com.huicheng.galvinor_scene_config.json");
        return assetStr;
    }
}
