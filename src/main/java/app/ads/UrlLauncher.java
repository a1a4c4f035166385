/*
 * Opens a URL with an ACTION_VIEW intent from the context stored by init, and reports whether it
 * started.
 */
package app.ads;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/** Opens an ad's link in the device's browser. */
public class UrlLauncher {
    private static Context context;

    public static void init(Context ctx) {
        // Keeps the application context, so the static field holds no activity.
        context = ctx.getApplicationContext();
    }

    public static boolean launchBrowser(String url, boolean newTask) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            // Starting an activity from a non-activity context needs FLAG_ACTIVITY_NEW_TASK.
            if (newTask) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            Logger.log("launchBrowser " + url + " " + e);
            return false;
        }
    }
}
