/*
 * Supplies app-level ad configuration to BaseAdConfigReader. It builds one app config per network
 * key, each with the app id stored in AdDataStore or a built-in default, and all with the same
 * label and option bundle. The scene list is returned empty, and a bundled JSON asset is offered
 * through getLocalAdConfJson. The remaining getters delegate to AppInfo and AppContextHolder.
 */
package app.ads;

import android.os.Bundle;

import com.sdk.ad.base.config.AdAppConfigBase;
import com.sdk.ad.base.config.AdSourceConfigBase;

import java.util.ArrayList;
import java.util.List;

public class XmbAdConfigReader extends BaseAdConfigReader {
    @Override
    public List<AdAppConfigBase> getAdAppConfig() {

        List<AdAppConfigBase> adAppConfigBaseList = new ArrayList<>();


        // One Bundle instance with every option set to false is passed to every network config
        // below.
        Bundle csjbundle = new Bundle();
        csjbundle.putBoolean("use_texture_view", false);
        csjbundle.putBoolean("allow_show_notify", false);
        csjbundle.putBoolean("allow_showpage_screenlock", false);
        csjbundle.putBoolean("support_multi_process", false);
        // A value stored under "csj_id" wins; the default string is used only when nothing is
        // stored.
        String csjAppId = AdDataStore.getCachedString(AppContextHolder.getContext(), "csj_id", "YOUR_CSJ_APP_ID");
        // gromore 与穿山甲共用同一个应用id
        String gromoreAppId = csjAppId;
        AdAppConfigBase csjConfig = AdAppConfigFactory.createAdAppConfig("csj",
                csjAppId, "录音_android", false, false, csjbundle);

        // The factory may return null, and such networks are simply left out. The list otherwise
        // keeps the order in which the networks are built here.
        if (csjConfig != null) {
            adAppConfigBaseList.add(csjConfig);
        }


        AdAppConfigBase groMoreConfig = AdAppConfigFactory.createAdAppConfig("gromore",
                gromoreAppId, "录音_android", false, false , csjbundle);

        if (groMoreConfig != null) {
            adAppConfigBaseList.add(groMoreConfig);
        }


        AdAppConfigBase gdtAppConfig = AdAppConfigFactory.createAdAppConfig("gdt",
                AdDataStore.getCachedString(AppContextHolder.getContext(), "gdt_id", "YOUR_GDT_APP_ID"),
                "录音_android", false, false , csjbundle);
        if (gdtAppConfig != null) {
            adAppConfigBaseList.add(gdtAppConfig);
        }


        AdAppConfigBase baiduAppConfig = AdAppConfigFactory.createAdAppConfig("baidu",
                AdDataStore.getCachedString(AppContextHolder.getContext(), "baidu_id", "YOUR_BAIDU_APP_ID"),
                "录音_android", false, false ,csjbundle);
        if (baiduAppConfig != null) {
            adAppConfigBaseList.add(baiduAppConfig);
        }


        AdAppConfigBase ksAppConfig = AdAppConfigFactory.createAdAppConfig("ks",
                AdDataStore.getCachedString(AppContextHolder.getContext(), "ks_id", "YOUR_KS_APP_ID"),
                "录音_android", false, false ,csjbundle);
        if (ksAppConfig != null) {
            adAppConfigBaseList.add(ksAppConfig);
        }

        return adAppConfigBaseList;
    }

    @Override
    public List<AdSourceConfigBase> getAdSceneConfig() {
        // The list is always empty. This reader provides no scene entries of its own.
        List<AdSourceConfigBase> adSces = new ArrayList<>();

        return adSces;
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
    public String getLocalAdConfJson() {
        // Reads the scene config JSON from the app's assets, using the application context from
        // AppContextHolder.
        return AssetReader.readAsset(AppContextHolder.getContext(), "com.xmb.autils_scene_config.json");
    }

    @Override
    public String getPackageName() {
        return AppContextHolder.findApplication().getPackageName();
    }

    @Override
    public int getVersionCode() {
        return AppInfo.getVersionCode();
    }

    @Override
    public String getVersionName() {
        return AppInfo.getVersionName();
    }

    @Override
    public boolean isDebug() {
        // Always false, whatever the build type.
        return false;
    }
}
