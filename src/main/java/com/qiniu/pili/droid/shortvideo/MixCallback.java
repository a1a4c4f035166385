/*
 * Callbacks reporting ready, started, completed, or failure with an integer error code.
 */
package com.qiniu.pili.droid.shortvideo;

public interface MixCallback {
    void onReady();

    void onStarted();

    void onCompleted();

    void onError(int errorCode);
}
