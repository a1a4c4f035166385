// Stand-in for Pangle (CSJ/GroMore) TTAdSdk, the SDK's entry (the SDK is not served): init keeps the
// config; start answers on the main thread, success when the config names an app id, else fail 4000.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

public final class TTAdSdk {
    public interface Callback {
        void success();

        void fail(int code, String msg);
    }

    static TTAdConfig sConfig;
    static boolean sReady;

    public static void init(Context context, TTAdConfig config) {
        sConfig = config;
    }

    public static void start(final Callback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (sConfig == null || TextUtils.isEmpty(sConfig.getAppId())) {
                    callback.fail(4000, "appid is empty");
                } else {
                    sReady = true;
                    callback.success();
                }
            }
        });
    }

    public static boolean isInitSuccess() {
        return sReady;
    }

    public static TTAdConfig getConfig() {
        return sConfig;
    }

    public static TTAdManager getAdManager() {
        return new TTAdManager();
    }
}
