package app.ads;

/** Settings of the ad layer read by AdSdk. */
public class AdSettings {
    private static final AdSettings INSTANCE = new AdSettings();

    public boolean cloudConfigEnabled = true;

    public static AdSettings getInstance() {
        return INSTANCE;
    }

    public boolean isCloudConfigEnabled() {
        return cloudConfigEnabled;
    }
}
