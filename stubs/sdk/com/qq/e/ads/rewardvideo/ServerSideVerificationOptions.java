// Stand-in for Tencent GDT's ServerSideVerificationOptions (the SDK is not served): the custom data a
// reward is verified with.
package com.qq.e.ads.rewardvideo;

public class ServerSideVerificationOptions {
    public String customData;

    public static class Builder {
        private final ServerSideVerificationOptions o = new ServerSideVerificationOptions();

        public Builder setCustomData(String data) {
            o.customData = data;
            return this;
        }

        public ServerSideVerificationOptions build() {
            return o;
        }
    }
}
