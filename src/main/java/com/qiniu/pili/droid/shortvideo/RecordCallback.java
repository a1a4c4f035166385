/*
 * Callbacks for a recording: per-frame texture data, start, finish, error and cancel.
 */
package com.qiniu.pili.droid.shortvideo;

public interface RecordCallback {

    void onFrame(int rgbaTexture, int width, int height, int framerate, long timestampMs, float[] matrix);

    void onStart();

    void onFinish();

    void onError(int code);

    void onCancel();
}
