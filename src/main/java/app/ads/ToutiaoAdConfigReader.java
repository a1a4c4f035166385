/*
 * Supplies fixed app configuration to the base config reader. Version, id and channel come from
 * AppInfo, the package name from the shared app context, and the default ad config JSON from a
 * bundled asset. Debug is always off, the ad app list is built from up to four factory entries,
 * and the scene list is always empty.
 */
package app.ads;

import android.os.Bundle;

import com.sdk.ad.base.config.AdAppConfigBase;
import com.sdk.ad.base.config.AdSourceConfigBase;

import java.util.ArrayList;
import java.util.List;

public class ToutiaoAdConfigReader extends BaseAdConfigReader {

    @Override
    public String getVersionName() {
        return AppInfo.getVersionName();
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
    public String getPackageName() {
        return AppContextHolder.getContext().getPackageName();
    }

    @Override
    public String getLocalAdConfJson() {
        String defaultAdConf = AssetReader.readAsset(AppContextHolder.findApplication(), "com.union_test.toutiao_scene_config.json");
        return defaultAdConf;
    }

    @Override
    public boolean isDebug() {
        return false;
    }

    @Override
    public List<AdAppConfigBase> getAdAppConfig() {
        List<AdAppConfigBase> list = new ArrayList<>();
        // These four flags are all false and go only to the first entry; the other three entries
        // get fresh empty Bundles.
        Bundle b = new Bundle();
        b.putBoolean("use_texture_view", false);
        b.putBoolean("allow_show_notify", false);
        b.putBoolean("allow_showpage_screenlock", false);
        b.putBoolean("support_multi_process", false);

        AdAppConfigBase csjAdAppConfig =
                AdAppConfigFactory.createAdAppConfig("csj", "YOUR_CSJ_APP_ID", "TTDemo_android", false, false, b);
        // The factory may return null and such entries are skipped, so the list holds zero to four
        // configs in this fixed order.
        if (csjAdAppConfig != null)
            list.add(csjAdAppConfig);

        AdAppConfigBase gdtAdAppConfig =
                AdAppConfigFactory.createAdAppConfig("gdt", "YOUR_GDT_APP_ID", "TTDemo_android", false, false, new Bundle());
        if (gdtAdAppConfig != null)
            list.add(gdtAdAppConfig);

        AdAppConfigBase ksAdAppConfig =
                AdAppConfigFactory.createAdAppConfig("ks", "YOUR_KS_APP_ID", "TTDemo_android", false, false, new Bundle());
        if (ksAdAppConfig != null)
            list.add(ksAdAppConfig);

        AdAppConfigBase gmAdAppConfig =
                AdAppConfigFactory.createAdAppConfig("gromore", "YOUR_GROMORE_APP_ID", "TTDemo_android", false, false, new Bundle());
        if (gmAdAppConfig != null)
            list.add(gmAdAppConfig);

        return list;
    }


    @Override
    public List<AdSourceConfigBase> getAdSceneConfig() {
        // A new empty list on every call, so a caller may change it without affecting later calls.
        List<AdSourceConfigBase> listScene = new ArrayList<>();
        return listScene;
    }
}
