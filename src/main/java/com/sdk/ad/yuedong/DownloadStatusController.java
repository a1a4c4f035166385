package com.sdk.ad.yuedong;

/** Pauses or resumes an ad's download. */
public interface DownloadStatusController {
    void changeDownloadStatus();
}
