/*
 * Scans the public DCIM and Movies folders recursively on a new thread named "media-loader",
 * keeping files whose lower-cased name ends with one of the extensions that type selects. The
 * matches are sorted newest first and wrapped as MediaFile objects. For videos, each duration
 * comes from a MediaInfo that is opened and released at once; images keep duration 0. The callback
 * gets the whole list once, on that worker thread, so views must be touched only after switching
 * to the UI thread.
 */
package com.qiniu.shortvideo.app.utils;

import android.content.Context;
import android.os.Environment;

import com.qiniu.droid.shortvideo.draft.MediaInfo;
import com.qiniu.shortvideo.app.model.MediaFile;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Finds media files in the device's shared store (DCIM and Movies), newest first, on a background thread.
 */
public final class MediaFileLoader {
    public static final int TYPE_VIDEO = 1;
    private static final String[] VIDEO_EXTENSIONS = {".mp4", ".3gp", ".mov", ".mkv", ".webm"};
    private static final String[] IMAGE_EXTENSIONS = {".jpg", ".jpeg", ".png", ".webp"};

    public interface MediaLoadCallback {
        void onMediaLoaded(List<MediaFile> list);
    }

    /** type: TYPE_VIDEO for videos, anything else for images. */
    public static void loadMediaFiles(Context context, int type, MediaLoadCallback callback) {
        new Thread(() -> {
            List<File> files = new ArrayList<>();
            // Any type other than TYPE_VIDEO selects the image extensions.
            String[] extensions = type == TYPE_VIDEO ? VIDEO_EXTENSIONS : IMAGE_EXTENSIONS;
            collect(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), extensions, files);
            collect(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES), extensions, files);
            // Comparing b before a sorts descending: files modified at 200 and 100 come out as
            // 200, then 100.
            files.sort((a, b) -> Long.compare(b.lastModified(), a.lastModified()));
            List<MediaFile> list = new ArrayList<>();
            for (File file : files) {
                long duration = 0;
                if (type == TYPE_VIDEO) {
                    MediaInfo info = new MediaInfo(file.getAbsolutePath());
                    duration = info.getDuration();
                    info.release();
                }
                list.add(new MediaFile(file.getAbsolutePath(), duration));
            }
            // Runs on the worker thread; the list is empty when nothing matches or neither folder
            // can be listed.
            callback.onMediaLoaded(list);
        }, "media-loader").start();
    }

    private static void collect(File dir, String[] extensions, List<File> out) {
        // listFiles gives null for a missing or unreadable folder, so that case and a null dir add
        // nothing.
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) return;
        for (File child : children) {
            if (child.isDirectory()) {
                collect(child, extensions, out);
                continue;
            }
            String name = child.getName().toLowerCase(Locale.ROOT);
            for (String extension : extensions) {
                if (name.endsWith(extension)) {
                    out.add(child);
                    break;
                }
            }
        }
    }
}
