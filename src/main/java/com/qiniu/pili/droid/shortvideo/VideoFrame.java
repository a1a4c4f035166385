package com.qiniu.pili.droid.shortvideo;

import android.graphics.Bitmap;

/**
 * One decoded frame of a video and its time stamp.
 */
public class VideoFrame {
    private final Bitmap bitmap;
    private final long timestampMs;

    public VideoFrame(Bitmap bitmap, long timestampMs) {
        this.bitmap = bitmap;
        this.timestampMs = timestampMs;
    }

    public Bitmap toBitmap() { return bitmap; }

    public long getTimestampMs() { return timestampMs; }
}
