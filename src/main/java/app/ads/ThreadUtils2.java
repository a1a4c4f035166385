/*
 * Helpers for moving work between threads on Android. Background runs go through an AsyncTask,
 * while main-thread work goes through one lazily created Handler bound to the main Looper.
 */
package app.ads;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;

public class ThreadUtils2 {
    /**
     * Starts null and is filled on the first getMainHandler() call, so reading the field directly
     * before then gives null.
     */
    public static Handler mainHandler;

    public static ThreadUtils2.TaskHandle runInBackground(final Runnable runnable) {
        // A null runnable starts no task and returns null instead of a handle.
        if (runnable != null) {
            final AsyncTask<Void, Void, Void> t = new AsyncTask<Void, Void, Void>() {
                @Override
                public Void doInBackground(Void... params) {
                    runnable.run();
                    return null;
                }
            }.execute(new Void[0]);
            return new ThreadUtils2.TaskHandle(t);
        } else {
            return null;
        }
    }

    public static Handler getMainHandler() {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }

        return mainHandler;
    }

    public static void postDelayed(Runnable runnable, long delayMillis) {
        getMainHandler().postDelayed(runnable, delayMillis);
    }

    // Runs directly on the main thread; off the main thread the work is posted to the main handler
    public static void runOnMainThread(Runnable runnable) {
        if(isMainThread()){ runnable.run(); }
        else { getMainHandler().post(runnable); }
    }

    public static boolean isMainThread() {
        // A thread without a Looper gets null from myLooper(), so it counts as not the main
        // thread.
        return Looper.getMainLooper() == Looper.myLooper();
    }

    public static class TaskHandle {
        public TaskHandle(AsyncTask t) {
        }
    }
}
