// Stand-in for Pangle's TTAdConfig (the SDK is not served): the init settings the app passes.
package com.bytedance.sdk.openadsdk;

public class TTAdConfig {
    String appId;
    String appName;
    boolean debug;
    boolean useMediation;
    TTCustomController customController;

    public String getAppId() {
        return appId;
    }

    public String getAppName() {
        return appName;
    }

    public boolean isUseMediation() {
        return useMediation;
    }

    public TTCustomController getCustomController() {
        return customController;
    }

    public static class Builder {
        private final TTAdConfig c = new TTAdConfig();

        public Builder appId(String appId) { c.appId = appId; return this; }
        public Builder appName(String appName) { c.appName = appName; return this; }
        /**
         * In this stub, useTextureView, titleBarTheme, allowShowNotify, directDownloadNetworkType
         * and supportMultiProcess drop their argument, while Pangle's config keeps each setting.
         */
        public Builder useTextureView(boolean use) { return this; }
        public Builder titleBarTheme(int theme) { return this; }
        public Builder allowShowNotify(boolean allow) { return this; }
        public Builder debug(boolean debug) { c.debug = debug; return this; }
        public Builder directDownloadNetworkType(int... types) { return this; }
        public Builder supportMultiProcess(boolean support) { return this; }
        public Builder customController(TTCustomController controller) { c.customController = controller; return this; }
        public Builder useMediation(boolean use) { c.useMediation = use; return this; }

        public TTAdConfig build() {
            return c;
        }
    }
}
