// Stand-in for Aliyun OSS SDK's GetObjectResult (not served): the object's bytes as a stream.
package com.alibaba.sdk.android.oss.model;

import java.io.InputStream;

public class GetObjectResult {
    private final InputStream objectContent;
    private final long contentLength;
    private final String requestId;

    public GetObjectResult(InputStream objectContent, long contentLength, String requestId) {
        this.objectContent = objectContent;
        this.contentLength = contentLength;
        this.requestId = requestId;
    }

    public InputStream getObjectContent() { return objectContent; }
    public long getContentLength() { return contentLength; }
    public String getRequestId() { return requestId; }
}
