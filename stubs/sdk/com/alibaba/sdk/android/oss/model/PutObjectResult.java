// Stand-in for Aliyun OSS SDK's PutObjectResult (not served).
package com.alibaba.sdk.android.oss.model;

public class PutObjectResult {
    private final String eTag, requestId;

    public PutObjectResult(String eTag, String requestId) {
        this.eTag = eTag;
        this.requestId = requestId;
    }

    public String getETag() { return eTag; }
    public String getRequestId() { return requestId; }
}
