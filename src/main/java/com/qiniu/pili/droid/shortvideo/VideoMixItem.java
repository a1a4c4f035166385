package com.qiniu.pili.droid.shortvideo;

/**
 * One clip of a mix: the video file.
 */
public class VideoMixItem {
    private final String videoPath;

    public VideoMixItem(String videoPath) { this.videoPath = videoPath; }

    public String getVideoPath() { return videoPath; }
}
