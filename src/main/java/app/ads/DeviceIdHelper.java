/*
 * Returns the telephony device id when phone-state permission is granted and a non-null id is
 * available, otherwise a fixed default string.
 */
package app.ads;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.telephony.TelephonyManager;

import androidx.core.content.ContextCompat;

public class DeviceIdHelper {

    public static String getDeviceId(Context context) {
        if (context != null) {
            TelephonyManager telephonyManager = (TelephonyManager) context
                    .getSystemService(Context.TELEPHONY_SERVICE);
            // Any exception from the permission check or the telephony call falls through to the
            // default, and its trace is printed only when DebugConfig.enabled is set.
            try {
                if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE)
                        == PackageManager.PERMISSION_GRANTED
                        && telephonyManager != null
                        && telephonyManager.getDeviceId() != null) {
                    return telephonyManager.getDeviceId();
                }
            } catch (Exception e) {
                if(DebugConfig.enabled){
                    e.printStackTrace();
                }
            }
        }
        return "ADPLUGIN_DEFAULT_IMEI";
    }

    /**
     * Ignores the context and always returns an empty string.
     */
    public static String getDefaultDeviceId(Context context) {
        return "";
    }
}
