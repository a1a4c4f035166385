/*
 * Provides a process-wide Context. It returns the one passed to setContext if there is one;
 * otherwise it finds the current Application once by reflection on the platform's ActivityThread
 * and caches it in fallbackContext.
 */
package app.ads;

import android.content.Context;

/**
 * Saving a copy of a global context.
 */
public class AppContextHolder {
    public static Context context;
    public static Context fallbackContext;
    public static Context getContext() {
        Context current = context;
        if (current == null) {
            current = AppContextHolder.findApplication();
        }
        return current;
    }
    public static void setContext(Context newContext) {
        synchronized (AppContextHolder.class) {
            context = newContext;
        }
    }

    public static Context findApplication() {
        Context current = context;

        if (current != null) {
            return current;
        }
        // Reflection runs only while fallbackContext is null. A thrown exception is dropped and
        // null is returned, so the next call tries again.
        if (fallbackContext == null) {
            try {
                // Resolve the current Application through ActivityThread when no context was set
                fallbackContext = (Context) Class.forName("android.app.ActivityThread")
                        .getDeclaredMethod("currentApplication").invoke(null);
            } catch (Exception e) {
            }
        }
        return fallbackContext;
    }
}
