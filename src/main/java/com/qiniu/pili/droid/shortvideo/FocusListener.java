package com.qiniu.pili.droid.shortvideo;

/**
 * The recorder's focus listener, also returned as its record info.
 */
public interface FocusListener {
}
