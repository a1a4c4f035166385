package com.qiniu.pili.droid.shortvideo;

/**
 * Preview surface callback of the recorders.
 */
public interface SurfaceCallback {
}
