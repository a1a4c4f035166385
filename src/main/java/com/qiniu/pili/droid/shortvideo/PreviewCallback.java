/*
 * Callback that receives each raw preview frame with its geometry and timestamp.
 */
package com.qiniu.pili.droid.shortvideo;

/**
 * Camera preview frame callback.
 */
public interface PreviewCallback {
    boolean onPreviewFrame(byte[] data, int width, int height, int rotation, int format, long timestampNs);
}
