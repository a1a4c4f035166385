package com.qiniu.pili.droid.shortvideo;

/**
 * Record options: whether the recording is muted.
 */
public class RecordOptions {
    private boolean muted;

    public boolean isMuted() { return muted; }

    public void setMuted(boolean muted) { this.muted = muted; }
}
