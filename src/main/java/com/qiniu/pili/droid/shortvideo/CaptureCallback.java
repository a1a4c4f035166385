package com.qiniu.pili.droid.shortvideo;

/**
 * Gets the frame captured from the camera preview (null when there is none).
 */
public interface CaptureCallback {
    void onFrameCaptured(VideoFrame frame);
}
