// Stand-in for Aliyun OSS SDK's OSSProgressCallback (not served).
package com.alibaba.sdk.android.oss.callback;

public interface OSSProgressCallback<T> {
    void onProgress(T request, long currentSize, long totalSize);
}
