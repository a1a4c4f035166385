/*
 * Forwards TTAppDownloadListener callbacks to an IAdDownloadListener and turns byte counts into a
 * percentage. downloadState records the last callback, so onDownloadStart is sent only on the
 * first progress report after idle. Every forwarded call passes null as its extra argument, and
 * nothing is forwarded while the listener is null.
 */
package app.ads;

import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.sdk.ad.base.listener.IAdDownloadListener;

public class DownloadListenerAdapter implements TTAppDownloadListener {
    public IAdDownloadListener listener;
    // 0 空闲, 1 下载中, 2 暂停, 3 失败, 4 完成
    public int downloadState = 0;

    public DownloadListenerAdapter(IAdDownloadListener listener) {
        this.listener = listener;
    }

    @Override
    public void onIdle() {
        downloadState = 0;
    }

    @Override
    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
        if (listener != null) {
            // Start is reported only when coming from idle. A resume after pause (2) or after
            // failure (3) goes straight to progress.
            if(downloadState == 0)
                listener.onDownloadStart(null);
            int currProgress = 0;
            if (totalBytes > 0) {
                // Integer percent; for example, 3000 of 12000 bytes gives 25. A zero or negative
                // total leaves 0 and avoids dividing by zero.
                currProgress = (int) (currBytes * 100 / totalBytes);
            }
            if (DebugConfig.enabled) {
                Logger.debug("tt_download_progress:" + currProgress);
            }
            listener.onDownloadProgress(currProgress, null);
        }
        // This is set even without a listener, so later progress callbacks are not treated as a
        // new start.
        downloadState = 1;
    }

    @Override
    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
        downloadState = 2;
        if (listener != null) {
            listener.onDownloadPaused(null);
        }
    }

    @Override
    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
        downloadState = 3;
        if (listener != null) {
            listener.onDownloadFailed(null);
        }
    }

    @Override
    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
        downloadState = 4;
        if (listener != null) {
            listener.onDownloadFinished(null);
        }
    }

    @Override
    public void onInstalled(String fileName, String appName) {
        if (listener != null) {
            // Only appName is passed on; fileName is dropped and downloadState stays unchanged.
            listener.onApkInstalled(appName, null);
        }
    }
}
