package com.qiniu.pili.droid.shortvideo;

/**
 * Record config of ShortVideoRecorder2, handed to the recorder core as it is.
 */
public class RecordConfig {
}
