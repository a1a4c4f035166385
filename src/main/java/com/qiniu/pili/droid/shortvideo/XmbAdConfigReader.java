package com.qiniu.pili.droid.shortvideo;

/**
 * One clip of a mix: the video file.
 */
public class XmbAdConfigReader {
    private final String videoPath;

    public XmbAdConfigReader(String videoPath) { this.videoPath = videoPath; }

    public String getVideoPath() { return videoPath; }
}
