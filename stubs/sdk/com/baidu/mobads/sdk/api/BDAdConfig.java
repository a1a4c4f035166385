// Stand-in for Baidu mobads' BDAdConfig (the SDK is not served): init keeps the app sid; the stand-in's
// ads are only served once an app sid is set (else they fail as the SDK does when not initialised).
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class BDAdConfig {
    public static String appsid;
    private final String sid;

    private BDAdConfig(String sid) {
        this.sid = sid;
    }

    public void init() {
        appsid = sid;
    }

    /** Posts the load on the main thread, or the failure when the SDK has no app sid. */
    static void serve(Runnable load, Runnable notInited) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (appsid == null || appsid.isEmpty()) notInited.run();
            else load.run();
        });
    }

    /** The eCPM level a slot bids: derived from its ad place id. */
    static String priceOf(String adPlaceId) {
        return String.valueOf(Math.abs(String.valueOf(adPlaceId).hashCode() % 900) + 100);
    }

    public static class Builder {
        private String appsid;

        public Builder setAppsid(String appsid) {
            this.appsid = appsid;
            return this;
        }

        public Builder setDebug(boolean debug) {
            return this;
        }

        public BDAdConfig build(Context context) {
            return new BDAdConfig(appsid);
        }
    }
}
