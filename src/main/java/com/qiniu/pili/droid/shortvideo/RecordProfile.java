package com.qiniu.pili.droid.shortvideo;

/**
 * Record profile handed to the recorder core as it is.
 */
public class RecordProfile {
}
