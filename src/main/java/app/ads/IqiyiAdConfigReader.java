/*
 * Supplies ad configuration to the base reader. It provides a list of per-source app configs built
 * from cached ids, an empty scene list, build metadata from AppInfo, and a local JSON scene config
 * read from assets. getAdAppConfig reads each source's id through AdDataStore with a fallback
 * string. It hands that id to AdAppConfigFactory together with one shared option Bundle and keeps
 * only non-null results, so the returned list holds between zero and five entries.
 */
package app.ads;

import android.os.Bundle;

import com.sdk.ad.base.config.AdAppConfigBase;
import com.sdk.ad.base.config.AdSourceConfigBase;

import java.util.ArrayList;
import java.util.List;

public class IqiyiAdConfigReader extends BaseAdConfigReader {
    @Override
    public List<AdAppConfigBase> getAdAppConfig() {
        List<AdAppConfigBase> appConfigBases = new ArrayList<>();
        // One Bundle instance is filled once and passed to every createAdAppConfig call below; all
        // four of its flags are false.
        Bundle bundle = new Bundle();

        bundle.putBoolean("use_texture_view", false);
        bundle.putBoolean("allow_show_notify", false);
        bundle.putBoolean("allow_showpage_screenlock", false);
        bundle.putBoolean("support_multi_process", false);

        // GroMore shares the CSJ app id
        String csjId = AdDataStore.getCachedString(AppContextHolder.findApplication(), "csj_id", "YOUR_CSJ_APP_ID");
        String gromoreId = csjId;

        AdAppConfigBase adAppConfigBase;
        // List order follows call order: "csj" first, then "gromore", "gdt", "baidu" and "ks". A
        // null from the factory just leaves that source out of the list.
        adAppConfigBase = AdAppConfigFactory.createAdAppConfig("csj", csjId, "demo_reader_android", false, false, bundle);
        if (adAppConfigBase != null) {
            appConfigBases.add(adAppConfigBase);
        }

        adAppConfigBase = AdAppConfigFactory.createAdAppConfig("gromore", gromoreId, "demo_reader_android", false, false, bundle);
        if (adAppConfigBase != null) {
            appConfigBases.add(adAppConfigBase);
        }

        String gdtId = AdDataStore.getCachedString(AppContextHolder.findApplication(), "gdt_id", "YOUR_GDT_APP_ID");
        adAppConfigBase = AdAppConfigFactory.createAdAppConfig("gdt", gdtId, "demo_reader_android", false, false, bundle);
        if (adAppConfigBase != null) {
            appConfigBases.add(adAppConfigBase);
        }

        String baiduId = AdDataStore.getCachedString(AppContextHolder.findApplication(), "baidu_id", "YOUR_BAIDU_APP_ID");
        adAppConfigBase = AdAppConfigFactory.createAdAppConfig("baidu", baiduId, "demo_reader_android", false, false, bundle);
        if (adAppConfigBase != null) {
            appConfigBases.add(adAppConfigBase);
        }

        String ksId = AdDataStore.getCachedString(AppContextHolder.findApplication(), "ks_id", "YOUR_KS_APP_ID");
        adAppConfigBase = AdAppConfigFactory.createAdAppConfig("ks", ksId, "demo_reader_android", false, false, bundle);
        if (adAppConfigBase != null) {
            appConfigBases.add(adAppConfigBase);
        }
        return appConfigBases;
    }

    @Override
    public List<AdSourceConfigBase> getAdSceneConfig() {
        // Returns a new empty list on each call, so this reader contributes no scene configs.
        return new ArrayList<>();
    }

    @Override
    public boolean isDebug() {
        return false;
    }

    @Override
    public String getAid() {
        return AppInfo.getAid();
    }

    @Override
    public String getChannel() {
        return AppInfo.getChannel();
    }

    @Override
    public String getVersionName() {
        return AppInfo.getVersionName();
    }

    @Override
    public int getVersionCode() {
        return AppInfo.getVersionCode();
    }

    @Override
    public String getLocalAdConfJson() {
        // AssetReader reads this fixed asset name from the application's assets.
        String localFileName = "com.qiyi.video.reader_scene_config.json";
        return AssetReader.readAsset(AppContextHolder.findApplication(), localFileName);
    }

    @Override
    public String getPackageName() {
        // The package name comes from AppContextHolder.getContext(), unlike the other lookups
        // here, which use findApplication().
        return AppContextHolder.getContext().getPackageName();
    }
}
