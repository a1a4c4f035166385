/*
 * Supplies the ad SDK's startup settings for this app. App identity comes from the application
 * context and AppInfo, and the local scene configuration is a JSON asset. App configs are built
 * for three ad networks, keyed "csj", "gdt" and "ks". The remote scene config list is always
 * empty, and debug mode is always off.
 */
package app.ads;

import android.os.Bundle;

import com.sdk.ad.base.config.AdAppConfigBase;
import com.sdk.ad.base.config.AdSourceConfigBase;

import java.util.ArrayList;
import java.util.List;

public class AnswerAdConfigReader extends BaseAdConfigReader {

    @Override
    public String getPackageName() {
        return AppContextHolder.getContext().getPackageName();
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
        // The JSON is read from the application's assets under this fixed file name.
        return AssetReader.readAsset(AppContextHolder.findApplication(), "com.newhnqx.likeanswer_scene_config.json");
    }

    @Override
    public boolean isDebug() {
        return false;
    }

    @Override
    public List<AdAppConfigBase> getAdAppConfig() {
        List<AdAppConfigBase> configList = new ArrayList<>();

        AdAppConfigBase mConfig;
        Bundle mBundle;

        // Each network gets its own fresh Bundle, so extra flags set for one never carry over to
        // the next.
        mBundle = new Bundle();
        // These four switches are set to false for the csj entry only; the gdt and ks bundles stay
        // empty.
        mBundle.putBoolean("use_texture_view", false);
        mBundle.putBoolean("allow_show_notify", false);
        mBundle.putBoolean("allow_showpage_screenlock", false);
        mBundle.putBoolean("support_multi_process", false);
        mConfig = AdAppConfigFactory.createAdAppConfig("csj", "YOUR_CSJ_APP_ID", "\u75af\u72c2\u7231\u7b54\u9898_android", false, false, mBundle);
        // The factory may return null, for example for a network it cannot build, and that entry
        // is simply skipped, so the list can hold fewer than three configs.
        if (mConfig != null)
            configList.add(mConfig);

        mBundle = new Bundle();
        mConfig = AdAppConfigFactory.createAdAppConfig("gdt", "YOUR_GDT_APP_ID", "\u75af\u72c2\u7231\u7b54\u9898_android", false, false, mBundle);
        if (mConfig != null)
            configList.add(mConfig);

        mBundle = new Bundle();
        mConfig = AdAppConfigFactory.createAdAppConfig("ks", "YOUR_KS_APP_ID", "\u75af\u72c2\u7231\u7b54\u9898_android", false, false, mBundle);
        if (mConfig != null)
            configList.add(mConfig);

        return configList;
    }

    @Override
    public List<AdSourceConfigBase> getAdSceneConfig() {
        List<AdSourceConfigBase> configList = new ArrayList<>();

        return configList;
    }
}
