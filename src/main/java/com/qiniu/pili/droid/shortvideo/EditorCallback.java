package com.qiniu.pili.droid.shortvideo;

/**
 * The editor's host: gives the current play position in microseconds.
 */
public interface EditorCallback {
    long getPosition();
}
