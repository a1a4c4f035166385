// Stand-in for Umeng analytics (no registry serves it): custom events are written to the log (and printed,
// for ./start) instead of being sent to Umeng.
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;
import java.util.Map;

public class MobclickAgent {
    public static void onEventObject(Context context, String eventId, Map<String, Object> map) {
        Log.i("MobclickAgent", eventId + " " + map);
        System.out.println("[MobclickAgent] " + eventId + " " + map);
    }
}
