package com.qiniu.pili.droid.shortvideo;

/**
 * An audio file mixed into the edited video.
 */
public class SysMessageAdapter {
    private final String path;

    public SysMessageAdapter(String path) { this.path = path; }

    public String getPath() { return path; }
}
