package com.qiniu.pili.droid.shortvideo;

/**
 * Runs the SDK's background work (handed to ShortVideoSdk.init).
 */
public interface CoroutineHelper {
    void execute(Runnable task);
}
