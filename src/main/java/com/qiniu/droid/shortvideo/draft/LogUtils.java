package com.qiniu.droid.shortvideo.draft;

import android.util.Log;

/**
 * The short-video SDK's log: lines below the set level are dropped.
 */
public final class LogUtils {
    private static int level = Log.INFO;

    public static final LogUtils logger = new LogUtils();

    public static void setLevel(int newLevel) {
        level = newLevel;
    }

    public void error(String tag, String msg) {
        if (level <= Log.ERROR) Log.e(tag, msg);
    }
}
