// Stand-in for Pangle's ComplianceInfo (the SDK is not served): the app facts an app ad must show.
package com.bytedance.sdk.openadsdk;

public class ComplianceInfo {
    private final String appName;
    private final String developerName;

    public ComplianceInfo(String appName, String developerName) {
        this.appName = appName;
        this.developerName = developerName;
    }

    public String getAppName() { return appName; }
    public String getDeveloperName() { return developerName; }
    public String getAppVersion() { return "1.0"; }
    public String getPrivacyUrl() { return "https://ad.example/" + appName + "/privacy"; }
    public String getPermissionUrl() { return "https://ad.example/" + appName + "/permission"; }
    public String getFunctionDescUrl() { return "https://ad.example/" + appName + "/function"; }
}
