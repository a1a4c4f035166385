/*
 * Builds storage paths for media files: the two PUBLIC_ directories are fixed when the class
 * loads, while the remaining fields stay null until initPaths is given a Context.
 */
package com.alleza.api;

import android.content.Context;
import android.os.Environment;

public class StoragePaths {

    public static final String PUBLIC_VIDEO_DIR = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES) + "/XSVideo/";
    public static final String PUBLIC_IMAGE_DIR = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + "/XSImage/";

    public static String RECORD_VIDEO_DIR;
    public static String FILE_DIR;
    public static String DRAFTS_DIR;
    public static String RECORD_FILE_PATH;
    public static String TRIMMED_VIDEO_PATH;
    public static String EDITED_VIDEO_PATH;
    public static String COVER_PATH;
    public static String GIF_DIR;

    /**
     * Call before reading any field below. RECORD_VIDEO_DIR is assigned first because the five
     * paths after DRAFTS_DIR append to it; e.g. a movies folder of /a/Movies gives
     * /a/Movies/XSRecordVideo/record.mp4.
     */
    public static void initPaths(Context context) {
        RECORD_VIDEO_DIR = context.getExternalFilesDir(Environment.DIRECTORY_MOVIES) + "/XSRecordVideo/";
        FILE_DIR = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) + "/XSFile/";
        DRAFTS_DIR = context.getExternalFilesDir(Environment.DIRECTORY_MOVIES) + "/XSVideoDrafts/";
        RECORD_FILE_PATH = RECORD_VIDEO_DIR + "record.mp4";
        TRIMMED_VIDEO_PATH = RECORD_VIDEO_DIR + "trimmed.mp4";
        EDITED_VIDEO_PATH = RECORD_VIDEO_DIR + "edited.mp4";
        COVER_PATH = RECORD_VIDEO_DIR + "cover.png";
        GIF_DIR = RECORD_VIDEO_DIR + "gif/";
    }
}
