package app.ads;

/**
 * Switch for the request wrapper's trace lines.
 */
public class AdSdkLogger {
    public static boolean enabled = false;
}
