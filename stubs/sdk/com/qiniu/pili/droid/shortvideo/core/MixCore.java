// Stand-in for the Qiniu short-video SDK's clip mixer (a codec engine): joins the clips' bytes, in order, into
// the save file and reports it; a clip count's duration is the sum of the mixed clips' durations.
package com.qiniu.pili.droid.shortvideo.core;

import android.content.Context;

import com.qiniu.pili.droid.shortvideo.VideoEncodeSetting;
import com.qiniu.pili.droid.shortvideo.EditCallback;
import com.qiniu.pili.droid.shortvideo.VideoMixItem;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

public class MixCore {
    private final String savePath;
    private final List<String> mixed = new ArrayList<>();
    private VideoEncodeSetting settings;

    public MixCore(Context context, String savePath, long overAll) {
        this.savePath = savePath;
    }

    public void mix(List<VideoMixItem> items, EditCallback callback) {
        mixed.clear();
        File out = new File(savePath);
        if (out.getParentFile() != null) out.getParentFile().mkdirs();
        try (FileOutputStream os = new FileOutputStream(out)) {
            for (VideoMixItem item : items) {
                os.write(Files.readAllBytes(new File(item.getVideoPath()).toPath()));
                mixed.add(item.getVideoPath());
            }
        } catch (IOException e) {
            callback.onError(-1);
            return;
        }
        callback.onProgress(1f);
        callback.onSaved(savePath);
    }

    public long computeDuration(int clips) {
        long sum = 0;
        for (int i = 0; i < Math.min(clips, mixed.size()); i++) sum += Codec.durationMs(mixed.get(i));
        return sum;
    }

    public void setMixSettings(VideoEncodeSetting settings) { this.settings = settings; }

    public void release() { mixed.clear(); }
}
