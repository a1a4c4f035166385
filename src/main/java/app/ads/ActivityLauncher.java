package app.ads;

import android.content.Context;
import android.content.Intent;

public class ActivityLauncher {

    /**
     * Starts an Activity through DexStartProxy, falling back to Context.startActivity.
     * @param context Context to start from
     * @param activityClassName Name handed to DexStartProxy
     * @param intent Intent to start
     */
    public static void startActivitySafely(Context context, String activityClassName, Intent intent) {
        // Context.startActivity runs only when the proxy call returns false. A true result ends
        // here.
        if (DexStartProxy.tryStartActivity(context, activityClassName, intent, false)) {
            return;
        }
        context.startActivity(intent);
    }
}
