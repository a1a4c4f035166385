/*
 * Decides whether sandboxed storage paths are needed, from the device API level and the app's
 * target SDK.
 */
package app.ads;

import android.os.Build;

/**
 * 自动判断是否要用沙盒路径
 */
public class ScopedStorageChecker {

    public static boolean requiresScopedStorage() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ||
                AppContextHolder.findApplication().getApplicationInfo().targetSdkVersion >=
                        Build.VERSION_CODES.N;
    }
}
