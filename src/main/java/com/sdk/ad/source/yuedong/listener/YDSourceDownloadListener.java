/*
 * Translates an ad SDK's download callbacks into IAdDownloadListener calls. It keeps a small state
 * so that a start event is sent only at the beginning of a download run. Every forwarded call
 * passes null as its extra argument, and all callbacks skip forwarding when no listener was given.
 */
package com.sdk.ad.source.yuedong.listener;

import app.ads.DebugConfig;
import app.ads.Logger;

import com.sdk.ad.base.listener.IAdDownloadListener;
import com.sdk.ad.yuedong.YDAppDownloadListener;

public class YDSourceDownloadListener implements YDAppDownloadListener {

    private static final int STATE_IDLE = 0;
    private static final int STATE_DOWNLOADING = 1;
    private static final int STATE_PAUSED = 2;
    private static final int STATE_FAILED = 3;
    private static final int STATE_FINISHED = 4;

    private IAdDownloadListener mDownloadListener;
    /**
     * Starts idle, and onIdle resets it to idle, which lets the next onDownloadActive report a new
     * start.
     */
    private int mState;

    public YDSourceDownloadListener(IAdDownloadListener listener) {
        mDownloadListener = listener;
        mState = STATE_IDLE;
    }

    @Override
    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
        if (mDownloadListener != null) {
            // A start is reported only from the idle state, so activity after a pause or failure
            // sends progress without a new start.
            if (mState == STATE_IDLE) {
                mDownloadListener.onDownloadStart(null);
            }
            // The percentage is computed in long arithmetic before the int cast. For example, 250
            // of 1000 bytes gives 25, and a total of 0 gives 0 instead of dividing by zero.
            int progress = totalBytes > 0 ? (int) (currBytes * 100 / totalBytes) : 0;
            if (DebugConfig.enabled) {
                Logger.log("tt_download_progress:" + progress);
            }
            mDownloadListener.onDownloadProgress(progress, null);
        }
        // Set after the start check, so only the first active callback of a run sends a start.
        mState = STATE_DOWNLOADING;
    }

    @Override
    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
        mState = STATE_FAILED;
        if (mDownloadListener != null) {
            mDownloadListener.onDownloadFailed(null);
        }
    }

    @Override
    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
        mState = STATE_FINISHED;
        if (mDownloadListener != null) {
            mDownloadListener.onDownloadFinished(null);
        }
    }

    @Override
    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
        mState = STATE_PAUSED;
        if (mDownloadListener != null) {
            mDownloadListener.onDownloadPaused(null);
        }
    }

    @Override
    public void onIdle() {
        mState = STATE_IDLE;
    }

    @Override
    public void onInstalled(String fileName, String appName) {
        if (mDownloadListener != null) {
            mDownloadListener.onApkInstalled(appName, null);
        }
    }
}
