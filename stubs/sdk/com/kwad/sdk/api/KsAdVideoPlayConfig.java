// Stand-in for the Kuaishou ad SDK's KsAdVideoPlayConfig (the SDK is not served).
package com.kwad.sdk.api;

public class KsAdVideoPlayConfig {
    public boolean dataFlowAutoStart;
    public int videoAutoPlayType;

    public static class Builder {
        private final KsAdVideoPlayConfig c = new KsAdVideoPlayConfig();

        public Builder dataFlowAutoStart(boolean start) { c.dataFlowAutoStart = start; return this; }
        public Builder videoAutoPlayType(int type) { c.videoAutoPlayType = type; return this; }
        public KsAdVideoPlayConfig build() { return c; }
    }
}
