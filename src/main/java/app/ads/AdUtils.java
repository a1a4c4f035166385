/*
 * Static helpers for the mediation SDK: a dp-to-pixel conversion, the screen width, a view binder
 * rebuilt from a bridge object, a check for a dynamic adapter flag, and two routines that copy an
 * init config's privacy settings into preferences. The two save routines do the same work but
 * write to different preference files, "ks" and "ksup". They act only when the app's package name
 * matches one of two fixed demo names, and they swallow any throwable.
 */
package app.ads;

import android.content.Context;
import android.content.SharedPreferences;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bytedance.sdk.openadsdk.mediation.ad.MApiIMediationViewBinderReversal;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationViewBinder;
import com.bytedance.sdk.openadsdk.mediation.bridge.IMediationLocation;
import com.bytedance.sdk.openadsdk.mediation.bridge.valueset.MediationAdSlotValueSet;
import com.bytedance.sdk.openadsdk.mediation.bridge.valueset.MediationInitConfig;

public class AdUtils {
    /**
     * Adding 0.5 makes truncation of the result to int round to the nearest pixel, e.g. 10 dp at
     * density 2.75 gives 28.0. A null context gives 0.
     */
    public static float dpToPx(Context context, float f) {
        return context == null ? 0.0f : (f * context.getResources().getDisplayMetrics().density) + 0.5f;
    }

    public static int getScreenWidth(Context context) {
        // Reads the width in pixels from the application context's display metrics.
        return context.getApplicationContext().getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * Wraps the bridge in the SDK's reversal type, then copies the layout id, each view id and the
     * extras from it into a builder.
     */
    public static MediationViewBinder buildViewBinder(Bridge bridge) {
        MApiIMediationViewBinderReversal mApiIMediationViewBinderReversal = new MApiIMediationViewBinderReversal(bridge);
        return new MediationViewBinder.Builder(mApiIMediationViewBinderReversal.getLayoutId()).callToActionId(mApiIMediationViewBinderReversal.getCallToActionId()).addExtras(mApiIMediationViewBinderReversal.getExtras()).descriptionTextId(mApiIMediationViewBinderReversal.getDecriptionTextId()).groupImage1Id(mApiIMediationViewBinderReversal.getGroupImage1Id()).groupImage2Id(mApiIMediationViewBinderReversal.getGroupImage2Id()).groupImage3Id(mApiIMediationViewBinderReversal.getGroupImage3Id()).iconImageId(mApiIMediationViewBinderReversal.getIconImageId()).mainImageId(mApiIMediationViewBinderReversal.getMainImageId()).mediaViewIdId(mApiIMediationViewBinderReversal.getMediaViewId()).logoLayoutId(mApiIMediationViewBinderReversal.getLogoLayoutId()).shakeViewContainerId(mApiIMediationViewBinderReversal.getShakeViewContainerId()).titleId(mApiIMediationViewBinderReversal.getTitleId()).sourceId(mApiIMediationViewBinderReversal.getSourceId()).build();
    }

    /**
     * Does nothing for a null config or for any package name other than the two demo names.
     */
    public static void saveInitConfig(Context context, MediationInitConfig mediationInitConfig) {
        if (mediationInitConfig == null) {
            return;
        }
        try {
            if (context.getPackageName().equalsIgnoreCase("com.bytedance.gromore_demo") || context.getPackageName().equalsIgnoreCase("com.bytedance.mediation_demo_csj")) {
                // The file is cleared first, so afterwards it holds only the values this call
                // writes. Each setting is written with its own edit and apply.
                SharedPreferences sharedPreferences = context.getSharedPreferences("ks", Context.MODE_PRIVATE);
                sharedPreferences.edit().clear().apply();
                sharedPreferences.edit().putBoolean("isCanUseLocation", mediationInitConfig.isCanUseLocation()).apply();
                sharedPreferences.edit().putBoolean("isLimitPersonalAds", mediationInitConfig.isLimitPersonalAds()).apply();
                sharedPreferences.edit().putBoolean("isProgrammaticRecommend", mediationInitConfig.isProgrammaticRecommend()).apply();
                sharedPreferences.edit().putBoolean("isCanUsePhoneState", mediationInitConfig.isCanUsePhoneState()).apply();
                sharedPreferences.edit().putString("getDevImei", mediationInitConfig.getDevImei()).apply();
                // Stores how many IMEIs there are, not the IMEIs themselves.
                sharedPreferences.edit().putInt("getDevImeis", mediationInitConfig.getDevImeis().size() == 0 ? 0 : mediationInitConfig.getDevImeis().size()).apply();
                sharedPreferences.edit().putBoolean("isCanUseOaid", mediationInitConfig.isCanUseOaid()).apply();
                sharedPreferences.edit().putString("getDevOaid", mediationInitConfig.getDevOaid()).apply();
                sharedPreferences.edit().putBoolean("isCanUseMacAddress", mediationInitConfig.isCanUseMacAddress()).apply();
                sharedPreferences.edit().putString("getMacAddress", mediationInitConfig.getMacAddress()).apply();
                sharedPreferences.edit().putBoolean("isCanUseWifiState", mediationInitConfig.isCanUseWifiState()).apply();
                sharedPreferences.edit().putBoolean("isCanUseWriteExternal", mediationInitConfig.isCanUseWriteExternal()).apply();
                sharedPreferences.edit().putBoolean("appList", mediationInitConfig.appList()).apply();
                // Only the size of the app list is stored, not its contents.
                sharedPreferences.edit().putInt("getAppList", mediationInitConfig.getAppList().size() == 0 ? 0 : mediationInitConfig.getAppList().size()).apply();
                sharedPreferences.edit().putString("getAndroidId", mediationInitConfig.getAndroidId()).apply();
                IMediationLocation location = mediationInitConfig.getLocation();
                // The coordinates are stored as strings, and both are empty strings when the
                // config has no location.
                if (location != null) {
                    sharedPreferences.edit().putString("getLatitude", String.valueOf(location.getLatitude())).apply();
                    sharedPreferences.edit().putString("getLongitude", String.valueOf(location.getLongitude())).apply();
                } else {
                    sharedPreferences.edit().putString("getLatitude", "").apply();
                    sharedPreferences.edit().putString("getLongitude", "").apply();
                }
            }

        } catch (Throwable e) {
        }
    }

    /**
     * True only when the extra object maps dynamic_adapter_type to the Integer 1; a 1 held as a
     * Long or a String gives false.
     */
    public static boolean isDynamicAdapter(MediationAdSlotValueSet mediationAdSlotValueSet) {
        if (mediationAdSlotValueSet.getExtraObject() == null) {
            return false;
        }

        Object obj = mediationAdSlotValueSet.getExtraObject().get("dynamic_adapter_type");
        return (obj instanceof Integer) && ((Integer) obj).intValue() == 1;
    }

    /**
     * Does the same work as saveInitConfig but writes to the "ksup" file, so the two snapshots are
     * kept apart.
     */
    public static void saveUpInitConfig(Context context, MediationInitConfig mediationInitConfig) {
        if (mediationInitConfig == null) {
            return;
        }
        try {
            if (context.getPackageName().equalsIgnoreCase("com.bytedance.gromore_demo") || context.getPackageName().equalsIgnoreCase("com.bytedance.mediation_demo_csj")) {
                SharedPreferences sharedPreferences = context.getSharedPreferences("ksup", Context.MODE_PRIVATE);
                sharedPreferences.edit().clear().apply();
                sharedPreferences.edit().putBoolean("isCanUseLocation", mediationInitConfig.isCanUseLocation()).apply();
                sharedPreferences.edit().putBoolean("isLimitPersonalAds", mediationInitConfig.isLimitPersonalAds()).apply();
                sharedPreferences.edit().putBoolean("isProgrammaticRecommend", mediationInitConfig.isProgrammaticRecommend()).apply();
                sharedPreferences.edit().putBoolean("isCanUsePhoneState", mediationInitConfig.isCanUsePhoneState()).apply();
                sharedPreferences.edit().putString("getDevImei", mediationInitConfig.getDevImei()).apply();
                sharedPreferences.edit().putInt("getDevImeis", mediationInitConfig.getDevImeis().size() == 0 ? 0 : mediationInitConfig.getDevImeis().size()).apply();
                sharedPreferences.edit().putBoolean("isCanUseOaid", mediationInitConfig.isCanUseOaid()).apply();
                sharedPreferences.edit().putString("getDevOaid", mediationInitConfig.getDevOaid()).apply();
                sharedPreferences.edit().putBoolean("isCanUseMacAddress", mediationInitConfig.isCanUseMacAddress()).apply();
                sharedPreferences.edit().putString("getMacAddress", mediationInitConfig.getMacAddress()).apply();
                sharedPreferences.edit().putBoolean("isCanUseWifiState", mediationInitConfig.isCanUseWifiState()).apply();
                sharedPreferences.edit().putBoolean("isCanUseWriteExternal", mediationInitConfig.isCanUseWriteExternal()).apply();
                sharedPreferences.edit().putBoolean("appList", mediationInitConfig.appList()).apply();
                sharedPreferences.edit().putInt("getAppList", mediationInitConfig.getAppList().size() == 0 ? 0 : mediationInitConfig.getAppList().size()).apply();
                sharedPreferences.edit().putString("getAndroidId", mediationInitConfig.getAndroidId()).apply();
                IMediationLocation location = mediationInitConfig.getLocation();
                if (location != null) {
                    sharedPreferences.edit().putString("getLatitude", String.valueOf(location.getLatitude())).apply();
                    sharedPreferences.edit().putString("getLongitude", String.valueOf(location.getLongitude())).apply();
                } else {
                    sharedPreferences.edit().putString("getLatitude", "").apply();
                    sharedPreferences.edit().putString("getLongitude", "").apply();
                }
            }

        } catch (Throwable e) {
        }
    }
}
