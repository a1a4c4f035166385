/*
 * Supplies ad SDK settings to the base reader. getAdAppConfig builds one app config per ad
 * network: csj, gromore, gdt, baidu and ks. Each config takes an app id cached in AdDataStore,
 * falling back to a placeholder, and all of them share the same flag Bundle. Scene configs come
 * back as an empty list, while the local scene config is read from a bundled JSON asset. Channel,
 * aid and version details are forwarded from AppInfo.
 */
package app.ads;

import android.os.Bundle;

import com.sdk.ad.base.config.AdAppConfigBase;
import com.sdk.ad.base.config.AdSourceConfigBase;

import java.util.ArrayList;
import java.util.List;

public class DriveAdConfigReader extends BaseAdConfigReader {
    @Override
    public String getChannel() {
        return AppInfo.getChannel();
    }


    @Override
    public List<AdAppConfigBase> getAdAppConfig() {
        List<AdAppConfigBase> adAppConfigs = new ArrayList<>();


        // This same value goes to every factory call, alongside the bundle flag of the same
        // meaning.
        boolean allowShowNotify = false;//是否显示通知栏
        // One Bundle object is passed to all five factory calls rather than one per network.
        Bundle bundle = new Bundle();
        bundle.putBoolean("use_texture_view", false);//使用TextureView播放视频
        bundle.putBoolean("allow_show_notify", false);//是否允许sdk展示通知栏提示
        bundle.putBoolean("allow_showpage_screenlock", false);//是否在锁屏场景支持显示广告落地页
        bundle.putBoolean("support_multi_process", false);//是否支持多进程，true支持
        String csjId = AdDataStore.getCachedString(AppContextHolder.findApplication(), "csj_id", "YOUR_CSJ_APP_ID");
        // gromore reuses the csj id, so both configs carry the same id: the cached csj_id value,
        // or the csj placeholder when none is cached.
        String gromoreId = csjId;
        //穿山甲
        AdAppConfigBase appConfig = AdAppConfigFactory.createAdAppConfig("csj", csjId, "DemoApp_android", false, allowShowNotify, bundle);
        // The factory can return null, and such networks are skipped, so the list holds anywhere
        // from zero to five entries in this fixed order.
        if (appConfig != null) {
            adAppConfigs.add(appConfig);
        }
        //gromore
        AdAppConfigBase appAppConfig1 = AdAppConfigFactory.createAdAppConfig("gromore", gromoreId, "DemoApp_android", false, allowShowNotify, bundle);
        if (appAppConfig1 != null) {
            adAppConfigs.add(appAppConfig1);
        }
        //优量汇
        AdAppConfigBase appAppConfig2 = AdAppConfigFactory.createAdAppConfig("gdt", AdDataStore.getCachedString(AppContextHolder.findApplication(), "gdt_id", "YOUR_GDT_APP_ID"), "DemoApp_android", false, allowShowNotify, bundle);
        if (appAppConfig2 != null) {
            adAppConfigs.add(appAppConfig2);
        }
        //百度
        AdAppConfigBase appAppConfig3 = AdAppConfigFactory.createAdAppConfig("baidu", AdDataStore.getCachedString(AppContextHolder.findApplication(), "baidu_id", "YOUR_BAIDU_APP_ID"), "DemoApp_android", false, allowShowNotify, bundle);
        if (appAppConfig3 != null) {
            adAppConfigs.add(appAppConfig3);
        }
        //快手
        AdAppConfigBase appAppConfig4 = AdAppConfigFactory.createAdAppConfig("ks", AdDataStore.getCachedString(AppContextHolder.findApplication(), "ks_id", "YOUR_KS_APP_ID"), "DemoApp_android", false, allowShowNotify, bundle);
        if (appAppConfig4 != null) {
            adAppConfigs.add(appAppConfig4);
        }
        return adAppConfigs;
    }

    @Override
    public List<AdSourceConfigBase> getAdSceneConfig() {
        // No scene sources are declared in code here; scene data comes from getLocalAdConfJson
        // instead.
        List<AdSourceConfigBase> adSceneConfigs = new ArrayList<>();
        return adSceneConfigs;
    }

    @Override
    public String getLocalAdConfJson() {
        // Returns the contents of a fixed asset file name inside the app package.
        return AssetReader.readAsset(AppContextHolder.findApplication(), "cn.com.drivedu.chexuetang_scene_config.json");
    }

    @Override
    public String getPackageName() {
        return AppContextHolder.getContext().getPackageName();
    }

    @Override
    public String getAid() {
        return AppInfo.getAid();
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
        // Always reports a non-debug build, whatever the real build type is.
        return false;
    }
}
