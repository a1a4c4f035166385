/*
 * Forwards every call to Logger and keeps no state of its own, so turning Logger on or off affects
 * all of these names together.
 */
package app.ads;

/**
 * The same log as Logger, under the names part of the layer calls it by.
 */
public class AdLog {
    public static boolean isEnabled() {
        return Logger.isEnabled();
    }

    /**
     * isDebug and isDebugEnabled both answer Logger.isEnabled(); there is no separate debug
     * switch.
     */
    public static boolean isDebug() {
        return Logger.isEnabled();
    }

    public static boolean isDebugEnabled() {
        return Logger.isEnabled();
    }

    public static void d(String msg) {
        Logger.log(msg);
    }

    public static void d(String tag, String msg) {
        Logger.log(tag, msg);
    }

    public static void log(String msg) {
        Logger.log(msg);
    }

    public static void log(String tag, String msg) {
        Logger.log(tag, msg);
    }

    public static void logTagged(String tag, String msg) {
        Logger.log(tag, msg);
    }

    public static void debug(String msg) {
        Logger.log(msg);
    }

    public static void debug(String tag, String msg) {
        Logger.log(tag, msg);
    }

    /**
     * The tagged info maps to Logger.info, but the one-argument info maps to Logger.log.
     */
    public static void info(String tag, String msg) {
        Logger.info(tag, msg);
    }

    public static void info(String msg) {
        Logger.log(msg);
    }

    /**
     * error(tag, msg) is logged as a warning through logWarn, unlike error(msg, t), which goes to
     * Logger.error.
     */
    public static void error(String tag, String msg) {
        Logger.logWarn(tag, msg);
    }

    public static void exception(String msg, Throwable t) {
        Logger.error(msg, t);
    }

    public static void print(String msg) {
        Logger.log(msg);
    }

    /**
     * Appends the throwable's toString to the message under Logger.TAG, so Logger never receives
     * the throwable itself, unlike e and error(msg, t).
     */
    public static void w(String msg, Throwable t) {
        Logger.logWarn(Logger.TAG, msg + " " + t);
    }

    public static void e(String msg, Throwable t) {
        Logger.error(msg, t);
    }

    public static void error(String msg, Throwable t) {
        Logger.error(msg, t);
    }
}
