// Stand-in for Baidu mobads' AppActivity (the SDK is not served): its landing-page activity and lock-screen switch.
package com.baidu.mobads.sdk.api;

import android.app.Activity;

public class AppActivity extends Activity {
    public static boolean showWhenLocked;

    public static void canLpShowWhenLocked(boolean show) {
        showWhenLocked = show;
    }
}
