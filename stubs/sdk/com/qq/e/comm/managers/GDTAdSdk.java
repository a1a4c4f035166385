// Stand-in for Tencent GDT's GDTAdSdk (the SDK is not served): keeps the app id. Ads of the stand-in
// are only served once it holds a non-empty app id, otherwise they fail with 2003 as the SDK does.
package com.qq.e.comm.managers;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.qq.e.comm.util.AdError;

public class GDTAdSdk {
    public static String appId;

    public static void init(Context context, String id) {
        appId = id;
    }

    /** Posts the load result on the main thread, or the not-initialised error (2003). */
    public static void serve(Runnable load, java.util.function.Consumer<AdError> fail) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (appId == null || appId.isEmpty()) fail.accept(new AdError(2003, "sdk not init"));
            else load.run();
        });
    }

    /** The price a slot bids: derived from its pos id. */
    public static int priceOf(String posId) {
        return Math.abs(String.valueOf(posId).hashCode() % 900) + 100;
    }
}
