/*
 * Holds the package name, app name, icon URL and a number as public fields set by the constructor;
 * only the app name has a getter.
 */
package com.sdk.ad.base.bean;

/** The app an app-download ad offers. */
public class AppInfoData {
    public String pkgName;
    public String appName;
    public String iconUrl;
    public int number;

    public AppInfoData(String pkgName, String appName, String iconUrl, int number) {
        this.pkgName = pkgName;
        this.appName = appName;
        this.iconUrl = iconUrl;
        this.number = number;
    }

    public String getAppName() {
        return appName;
    }
}
