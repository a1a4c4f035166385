// Stand-in for the Qiniu short-video SDK's transcoder (a codec engine): every operation writes the source's
// bytes to the target file (Codec) and reports progress and the file; the total duration is the source's,
// or the set time range.
package com.qiniu.pili.droid.shortvideo.core;

import android.content.Context;

import com.qiniu.pili.droid.shortvideo.VideoEncodeSetting;
import com.qiniu.pili.droid.shortvideo.WatermarkSetting;
import com.qiniu.pili.droid.shortvideo.EditCallback;
import com.qiniu.pili.droid.shortvideo.FillMode;

public class TranscodeCore {
    private final String source;
    private final String target;
    private VideoEncodeSetting.ProgressListener progressListener;
    private VideoEncodeSetting.TranscodeListener transcodeListener;
    private long startUs = -1;
    private long endUs = -1;

    public TranscodeCore(Context context, String sourcePath, String transcodePath) {
        source = sourcePath;
        target = transcodePath;
    }

    private boolean run(EditCallback callback) {
        if (!Codec.write(source, target, callback)) return false;
        if (progressListener != null) progressListener.onProgress(1f);
        if (transcodeListener != null) transcodeListener.onTranscoded(target);
        return true;
    }

    public long getTotalDuration() {
        return startUs >= 0 && endUs > startUs ? (endUs - startUs) / 1000 : Codec.durationMs(source);
    }

    public void setProgressListener(VideoEncodeSetting.ProgressListener listener) { progressListener = listener; }

    public void setTranscodeListener(VideoEncodeSetting.TranscodeListener listener) { transcodeListener = listener; }

    public void clipVideo(int width, int height, int offsetX, int offsetY) { }

    public void setOutputConfig(FillMode mode) { }

    public void setAudioMuted(boolean mute) { }

    public void setBitrate(int bitrate) { }

    public void setTimeRange(long startUs, long endUs) {
        this.startUs = startUs;
        this.endUs = endUs;
    }

    public void setWatermark(WatermarkSetting watermark) { }

    /**
     * The start and end times and videoOnly are ignored, and failures are not reported: the whole
     * source goes to outputPath.
     */
    public void extractSegment(String outputPath, long startTime, long endTime, boolean videoOnly) {
        Codec.write(source, outputPath, null);
    }

    /**
     * Width, height and bitrate play no part in this stub, unlike the SDK's transcoder, which
     * encodes the output at that size and bitrate.
     */
    public boolean transcodeVideo(int width, int height, int bitrate, EditCallback callback) { return run(callback); }

    public boolean rotateVideo(int width, int height, int rotatedWidth, int rotatedHeight, EditCallback callback) {
        return run(callback);
    }

    public boolean reverseVideo(int width, int height, int reversedWidth, int reversedHeight, boolean applyEffect,
                                EditCallback callback) {
        return run(callback);
    }

    public boolean reverseClip(int width, int height, int rotatedWidth, boolean applyEffect, EditCallback callback) {
        return run(callback);
    }

    public void release() { }
}
