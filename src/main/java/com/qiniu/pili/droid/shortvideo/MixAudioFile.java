package com.qiniu.pili.droid.shortvideo;

/**
 * An audio file mixed into the edited video.
 */
public class MixAudioFile {
    private final String path;

    public MixAudioFile(String path) { this.path = path; }

    public String getPath() { return path; }
}
