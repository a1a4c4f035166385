/*
 * Helpers that translate values passed through the mediation bridge: reading flags from an ad
 * slot's parameter maps, rebuilding a MediationViewBinder from a bridged binder, and mapping a
 * bidding loss reason to a numeric code. applyInitConfig has an empty body. Every method is static
 * and keeps no state.
 */
package app.ads;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bytedance.sdk.openadsdk.mediation.MediationConstant;
import com.bytedance.sdk.openadsdk.mediation.ad.MApiIMediationViewBinderReversal;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationViewBinder;
import com.bytedance.sdk.openadsdk.mediation.bridge.valueset.MediationAdSlotValueSet;
import com.bytedance.sdk.openadsdk.mediation.bridge.valueset.MediationInitConfig;

import java.util.Map;

public class MediationUtils {

    public static boolean isBannerAutoHeight(MediationAdSlotValueSet mediationAdSlotValueSet) {
        Map<String, Object> extra = mediationAdSlotValueSet.getParams();
        if (extra == null) {
            return false;
        }
        // Only a real Boolean under this key counts; a missing key, a string such as "true" or any
        // other type gives false.
        Object autoHeight = extra.get("banner_native_exp_auto_height");
        try {
            if (autoHeight instanceof Boolean) {
                return (boolean) autoHeight;
            }
        } catch (Throwable ignored) {
        }
        return false;
    }

    public static void applyInitConfig(MediationInitConfig adapterConfig) {
    }

    public static MediationViewBinder buildViewBinder(Bridge viewBinder) {
        MApiIMediationViewBinderReversal binder = new MApiIMediationViewBinderReversal(viewBinder);
        // Copies each view id and the extras, field by field, from the bridged binder into a new
        // builder keyed by its layout id.
        MediationViewBinder targetViewBinder = new MediationViewBinder.Builder(
                binder.getLayoutId())
                .callToActionId(binder.getCallToActionId())
                .addExtras(binder.getExtras())
                .descriptionTextId(binder.getDecriptionTextId())
                .groupImage1Id(binder.getGroupImage1Id())
                .groupImage2Id(binder.getGroupImage2Id())
                .groupImage3Id(binder.getGroupImage3Id())
                .iconImageId(binder.getIconImageId())
                .mainImageId(binder.getMainImageId())
                .mediaViewIdId(binder.getMediaViewId())
                .logoLayoutId(binder.getLogoLayoutId())
                .shakeViewContainerId(binder.getShakeViewContainerId())
                .titleId(binder.getTitleId())
                .sourceId(binder.getSourceId())
                .build();
        return targetViewBinder;
    }

    public static boolean isDynamicAdapter(MediationAdSlotValueSet mapping) {
        final String dynamic_adapter_type = "dynamic_adapter_type";
        Map<String, Object> extra = mapping.getExtraObject();
        if (extra == null) {
            return false;
        }
        // Returns true only for Integer 1; a Long, a string or any other value gives false.
        Object dynamicType = mapping.getExtraObject().get(dynamic_adapter_type);
        if (dynamicType instanceof Integer && (int) dynamicType == 1) {
            return true;
        }
        return false;
    }

    public static int toBiddingLossCode(MediationConstant.BiddingLossReason lossReason) {
        // 10001 is returned for a null reason, when reading the ordinal throws, and for any
        // ordinal other than 0, 1 or 2.
        int lossCode = 10001;
        if (lossReason == null) {
            return lossCode;
        }
        int ordinal;
        try {
            ordinal = lossReason.ordinal();
        } catch (Throwable e) {
            e.printStackTrace();
            return lossCode;
        }
        //默认lossCode为 1
        int code = 1;
        switch (ordinal) {
            // Case 2 sets code and falls through into case 0, so ordinal 2 gives 2, ordinal 0
            // gives the default 1, and ordinal 1 gives 101.
            case 2:
                code = 2;
            case 0:
                lossCode = code;
                break;
            case 1:
                lossCode = 101;
                break;
            default:
                break;
        }
        return lossCode;
    }
}
