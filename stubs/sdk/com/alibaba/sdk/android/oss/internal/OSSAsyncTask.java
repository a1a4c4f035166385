// Stand-in for Aliyun OSS SDK's OSSAsyncTask (not served): a running request that can be cancelled.
package com.alibaba.sdk.android.oss.internal;

import java.util.concurrent.Future;

public class OSSAsyncTask<T> {
    private final Future<?> future;
    private volatile boolean canceled;

    public OSSAsyncTask(Future<?> future) { this.future = future; }

    public void cancel() {
        canceled = true;
        future.cancel(true);
    }

    public boolean isCanceled() { return canceled; }

    public boolean isCompleted() { return future.isDone(); }
}
