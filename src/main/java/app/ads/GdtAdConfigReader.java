/*
 * Supplies BaseAdConfigReader with fixed app settings: debug off, aid, channel and version from
 * AppInfo, and the package name from the app context. It also reads a local scene config JSON from
 * an asset and builds three provider configs. Scene configs come back as an empty list.
 */
package app.ads;

import android.content.Context;
import android.os.Bundle;

import com.sdk.ad.base.config.AdAppConfigBase;
import com.sdk.ad.base.config.AdSourceConfigBase;

import java.util.ArrayList;
import java.util.List;

public class GdtAdConfigReader extends BaseAdConfigReader {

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
    public String getLocalAdConfJson() {
        Context ctx = AppContextHolder.findApplication();
        // An unreadable asset makes AssetReader return an empty string rather than throw.
        return AssetReader.readAsset(ctx, "com.qq.e.union.demo_scene_config.json");
    }

    @Override
    public List<AdAppConfigBase> getAdAppConfig() {
        // Configs are added in the order csj, gdt, ks; any null returned by the factory is
        // skipped, so the list holds zero to three entries.
        List<AdAppConfigBase> out = new ArrayList<AdAppConfigBase>();

        // Only the csj config gets these flags, all set to false; gdt and ks receive empty
        // bundles.
        Bundle args = new Bundle();
        args.putBoolean("use_texture_view", false);
        args.putBoolean("allow_show_notify", false);
        args.putBoolean("allow_showpage_screenlock", false);
        args.putBoolean("support_multi_process", false);
        AdAppConfigBase csjAdConfig = AdAppConfigFactory.createAdAppConfig("csj",
                "CSJ_APP_ID",
                "TTDemo_android", false, false, args);
        if (csjAdConfig != null) {
            out.add(csjAdConfig);
        }

        AdAppConfigBase gdtAdConfig = AdAppConfigFactory.createAdAppConfig("gdt",
                "GDT_APP_ID", "TTDemo_android", false, false, new Bundle());
        if (gdtAdConfig != null) {
            out.add(gdtAdConfig);
        }

        AdAppConfigBase ksAdConfig = AdAppConfigFactory.createAdAppConfig("ks",
                "KS_APP_ID", "TTDemo_android", false, false, new Bundle());
        if (ksAdConfig != null) {
            out.add(ksAdConfig);
        }

        return out;
    }

    @Override
    public List<AdSourceConfigBase> getAdSceneConfig() {
        return new ArrayList<AdSourceConfigBase>();
    }
}
