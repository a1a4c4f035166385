// Stand-in for Pangle's MApiIMediationViewBinderReversal (GroMore custom-adapter API; the SDK is not
// served): reads a view binder handed over a Bridge, by key.
package com.bytedance.sdk.openadsdk.mediation.ad;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;

import java.util.Map;

public class MApiIMediationViewBinderReversal {
    private final ValueSet values;

    public MApiIMediationViewBinderReversal(Bridge bridge) {
        values = bridge.values();
    }

    private int id(String key) {
        Integer v = values.objectValue(key, Integer.class);
        return v == null ? 0 : v;
    }

    public int getLayoutId() { return id("layout_id"); }
    public int getTitleId() { return id("title_id"); }
    public int getDecriptionTextId() { return id("description_text_id"); }
    public int getMainImageId() { return id("main_image_id"); }
    public int getIconImageId() { return id("icon_image_id"); }
    public int getCallToActionId() { return id("call_to_action_id"); }
    public int getSourceId() { return id("source_id"); }
    public int getLogoLayoutId() { return id("logo_layout_id"); }
    public int getMediaViewId() { return id("media_view_id"); }
    public int getGroupImage1Id() { return id("group_image1_id"); }
    public int getGroupImage2Id() { return id("group_image2_id"); }
    public int getGroupImage3Id() { return id("group_image3_id"); }
    public int getShakeViewContainerId() { return id("shake_view_container_id"); }

    @SuppressWarnings("unchecked")
    public Map<String, Integer> getExtras() {
        return (Map<String, Integer>) values.objectValue("extras", Map.class);
    }
}
