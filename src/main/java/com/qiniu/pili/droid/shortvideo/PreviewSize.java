/*
 * Immutable width and height pair for a preview size, stored without validation.
 */
package com.qiniu.pili.droid.shortvideo;

/**
 * A camera preview size.
 */
public class PreviewSize {
    public final int width;
    public final int height;

    public PreviewSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
