/*
 * Checks DebugConfig.enabled on every call rather than caching it, so switching the flag takes
 * effect from the next message. The five boolean queries all return that same flag. Writers given
 * no tag use TAG, and tagged writers use the caller's tag, at debug, info, warn or error level.
 */
package app.ads;

import android.util.Log;

/**
 * The ad layer's log: everything goes to logcat under "AdSdk" while DebugConfig.enabled is on.
 */
public class Logger {
    public static final String TAG = "AdSdk";

    public static boolean isEnabled() {
        return DebugConfig.enabled;
    }

    public static boolean isDebug() {
        return DebugConfig.enabled;
    }

    public static boolean isLogEnabled() {
        return DebugConfig.enabled;
    }

    public static boolean isLoggable() {
        return DebugConfig.enabled;
    }

    public static boolean isDebugEnabled() {
        return DebugConfig.enabled;
    }

    public static void log(String msg) {
        log(TAG, msg);
    }

    public static void log(String tag, String msg) {
        // String.valueOf turns a null message into the text "null", so Log.d never receives null.
        // When the flag is off, nothing is built or written.
        if (DebugConfig.enabled) Log.d(tag, String.valueOf(msg));
    }

    public static void print(String msg) {
        log(TAG, msg);
    }

    public static void d(String msg) {
        log(TAG, msg);
    }

    public static void g(String msg) {
        log(TAG, msg);
    }

    public static void f(String msg) {
        log(TAG, msg);
    }

    public static void logDebug(String msg) {
        log(TAG, msg);
    }

    public static void debug(String msg) {
        log(TAG, msg);
    }

    public static void debug(String tag, String msg) {
        log(tag, msg);
    }

    public static void info(String tag, String msg) {
        if (DebugConfig.enabled) Log.i(tag, String.valueOf(msg));
    }

    public static void warn(String msg) {
        logWarn(TAG, msg);
    }

    public static void logWarn(String tag, String msg) {
        if (DebugConfig.enabled) Log.w(tag, String.valueOf(msg));
    }

    /**
     * Log.e appends the stack trace of t. A null t logs the message alone.
     */
    public static void error(String msg, Throwable t) {
        if (DebugConfig.enabled) Log.e(TAG, String.valueOf(msg), t);
    }

    public static void error(String tag, String msg, Throwable t) {
        if (DebugConfig.enabled) Log.e(tag, String.valueOf(msg), t);
    }

    public static void logError(String msg) {
        if (DebugConfig.enabled) Log.e(TAG, String.valueOf(msg));
    }
}
