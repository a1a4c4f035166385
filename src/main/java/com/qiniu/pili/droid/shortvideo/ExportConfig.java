/*
 * Holds the parameters for one export as a mutable configuration. Each setter stores its argument
 * unchanged and returns the same instance, so calls can be chained, as in new
 * ExportConfig().setInputUri(in).setOutputUri(out). Each getter returns the stored value.
 */
package com.qiniu.pili.droid.shortvideo;

import android.net.Uri;

public class ExportConfig {
    private Uri inputUri;
    /**
     * Defaults to 10 * 1000 = 10000 when setDuration is never called. Both URIs stay null until
     * they are set.
     */
    private long duration = 10 * 1000;
    private Uri outputUri;
    /**
     * Both dimensions default to 100, and no setter checks for zero or negative values.
     */
    private int width = 100, height = 100;

    public ExportConfig setInputUri(Uri inputUri) {
        this.inputUri = inputUri;
        return this;
    }

    public ExportConfig setDuration(long duration) {
        this.duration = duration;
        return this;
    }

    public ExportConfig setOutputUri(Uri outputUri) {
        this.outputUri = outputUri;
        return this;
    }

    public ExportConfig setWidth(int width) {
        this.width = width;
        return this;
    }

    public ExportConfig setHeight(int height) {
        this.height = height;
        return this;
    }

    public Uri getInputUri() {
        return inputUri;
    }

    public long getDuration() {
        return duration;
    }

    public int getHeight() {
        return height;
    }

    public Uri getOutputUri() {
        return outputUri;
    }

    public int getWidth() {
        return width;
    }
}
