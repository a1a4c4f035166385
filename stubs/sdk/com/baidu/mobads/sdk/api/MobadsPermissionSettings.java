// Stand-in for Baidu mobads' MobadsPermissionSettings (the SDK is not served): keeps the privacy switches.
package com.baidu.mobads.sdk.api;

public class MobadsPermissionSettings {
    public static boolean readDeviceID, location, appList, deviceInfo, storage;

    public static void setPermissionReadDeviceID(boolean allow) { readDeviceID = allow; }
    public static void setPermissionLocation(boolean allow) { location = allow; }
    public static void setPermissionAppList(boolean allow) { appList = allow; }
    public static void setPermissionDeviceInfo(boolean allow) { deviceInfo = allow; }
    public static void setPermissionStorage(boolean allow) { storage = allow; }
}
