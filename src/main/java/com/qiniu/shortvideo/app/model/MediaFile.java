package com.qiniu.shortvideo.app.model;

/**
 * A media file of the device's store: its path and duration.
 */
public class MediaFile {
    private final String path;
    private final long duration;

    public MediaFile(String path, long duration) {
        this.path = path;
        this.duration = duration;
    }

    public String getPath() {
        return path;
    }

    public long getDuration() {
        return duration;
    }
}
