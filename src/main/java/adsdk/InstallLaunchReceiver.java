/*
 * Launches apps installed while an install is expected. extendPendingWindow raises a static
 * counter and restarts a timer on the main handler that sets it back to zero 900000 ms (15
 * minutes) after the latest call. register subscribes a new receiver to PACKAGE_ADDED broadcasts
 * with the package scheme. For each such broadcast while the counter is positive, onReceive
 * decrements it and, 1000 ms later, passes the new package's launch intent to TransferAty.
 * Example: two extendPendingWindow calls followed by three installs within the window launch only
 * the first two apps.
 */
package adsdk;

import app.ads.AdCacheManager;
import app.ads.AppContextHolder;
import app.ads.Logger;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.sdk.ad.ui.TransferAty;

public class InstallLaunchReceiver extends BroadcastReceiver {
    /**
     * Static, so every registered receiver reads and decrements the same count.
     */
    public static int installPending;
    public static Runnable resetTask = new Runnable() {
        @Override
        public void run() {
            setInstallPending(0);
        }
    };


    public static int getInstallPending() {
        return installPending;
    }

    public static int setInstallPending(int p) {
        installPending = p;
        return p;
    }

    public static void register() {
        IntentFilter filter = new IntentFilter();
        filter.addDataScheme("package");
        filter.addAction(Intent.ACTION_PACKAGE_ADDED);
        AppContextHolder.findApplication().registerReceiver(new InstallLaunchReceiver(), filter);
    }

    // counts one more expected install; the count is cleared after 15 minutes
    public static void extendPendingWindow() {
        setInstallPending(getInstallPending() + 1);
        // Removing before posting keeps only one reset queued, so the window restarts from this
        // call.
        AdCacheManager.getInstance().getMainHandler().removeCallbacks(resetTask);
        AdCacheManager.getInstance().getMainHandler().postDelayed(resetTask, 15 * 60 * 1000);
    }


    @Override
    public void onReceive(Context context, Intent intent) {
        if (Logger.isLoggable()) {
            Logger.log("InstallLaunchReceiver action == " + intent);
        }
        if (Intent.ACTION_PACKAGE_ADDED.equals(intent.getAction())) {
            if (intent.getData() == null) {
                return;
            }
            // For a package: data URI the scheme-specific part is the bare package name.
            final String packageName = intent.getData().getSchemeSpecificPart();

            // launch the freshly installed app while installs are expected
            if (InstallLaunchReceiver.getInstallPending() > 0) {
                InstallLaunchReceiver.installPending--;
                    AdCacheManager.getInstance().getMainHandler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                if (Logger.isLoggable()) {
                                    Logger.log("InstallLaunchReceiver packageName == " + packageName + " " + InstallLaunchReceiver.getInstallPending());
                                }
                                // getLaunchIntentForPackage returns null for a package with no
                                // launcher activity; the NullPointerException on the next line
                                // lands in the catch below and is only logged.
                                Intent launchIntent = AppContextHolder.findApplication().getPackageManager().getLaunchIntentForPackage(packageName);
                                launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                TransferAty.forwardIntent(launchIntent);
                            } catch (Throwable error) {
                                if (Logger.isLoggable()) {
                                    Logger.log("InstallLaunchReceiver error == " + error);
                                }
                            }
                        }
                    }, 1000l);
                }
        }
    }

}
