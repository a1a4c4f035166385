/*
 * Callbacks of an app ad's download. Progress, pause and failure carry total and current bytes,
 * finish carries only the total, and install carries only the names.
 */
package com.sdk.ad.yuedong;

/** Download progress of a yd app ad. */
public interface YDAppDownloadListener {
    void onIdle();

    void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName);

    void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName);

    void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName);

    void onDownloadFinished(long totalBytes, String fileName, String appName);

    void onInstalled(String fileName, String appName);
}
