package adsdk;

/** Registers the ad layer's app-wide receivers when the layer starts. */
public class AdSdkRegistry {
    public static void register() {
        InstallLaunchReceiver.register();
    }
}
