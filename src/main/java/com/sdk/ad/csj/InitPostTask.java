/*
 * Runs the environment's csj SDK extension setup with the init callback's file provider, once that
 * callback posts it to the main thread.
 */
package com.sdk.ad.csj;

import app.ads.AdEnvironmentHolder;

public class InitPostTask implements Runnable {
    public final InitResultCallback resultCallback;

    public InitPostTask(InitResultCallback resultCallback) {
        this.resultCallback = resultCallback;
    }

    @Override
    public void run() {
        AdEnvironmentHolder.getEnvironment().initSdkExt("csj", this.resultCallback.fileProvider);
    }
}
