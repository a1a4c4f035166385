// Stand-in for the Kuaishou ad SDK's KsAdSDK (the SDK is not served): init answers its callback on the
// main thread (success with an app id, failure without); the load manager exists once init succeeded.
package com.kwad.sdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class KsAdSDK {
    private static KsLoadManager loadManager;
    public static SdkConfig config;
    public static Context context;

    public static void init(Context context, SdkConfig sdkConfig) {
        config = sdkConfig;
        KsAdSDK.context = context.getApplicationContext();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (sdkConfig.appId == null || sdkConfig.appId.isEmpty()) {
                loadManager = null;
                if (sdkConfig.initCallback != null) sdkConfig.initCallback.onFail(-1, "appId is empty");
            } else {
                loadManager = new KsLoadManager();
                if (sdkConfig.initCallback != null) sdkConfig.initCallback.onSuccess();
            }
        });
    }

    public static KsLoadManager getLoadManager() {
        return loadManager;
    }
}
