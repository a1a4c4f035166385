/*
 * Global switch, off by default, that DeviceIdHelper checks before printing stack traces.
 */
package app.ads;

public class DebugConfig {
	public static boolean enabled = false;

}
