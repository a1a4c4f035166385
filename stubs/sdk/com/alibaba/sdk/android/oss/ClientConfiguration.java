// Stand-in for Aliyun OSS SDK's ClientConfiguration (not served): how many requests run at once.
package com.alibaba.sdk.android.oss;

public class ClientConfiguration {
    private int maxConcurrentRequest = 5;

    public int getMaxConcurrentRequest() { return maxConcurrentRequest; }

    public void setMaxConcurrentRequest(int max) { maxConcurrentRequest = max; }
}
