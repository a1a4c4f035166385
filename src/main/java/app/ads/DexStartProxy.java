package app.ads;

import android.content.Context;
import android.content.Intent;

/**
 * Starts an activity of a plugin through a plugin host. This app runs the ad layer in-process with
 * no plugin host, so it answers false and the caller starts the activity itself.
 */
public class DexStartProxy {
    public static boolean tryStartActivity(Context context, String pluginName, Intent intent, boolean forResult) {
        return false;
    }
}
