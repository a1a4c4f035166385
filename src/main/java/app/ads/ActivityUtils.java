/*
 * Finds Activities and foreground state for ad views. getActivity walks a view's parent chain for
 * an Activity context and falls back to getTopActivity, which reads the framework's internal
 * ActivityThread record map by reflection. getForegroundPackage and isMainProcess ask
 * ActivityManager for running processes and pick a foreground one, and getRunningAppProcesses
 * turns any failure there into null. All methods are static and keep no state.
 */
package app.ads;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.ContextThemeWrapper;
import android.view.View;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.util.List;
import java.util.Map;

public class ActivityUtils {

    // 通过反射取出 ActivityThread 中第一个未暂停的 Activity
    public static Activity getTopActivity() {
        Activity topActivity = null;
        try {
            Class<?> activityThreadClass = Class.forName("android.app.ActivityThread");
            Object activityThread = activityThreadClass.getMethod("currentActivityThread").invoke(null);
            // mActivities, paused and activity are private framework fields; if one is missing,
            // the matching catch prints the trace and null is returned.
            Field activitiesField = activityThreadClass.getDeclaredField("mActivities");
            activitiesField.setAccessible(true);
            Map<Object, Object> activities = (Map<Object, Object>) activitiesField.get(activityThread);
            if (activities == null)
                return null;
            // The map has no defined order, so when several records are not paused the first one
            // met wins, not necessarily the newest.
            for (Object activityRecord : activities.values()) {
                Class<?> activityRecordClass = activityRecord.getClass();
                Field pausedField = activityRecordClass.getDeclaredField("paused");
                pausedField.setAccessible(true);
                if (!pausedField.getBoolean(activityRecord)) {
                    Field activityField = activityRecordClass.getDeclaredField("activity");
                    activityField.setAccessible(true);
                    topActivity = (Activity) activityField.get(activityRecord);
                    break;
                }
            }

        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }
        return topActivity;
    }


    public static String getForegroundPackage(Context context) {
        if (context == null)
            return null;
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = getRunningAppProcesses(activityManager);
        if (processes == null || processes.isEmpty())
            return null;
        for (ActivityManager.RunningAppProcessInfo app : processes) {
            // A process counts only if it is foreground and its reflected flags value is exactly
            // 4.
            if (app.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND && ((Integer) ReflectUtil.getFieldValue(app, "flags")) == 4) {
                String[] pkgs = app.pkgList;
                // Processes hosting more than one package are skipped, since no single package can
                // be named.
                if (pkgs.length == 1) {
                    return pkgs[0];
                }
            }
        }
        return null;
    }

    public static List<ActivityManager.RunningAppProcessInfo> getRunningAppProcesses(ActivityManager activityManager) {
        if (activityManager != null) {
            // Any Throwable from the system call becomes null, which the caller treats the same as
            // an empty list.
            try {
                List<ActivityManager.RunningAppProcessInfo> runningAppProcessInfoList = activityManager.getRunningAppProcesses();
                return runningAppProcessInfoList;
            } catch (Throwable e) {
                return null;
            }
        } else {
            return null;
        }
    }

    public static boolean isMainProcess(Context context) {
        String foregroundPackage = getForegroundPackage(context);
        // True only when the app's own package equals the foreground package found above; a null
        // context gives false.
        return context != null ? context.getPackageName().equals(foregroundPackage) : false;
    }

    public static Activity getActivity(View view) {
        Activity mActivity = null;
        View tempView = view;
        // The loop starts at the parent, so the view's own context is never checked; it stops at
        // the root, whose parent is not a View.
        while (tempView != null && tempView.getParent() instanceof View) {
            tempView = (View) tempView.getParent();
            Context mContext = tempView.getContext();
            if (mContext instanceof Activity) {
                mActivity = (Activity) mContext;
                break;
            } else if (mContext instanceof ContextThemeWrapper) {
                final ContextWrapper wrapper = (ContextThemeWrapper) mContext;
                if (wrapper.getBaseContext() instanceof Activity) {
                    mActivity = (Activity) wrapper.getBaseContext();
                    break;
                }
            }
        }
        // When no parent yields an Activity, the reflective lookup is the fallback and may still
        // return null.
        if (mActivity == null)
            mActivity = getTopActivity();
        if (AdLog.isDebug())
            AdLog.d(view + " BaseTemplate getActivity = " + mActivity + ", mContext = " + view.getContext());
        return mActivity;
    }


}
