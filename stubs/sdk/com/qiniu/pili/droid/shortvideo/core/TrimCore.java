// Stand-in for the Qiniu short-video SDK's trimmer (a codec engine): it cannot cut frames, so it writes the
// source's bytes to the output file and reports the trimmed duration (range divided by the playback speed).
package com.qiniu.pili.droid.shortvideo.core;

import android.content.Context;

import com.qiniu.pili.droid.shortvideo.EditCallback;
import com.qiniu.pili.droid.shortvideo.VideoTrimmer;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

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
        if (endMs <= startMs || !new File(source).isFile()) {
            callback.onError(-1);
            return;
        }
        try {
            Files.copy(new File(source).toPath(), new File(target).toPath(), StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException e) {
            callback.onError(-2);
            return;
        }
        trimmed = (long) ((endMs - startMs) / speed);
        callback.onProgress(1f);
        callback.onSaved(target);
    }

    public long getTrimmedDuration() { return trimmed; }

    public void reset() { trimmed = 0; }

    public void release() { }
}
