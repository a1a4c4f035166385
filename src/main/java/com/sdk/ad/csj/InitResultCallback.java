/*
 * Receives the SDK init result, timing it from the start time taken before init and reporting
 * success or failure as custom events tagged with the source. On success it posts InitPostTask to
 * the main looper, so the environment's extension setup runs on the main thread after the current
 * message.
 */
package com.sdk.ad.csj;

import app.ads.AdEventReporter2;
import app.ads.Logger;
import ads.SdkInitManager;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.sdk.ad.base.interfaces.IFileProviderImpl;

public class InitResultCallback implements SdkInitManager.InitCallback {
    public final long startTime;
    public final int source;
    public final IFileProviderImpl fileProvider;

    public InitResultCallback(CSJAdImpl adImpl, long startTime, int source, IFileProviderImpl fileProvider) {
        this.startTime = startTime;
        this.source = source;
        this.fileProvider = fileProvider;
    }

    @Override
    public boolean onSuccess() {
        long elapsed = System.currentTimeMillis() - startTime;
        Log.d("adsdk", source + " csj init success " + elapsed
                + " 毫秒 ");
        // Elapsed time is reported in whole seconds by integer division, so 2500 ms becomes 2; the
        // event name has the source appended, as in csj_init_success0.
        AdEventReporter2.reportCustomEvent("csj_init_success" + source, "csj_init", "",
                String.valueOf(elapsed / 1000));
        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(new InitPostTask(this), 0);
        return false;
    }

    @Override
    public boolean onFail(int errCode, String errMsg) {
        AdEventReporter2.reportCustomEvent("csj_init_fail" + source, "csj_init", "",
                errCode + "_" + errMsg);
        if (Logger.isDebug()) {
            Logger.d(source + " csj init fail " + errCode + " " + errMsg);
        }
        return false;
    }
}
