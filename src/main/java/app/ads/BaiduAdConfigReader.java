/*
 * Supplies the ad SDK's configuration by overriding the reader base class. It builds one app entry
 * through AdAppConfigFactory, with a Bundle of four switches all set to false. It also returns an
 * empty scene-source list and a scene config JSON read from a bundled asset. App identity values
 * are delegated to AppInfo and the application context.
 */
package app.ads;

import android.os.Bundle;

import com.sdk.ad.base.config.AdAppConfigBase;
import com.sdk.ad.base.config.AdSourceConfigBase;

import java.util.ArrayList;
import java.util.List;

public class BaiduAdConfigReader extends BaseAdConfigReader {
    @Override
    public List<AdAppConfigBase> getAdAppConfig() {
        List<AdAppConfigBase> list = new ArrayList<>();
        Bundle bundle = new Bundle();
        bundle.putBoolean("use_texture_view",false);//是否强制使用TextureView播放视频广告
        bundle.putBoolean("allow_show_notify",false);//是否允许下载应用后显示应用下载的通知栏
        bundle.putBoolean("allow_showpage_screenlock",false);//是否允许在锁屏页展示广告
        bundle.putBoolean("support_multi_process",false);//是否支持跨进程广告展示

        AdAppConfigBase adAppConfigBase = AdAppConfigFactory.createAdAppConfig(
                "baidu",
                "e866cfb0",
                "网盟demo",
                false,
                false,
                bundle);
        // The factory result is null-checked, so when it yields null the caller gets an empty list
        // rather than a list holding null.
        if (adAppConfigBase != null) {
            list.add(adAppConfigBase);
        }
        return list;
    }

    @Override
    public List<AdSourceConfigBase> getAdSceneConfig() {
        // A new, empty, mutable list is returned; no scene sources are built in code here.
        List<AdSourceConfigBase> list = new ArrayList<>();
        return list;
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
        // Reads the named asset from the application found by AppContextHolder; what comes back
        // when the asset is absent depends on AssetReader.
        return AssetReader.readAsset(AppContextHolder.findApplication(), "com.baidu.mobads.demo.main_scene_config.json");
    }

    @Override
    public String getPackageName() {
        return AppContextHolder.getContext().getPackageName();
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
        // Hard-coded false, regardless of build type.
        return false;
    }
}
