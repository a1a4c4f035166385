// Stand-in for Pangle's MediationApiLog (the GroMore/Pangle SDK's log; the SDK is not served): logs
// to logcat.
package com.bytedance.sdk.openadsdk.mediation;

import android.util.Log;

public class MediationApiLog {
    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }
}
