package com.qiniu.pili.droid.shortvideo;

/**
 * Record listener: told when a section has been added and when the longest recording is reached.
 */
public interface RecordStateListener {
    void onSectionIncreased(long incDuration, long totalDuration, int sectionCount);

    void onRecordCompleted();
}
