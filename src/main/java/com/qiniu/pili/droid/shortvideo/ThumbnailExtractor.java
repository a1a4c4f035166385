/*
 * Wraps one ThumbnailCore: loadThumbnails passes an output directory and listener to it, and
 * release frees it. No analytics are logged.
 */
package com.qiniu.pili.droid.shortvideo;

import android.content.Context;

import com.qiniu.pili.droid.shortvideo.core.ThumbnailCore;

public class ThumbnailExtractor {
    private final ThumbnailCore extractor;

    public ThumbnailExtractor(Context context) {
        extractor =  new ThumbnailCore(context);
    }

    public void release() {
        extractor.release();
    }

    public void loadThumbnails(String outputDir, RecordCallback thumbLoadListener) {
        extractor.loadThumbnails(outputDir, thumbLoadListener);
    }
}
