// Stand-in for Pangle's DownloadStatusController (the SDK is not served): pauses/resumes an app download.
package com.bytedance.sdk.openadsdk;

public interface DownloadStatusController {
    void changeDownloadStatus();
}
