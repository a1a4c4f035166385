/*
 * Provides two static helpers for the ad code. The first turns a view's on-screen position into a
 * Rect. The second returns the class name of the top activity in this app's first task, but only
 * when a process running under the target package's uid has foreground importance. It reads its
 * Context from AppContextHolder, and any failure leaves the result null.
 */
package app.ads;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.view.View;

import java.util.List;

public class ActivityUtils2 {

    /**
     * Coordinates are absolute screen positions, not relative to the parent, and a null view gives
     * an empty Rect. Example: a 100x50 view at screen point (20, 300) gives Rect(20, 300, 120,
     * 350).
     */
    public static Rect getViewBounds(View view) {
        if (view == null) {
            return new Rect();
        }
        int[] loc = new int[2];
        view.getLocationOnScreen(loc);
        return new Rect(loc[0], loc[1], loc[0] + view.getWidth(), loc[1] + view.getHeight());
    }

    /**
     * 获取当前包名的顶层Activity
     */
    public static String getTopActivityName(String targetAppPackageName) {
        String activity = null;
        try {
            Context context = AppContextHolder.getContext();
            ActivityManager mActivityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningAppProcessInfo> run = mActivityManager.getRunningAppProcesses();
            boolean isRunningForeground = false;

            PackageManager pm = context.getPackageManager();
            // getPackageInfo throws when the package is not installed, and the catch below turns
            // that into a null result.
            PackageInfo info = pm.getPackageInfo(targetAppPackageName, 0);
            int targetAppUid = info.applicationInfo.uid;
            for (ActivityManager.RunningAppProcessInfo runningAppProcessInfo : run) {
                // Processes are matched by uid, not by process name, so any process sharing the
                // target app's uid counts.
                if (runningAppProcessInfo.uid != targetAppUid) {
                    continue;
                }
                // Lower importance values mean more important, so IMPORTANCE_FOREGROUND and every
                // value below it count as foreground.
                if (runningAppProcessInfo.importance <= ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                    isRunningForeground = true;
                    break;
                }
            }

            Logger.logDebug("前台：" + isRunningForeground);

            if (isRunningForeground) {
                // getAppTasks lists the calling app's own tasks, so the name comes from this app's
                // first task and not from the target package.
                List<ActivityManager.AppTask> tasks = mActivityManager.getAppTasks();
                if (tasks != null && tasks.size() > 0) {
                    ActivityManager.RecentTaskInfo taskInfo = tasks.get(0).getTaskInfo();
                    if (taskInfo != null && taskInfo.topActivity != null) {
                        activity = taskInfo.topActivity.getClassName();
                    }
                }
            }
        } catch (Throwable e) {
        }
        if (Logger.isDebug()) {
            Logger.logDebug("TopActivity = " + activity);
        }
        return activity;
    }
}
