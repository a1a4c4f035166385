package com.qiniu.droid.shortvideo.draft;

/**
 * Time unit conversions of the editor.
 */
public final class TimeUtils {
    public static long toMillis(long us) {
        return us / 1000;
    }
}
