// Stand-in for the Qiniu short-video SDK's recorded section: its file and its place in the recording.
package com.qiniu.pili.droid.shortvideo.core;

import java.io.File;

/**
 * Immutable record of a section's file, indexes, timing and frame counts; getDuration repeats
 * getDurationMs, and getSize reads the file length each call.
 */
public class Segment {
    private final String fileName;
    private final int audioIndex;
    private final int videoIndex;
    private final long startTimeMs;
    private final long durationMs;
    private final int audioFrameNum;
    private final int videoFrameNum;

    public Segment(String fileName, int audioIndex, int videoIndex, long startTimeMs, long durationMs,
                   int audioFrameNum, int videoFrameNum) {
        this.fileName = fileName;
        this.audioIndex = audioIndex;
        this.videoIndex = videoIndex;
        this.startTimeMs = startTimeMs;
        this.durationMs = durationMs;
        this.audioFrameNum = audioFrameNum;
        this.videoFrameNum = videoFrameNum;
    }

    public String getFileName() { return fileName; }

    public int getAudioIndex() { return audioIndex; }

    public int getVideoIndex() { return videoIndex; }

    public long getStartTimeMs() { return startTimeMs; }

    public long getDurationMs() { return durationMs; }

    public long getDuration() { return durationMs; }

    public int getAudioFrameNum() { return audioFrameNum; }

    public int getVideoFrameNum() { return videoFrameNum; }

    public File getFile() { return new File(fileName); }

    public long getSize() { return getFile().length(); }
}
