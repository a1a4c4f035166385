// Stand-in for the Qiniu short-video SDK's thumbnail loader (a decoder): reports each image of the directory,
// in name order, as a frame of its decoded size (no GL texture: the id is its index) between start and finish.
package com.qiniu.pili.droid.shortvideo.core;

import android.content.Context;
import android.graphics.BitmapFactory;

import com.qiniu.pili.droid.shortvideo.RecordCallback;

import java.io.File;
import java.util.Arrays;

public class ThumbnailCore {
    private volatile boolean released;

    public ThumbnailCore(Context context) { }

    public void loadThumbnails(String dir, RecordCallback listener) {
        File[] files = dir == null ? null : new File(dir).listFiles(File::isFile);
        if (files == null) {
            listener.onError(-1);
            return;
        }
        Arrays.sort(files);
        listener.onStart();
        for (int i = 0; i < files.length; i++) {
            if (released) {
                listener.onCancel();
                return;
            }
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(files[i].getPath(), bounds);
            listener.onFrame(i, bounds.outWidth, bounds.outHeight, 0, files[i].lastModified(), null);
        }
        listener.onFinish();
    }

    public void release() { released = true; }
}
