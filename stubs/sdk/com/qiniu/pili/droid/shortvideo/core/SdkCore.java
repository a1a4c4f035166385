// Stand-in for the Qiniu short-video SDK's global state: keeps the bound application context and the task helper.
package com.qiniu.pili.droid.shortvideo.core;

import android.content.Context;

import com.qiniu.pili.droid.shortvideo.CoroutineHelper;

public final class SdkCore {
    private static final SdkCore INSTANCE = new SdkCore();
    private Context context;
    private CoroutineHelper helper;

    public static SdkCore getInstance() { return INSTANCE; }

    public void bind(Context ctx) { context = ctx == null ? null : ctx.getApplicationContext(); }

    public void unbind(Context ctx) { context = null; }

    public Context getContext() { return context; }

    public void setCoroutineHelper(CoroutineHelper helper) { this.helper = helper; }
}
