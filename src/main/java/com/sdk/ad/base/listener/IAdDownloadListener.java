/*
 * Callbacks for each stage of an app ad's download, each carrying a Bundle of the network's extra
 * data.
 */
package com.sdk.ad.base.listener;

import android.os.Bundle;

/**
 * Hears an app ad's download and install.
 */
public interface IAdDownloadListener {
    void onDownloadStart(Bundle bundle);

    void onDownloadFinished(Bundle bundle);

    void onDownloadContinued(Bundle bundle);

    void onDownloadFailed(Bundle bundle);

    void onDownloadCanceled(Bundle bundle);

    void onDownloadPaused(Bundle bundle);

    void onApkInstalled(String pkgName, Bundle extraData);

    void onDownloadProgress(int progress, Bundle extraData);
}
