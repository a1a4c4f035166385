// Stand-in for Pangle's MediationInitConfig (GroMore/Pangle SDK custom-adapter API; the SDK is not
// served): the adapter's init settings (privacy switches and the device values the host allows).
package com.bytedance.sdk.openadsdk.mediation.bridge.valueset;

import com.bytedance.sdk.openadsdk.mediation.bridge.IMediationLocation;

import java.util.List;

public interface MediationInitConfig {
    boolean isCanUseLocation();

    IMediationLocation getLocation();

    boolean isLimitPersonalAds();

    boolean isProgrammaticRecommend();

    boolean isCanUsePhoneState();

    String getDevImei();

    List<String> getDevImeis();

    boolean isCanUseOaid();

    String getDevOaid();

    boolean isCanUseMacAddress();

    String getMacAddress();

    boolean isCanUseWifiState();

    boolean isCanUseWriteExternal();

    boolean appList();

    List<String> getAppList();

    String getAndroidId();
}
