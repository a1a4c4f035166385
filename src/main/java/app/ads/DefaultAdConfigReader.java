/*
 * Gathers ad SDK setup for the base reader. It builds one app config per ad platform through
 * AdAppConfigFactory and keeps only the non-null results. Otherwise it reports no scene configs
 * and non-debug mode. App identity values come from AppInfo and the application context, and a
 * local scene config JSON is read from assets.
 */
package app.ads;

import android.os.Bundle;

import com.sdk.ad.base.config.AdAppConfigBase;
import com.sdk.ad.base.config.AdSourceConfigBase;

import java.util.ArrayList;
import java.util.List;

/**
 * 默认配置读取器实现
 */
public class DefaultAdConfigReader extends BaseAdConfigReader {

    @Override
    public List<AdAppConfigBase> getAdAppConfig() {
        // Entries keep the csj, gromore, gdt, ks, yd order below, and any platform whose factory
        // call returns null is left out.
        List<AdAppConfigBase> list = new ArrayList<>();
        Bundle bundle;
        AdAppConfigBase adAppConfig;

        // 穿山甲广告配置（需要额外配置）
        bundle = new Bundle();
        bundle.putBoolean("use_texture_view", true);
        bundle.putBoolean("allow_show_notify", false);  // 关闭下载通知栏提示
        bundle.putBoolean("allow_showpage_screenlock", true);  // 开启激励在锁屏上显示
        bundle.putBoolean("support_multi_process", false);   // 是否支持多进程
        // The flag bundle built above reaches csj alone, because a new Bundle replaces it before
        // gromore.
        adAppConfig = AdAppConfigFactory.createAdAppConfig("csj",
                "YOUR_CSJ_APP_ID", "test", false, false, bundle);
        // A null factory result is skipped rather than added.
        if (adAppConfig != null) {
            list.add(adAppConfig);
        }

        // gromore广告配置（以下各平台共用同一个空 Bundle）
        bundle = new Bundle();
        adAppConfig = AdAppConfigFactory.createAdAppConfig("gromore",
                "YOUR_CSJ_APP_ID", "test", false, false, bundle);
        if (adAppConfig != null) {
            list.add(adAppConfig);
        }

        // 优量汇广告配置
        adAppConfig = AdAppConfigFactory.createAdAppConfig("gdt",
                "YOUR_GDT_APP_ID", "test", false, false, bundle);
        if (adAppConfig != null) {
            list.add(adAppConfig);
        }

        // 快手广告配置
        adAppConfig = AdAppConfigFactory.createAdAppConfig("ks",
                "YOUR_KS_APP_ID", "test", false, false, bundle);
        if (adAppConfig != null) {
            list.add(adAppConfig);
        }

        // yd广告配置（无需额外配置）
        adAppConfig = AdAppConfigFactory.createAdAppConfig("yd",
                "YOUR_YD_APP_ID", "test", false, false, bundle);
        if (adAppConfig != null) {
            list.add(adAppConfig);
        }

        return list;
    }

    @Override
    public List<AdSourceConfigBase> getAdSceneConfig() {
        // Returns an empty list, so this reader supplies no scene configs of its own.
        return new ArrayList<>();
    }

    @Override
    public boolean isDebug() {
        return false;
    }

    @Override
    public String getVersionName() {
        return AppInfo.getVersionName();
    }

    @Override
    public String getPackageName() {
        // The package name comes from the held context rather than from AppInfo.
        return AppContextHolder.getContext().getPackageName();
    }

    @Override
    public int getVersionCode() {
        return AppInfo.getVersionCode();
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
        // Reads the fixed scene config asset through the application located by AppContextHolder.
        return AssetReader.readAsset(AppContextHolder.findApplication(), "com.xmb.test_scene_config.json");
    }
}
