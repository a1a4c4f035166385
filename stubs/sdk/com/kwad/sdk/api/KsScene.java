// Stand-in for the Kuaishou ad SDK's KsScene (the SDK is not served): one ad request (pos id, count, size).
package com.kwad.sdk.api;

import com.kwad.sdk.api.model.SplashAdExtraData;

public class KsScene {
    public long posId;
    public int adNum = 1;
    public int width;
    public int height;
    public int screenOrientation;
    public SplashAdExtraData splashExtraData;

    public long getPosId() {
        return posId;
    }

    public static class Builder {
        private final KsScene s = new KsScene();

        public Builder(long posId) { s.posId = posId; }
        public Builder adNum(int n) { s.adNum = n; return this; }
        public Builder width(int w) { s.width = w; return this; }
        public Builder height(int h) { s.height = h; return this; }
        public Builder screenOrientation(int o) { s.screenOrientation = o; return this; }
        public Builder setSplashExtraData(SplashAdExtraData d) { s.splashExtraData = d; return this; }
        public KsScene build() { return s; }
    }
}
