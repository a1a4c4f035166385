/*
 * Reports connectivity through the ConnectivityManager from the app-wide context: whether any
 * network is connected, whether Wi-Fi is connected, and a numeric type built from those checks.
 */
package app.ads;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * <p>
 * 网络检查工具
 * </p>
 */
public class NetworkUtil {

    /**
     * Gives 1 only when Wi-Fi is connected; no connection and any other connected network both
     * give 0.
     */
    public static int getNetworkType() {
            if (!isAnyNetworkConnected() ) {
                return 0;
            } else if ( isWifiConnected() ) {
                return 0x01;
            } else {
                return 0x0;
            }
    }

    /**
     * 当前网络是否可用
     *
     * @return true 网络可用，else false
     */
    public static boolean isAnyNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager) AppContextHolder.getContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm != null) {
            NetworkInfo[] networkinfo = cm.getAllNetworkInfo();
            if (networkinfo != null) {
                // Returns true at the first connected entry, so one connected network of any kind
                // is enough.
                for (NetworkInfo network : networkinfo) {
                    if (network.isConnected()) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * wifi网络是否可用
     *
     * @return true wifi网络可用，else false
     */
    public static boolean isWifiConnected() {
        ConnectivityManager cm = (ConnectivityManager) AppContextHolder.getContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo info = null;
        // If cm is null the call throws, the catch swallows it and info stays null, so the method
        // returns false.
        try {
            info = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        } catch (Throwable e) {
        }

        if (info != null) {
            return info.isConnected();
        }
        return false;
    }


}
