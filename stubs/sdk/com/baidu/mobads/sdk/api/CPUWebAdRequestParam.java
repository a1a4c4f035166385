// Stand-in for Baidu mobads' CPUWebAdRequestParam (the SDK is not served): parameters of a content web view.
package com.baidu.mobads.sdk.api;

public class CPUWebAdRequestParam {
    public String customUserId;

    public static class Builder {
        private final CPUWebAdRequestParam p = new CPUWebAdRequestParam();

        public Builder setCustomUserId(String id) { p.customUserId = id; return this; }
        public CPUWebAdRequestParam build() { return p; }
    }
}
