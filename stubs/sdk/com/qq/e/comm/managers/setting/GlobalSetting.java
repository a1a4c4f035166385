// Stand-in for Tencent GDT's GlobalSetting (the SDK is not served): keeps the privacy switches.
package com.qq.e.comm.managers.setting;

import java.util.Map;

public class GlobalSetting {
    public static boolean collectAppInstallStatus = true;
    public static Map<String, Boolean> privacyInfo;

    public static void setEnableCollectAppInstallStatus(boolean enable) {
        collectAppInstallStatus = enable;
    }

    public static void setAgreeReadPrivacyInfo(Map<String, Boolean> info) {
        privacyInfo = info;
    }
}
