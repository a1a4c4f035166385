package com.qiniu.pili.droid.shortvideo;

/**
 * Audio data callback of the recorders.
 */
public interface DataCallback {
}
