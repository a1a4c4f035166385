/*
 * Watches installs that the ad code started and launches each app once it is installed. Callers
 * register a package for auto-start, plus optional install and open listeners, in collections
 * keyed by package name. A receiver on the application context listens for package-added and
 * package-replaced broadcasts. When a registered package arrives, it is removed from the
 * auto-start set, its install listener is told, and its launcher activity is started if it has
 * one. One second later, any open listener learns whether that package shows a top activity.
 */
package com.sdk.ad.yuedong;

import app.ads.ActivityUtils2;
import app.ads.AppContextHolder;
import app.ads.Logger;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInstaller;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class InstallManager {
    /**
     * Created eagerly when the class loads, so the constructor's registerReceiver needs
     * AppContextHolder to hold a context by then.
     */
    private static InstallManager INSTANCE = new InstallManager();
    private Set<String> autoStartAppList;
    private Map<String, InstallListener> installListenerMap;
    private Map<String, OpenAppListener> openAppListenerMap;
    private Handler mH = new Handler(Looper.getMainLooper());

    private InstallManager() {
        final BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                Logger.info("yuedongad", "[InstallManager]install ret intent=" + intent);
                try {
                    // For package broadcasts the data URI has the form package:<name>, so the
                    // scheme-specific part is the package name.
                    String pack = intent.getData().getSchemeSpecificPart();
                    if (autoStartAppList.contains(pack)) {
                        // Removing the package makes auto-start one-shot: a later reinstall or
                        // update of the same package is ignored unless it is registered again.
                        autoStartAppList.remove(pack);
                        // PACKAGE_ADDED/REPLACED mean installed; they carry no EXTRA_STATUS
                        final int status = PackageInstaller.STATUS_SUCCESS;

                        // The install listener runs before startLauncherActivity, so an open
                        // listener it registers is already in the map when startLauncherActivity
                        // reads it.
                        InstallListener installListener = installListenerMap.get(pack);
                        if (installListener != null) {
                            installListener.onInstallRet(status == PackageInstaller.STATUS_SUCCESS);
                        }

                        if (status == PackageInstaller.STATUS_SUCCESS) {
                            Logger.info("yuedongad", "[InstallManager]install success" + intent);
                            startLauncherActivity(context, pack);
                        } else {
                            Logger.info("yuedongad", "[InstallManager]install failure" + intent);
                        }
                    }
                } catch (Exception e) {
                    Logger.error("yuedongad", "[InstallManager]install listen error", e);
                }
            }
        };
        IntentFilter filter = new IntentFilter(Intent.ACTION_PACKAGE_ADDED);
        filter.addAction(Intent.ACTION_PACKAGE_REPLACED);
        // Package broadcasts carry a package: URI, so without this data scheme the filter would
        // match none of them.
        filter.addDataScheme("package");
        AppContextHolder.getContext().registerReceiver(broadcastReceiver, filter);

        autoStartAppList = new HashSet<>();
        installListenerMap = new HashMap<>();
        openAppListenerMap = new HashMap<>();
    }

    public static InstallManager getInstance() {
        return INSTANCE;
    }

    public void registerAutoStart(String pkg) {
        autoStartAppList.add(pkg);
    }

    public void setInstallListener(String pkg, InstallListener listener) {
        installListenerMap.put(pkg, listener);
    }

    public void setOpenAppListener(String pkg, OpenAppListener listener) {
        openAppListenerMap.put(pkg, listener);
    }

    public void startLauncherActivity(Context context, final String packageName) {
        Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        if (launchIntent != null) {
            context.startActivity(launchIntent);
            // The listener is read now, not when the delayed check runs, so a listener set or
            // cleared during that second does not affect this launch.
            final OpenAppListener listener = openAppListenerMap.get(packageName);
            mH.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // A non-empty top activity name for the package 1000 ms after launch counts as
                    // a successful open.
                    String activityName = ActivityUtils2.getTopActivityName(packageName);
                    if (listener != null) {
                        listener.onOpenApp(!TextUtils.isEmpty(activityName));
                    }
                }
            }, 1000);
        }
    }

    public interface InstallListener {
        void onInstallRet(boolean success);
    }

    public interface OpenAppListener {
        void onOpenApp(boolean success);
    }
}
