// Stand-in for the Baidu security SDK's (liantian) init state, not served by any registry: what InitTask reads and sets.
package com.baidu.liantian.init;

import android.content.Context;

public class CoroutineHelper {
    public final Context context;
    public final Object options;
    public Object config;
    public String deviceKey;
    public String deviceToken;
    public final Object completionLock = new Object();
    public final Object initLock = new Object();
    public boolean initDone;
    public boolean finished;

    public CoroutineHelper(Context context, Object options) {
        this.context = context.getApplicationContext();
        this.options = options;
    }

    public static void markStarted(CoroutineHelper h, boolean done) {
        h.initDone = done;
    }

    public static void markFinished(CoroutineHelper h, boolean finished) {
        h.finished = finished;
    }
}
