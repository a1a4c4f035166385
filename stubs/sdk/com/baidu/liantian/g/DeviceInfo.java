// Stand-in for the Baidu security SDK's (liantian) device ids, not served by any registry: the key is ANDROID_ID, the token a UUID of key and package.
package com.baidu.liantian.g;

import android.content.Context;
import android.provider.Settings;
import java.util.UUID;

public class DeviceInfo {
    public static String getDeviceKey(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static String getDeviceToken(Context context) {
        return UUID.nameUUIDFromBytes((getDeviceKey(context) + context.getPackageName()).getBytes()).toString();
    }
}
