package com.qiniu.pili.droid.shortvideo;

/**
 * The recorder's record info, also set on it as its focus listener.
 */
public interface CoroutineOwner {
}
