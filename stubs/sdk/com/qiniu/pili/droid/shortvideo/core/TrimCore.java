// Stand-in for the Qiniu short-video SDK's trimmer (a codec engine): it cannot cut frames, so it writes the
// source's bytes to the output file (Codec) and reports the trimmed duration (range divided by the playback speed).
package com.qiniu.pili.droid.shortvideo.core;

import android.content.Context;

import com.qiniu.pili.droid.shortvideo.EditCallback;
import com.qiniu.pili.droid.shortvideo.VideoTrimmer;

public class TrimCore {
    private final String source;
    private final String target;
    private double speed = 1.0;
    private long trimmed;

    public TrimCore(Context context, String sourcePath, String trimmedPath) {
        source = sourcePath;
        target = trimmedPath;
    }

    public void setPlaybackSpeed(double speed) { this.speed = speed; }

    public void trim(long startMs, long endMs, VideoTrimmer.TrimMode mode, EditCallback callback) {
        if (endMs <= startMs) {
            callback.onError(-1);
            return;
        }
        trimmed = (long) ((endMs - startMs) / speed);
        if (!Codec.write(source, target, callback)) trimmed = 0;
    }

    public long getTrimmedDuration() { return trimmed; }

    public void reset() { trimmed = 0; }

    public void release() { }
}
