// Part of the Qiniu short-video engine stand-in: the file work its codec cores share. It cannot decode or
// encode, so an output file gets the source's bytes; durations come from the file's metadata.
package com.qiniu.pili.droid.shortvideo.core;

import com.qiniu.droid.shortvideo.draft.MediaInfo;
import com.qiniu.pili.droid.shortvideo.EditCallback;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

final class Codec {
    /** Writes source to target and reports it to the callback: false (and onError) when it can't. */
    static boolean write(String source, String target, EditCallback callback) {
        if (source == null || target == null || !new File(source).isFile()) {
            if (callback != null) callback.onError(-1);
            return false;
        }
        try {
            File out = new File(target);
            if (out.getParentFile() != null) out.getParentFile().mkdirs();
            Files.copy(new File(source).toPath(), out.toPath(), StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException e) {
            if (callback != null) callback.onError(-2);
            return false;
        }
        if (callback != null) {
            callback.onProgress(1f);
            callback.onSaved(target);
        }
        return true;
    }

    static long durationMs(String path) {
        MediaInfo info = new MediaInfo(path);
        long duration = info.getDuration();
        info.release();
        return duration;
    }
}
