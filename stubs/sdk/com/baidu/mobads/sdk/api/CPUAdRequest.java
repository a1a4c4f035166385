// Stand-in for Baidu mobads' CPUAdRequest (the SDK is not served): parameters of a content-unit request.
package com.baidu.mobads.sdk.api;

public class CPUAdRequest {
    public int downloadAppConfirmPolicy;
    public String customUserId;

    public static class Builder {
        private final CPUAdRequest r = new CPUAdRequest();

        public Builder setDownloadAppConfirmPolicy(int policy) { r.downloadAppConfirmPolicy = policy; return this; }
        public Builder setCustomUserId(String id) { r.customUserId = id; return this; }
        public CPUAdRequest build() { return r; }
    }
}
