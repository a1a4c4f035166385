/*
 * Static accessors for app identity: the aid is the device OAID, the channel is fixed, and version
 * code and name come from DeviceUtils.
 */
package app.ads;

public class AppInfo {

    public static String getAid() {
        return DeviceUtils.getOaid(AppContextHolder.getContext());
    }

    public static String getChannel() {
        return "defult";
    }

    public static int getVersionCode() {
        return DeviceUtils.getAppVersionCode();
    }

    public static String getVersionName() {
        return DeviceUtils.getAppVersionName();
    }

}
