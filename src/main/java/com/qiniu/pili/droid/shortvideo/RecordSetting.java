/*
 * Mutable holder for recording limits and output locations, with a fill mode for display and a
 * variable-speed flag.
 */
package com.qiniu.pili.droid.shortvideo;

/**
 * Record setting (saved in drafts as "PLRecordSetting"): the longest recording, where the sections
 * are cached and where the joined file is written.
 */
public class RecordSetting {
    /**
     * The default is 10 * 1000 = 10000. The setter accepts any long, including zero or a negative
     * number.
     */
    private long maxRecordDuration = 10 * 1000;
    /**
     * The cache directory and the output path both start null, and this class gives them no
     * default value.
     */
    private String videoCacheDir;
    private String recordFilePath;
    /**
     * The default here is FULL, while VideoEncodeSetting's own displayMode defaults to FIT. The
     * two fields are separate and are not linked.
     */
    private FillMode displayMode = FillMode.FULL;
    private boolean recordSpeedVariable;

    public long getMaxRecordDuration() { return maxRecordDuration; }

    public void setMaxRecordDuration(long maxRecordDuration) { this.maxRecordDuration = maxRecordDuration; }

    public String getVideoCacheDir() { return videoCacheDir; }

    public void setVideoCacheDir(String videoCacheDir) { this.videoCacheDir = videoCacheDir; }

    public String getRecordFilePath() { return recordFilePath; }

    public void setRecordFilePath(String recordFilePath) { this.recordFilePath = recordFilePath; }

    public FillMode getDisplayMode() { return displayMode; }

    public void setDisplayMode(FillMode displayMode) { this.displayMode = displayMode; }

    public boolean isRecordSpeedVariable() { return recordSpeedVariable; }

    public void setRecordSpeedVariable(boolean recordSpeedVariable) { this.recordSpeedVariable = recordSpeedVariable; }
}
