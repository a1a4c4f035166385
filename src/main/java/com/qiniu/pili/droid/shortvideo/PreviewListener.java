package com.qiniu.pili.droid.shortvideo;

/**
 * Preview state listener of PreviewWrapper.
 */
public interface PreviewListener {
}
