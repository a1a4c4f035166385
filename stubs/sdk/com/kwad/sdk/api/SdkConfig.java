// Stand-in for the Kuaishou ad SDK's SdkConfig (the SDK is not served): the init settings.
package com.kwad.sdk.api;

/**
 * Unlike the real SDK, only appId and initCallback take effect at init; the other settings are
 * just stored.
 */
public class SdkConfig {
    public String appId;
    public String appName;
    public boolean debug;
    public boolean showNotification;
    public KsCustomController customController;
    public KsInitCallback initCallback;

    public static class Builder {
        private final SdkConfig c = new SdkConfig();

        public Builder appId(String id) { c.appId = id; return this; }
        public Builder appName(String name) { c.appName = name; return this; }
        public Builder debug(boolean debug) { c.debug = debug; return this; }
        public Builder showNotification(boolean show) { c.showNotification = show; return this; }
        public Builder customController(KsCustomController controller) { c.customController = controller; return this; }
        public Builder setInitCallback(KsInitCallback callback) { c.initCallback = callback; return this; }
        public SdkConfig build() { return c; }
    }
}
