package com.qiniu.pili.droid.shortvideo;

import android.content.Context;

import com.qiniu.droid.shortvideo.draft.LogUtils;
import com.qiniu.pili.droid.shortvideo.core.Analytics;
import com.qiniu.pili.droid.shortvideo.core.SdkCore;

/**
 * 短视频SDK
 */
public class ShortVideoSdk {

    /**
     * 初始化
     *
     * @param ctx 上下文
     */
    public static void init(Context ctx, CoroutineHelper coroutineHelper) {
        // The context is bound before the coroutine helper is set on the same SdkCore instance.
        SdkCore.getInstance().bind(ctx);
        SdkCore.getInstance().setCoroutineHelper(coroutineHelper);
    }

    /**
     * @param ctx 上下文
     */
    public static void deinit(Context ctx) {
        // Analytics is released before the core lets the context go.
        Analytics.getInstance().release(ctx);
        SdkCore.getInstance().unbind(ctx);
    }

    /**
     * 设置日志等级
     *
     * @param level 日志等级
     */
    public static void setLogLevel(int level) {
        // The level is passed straight to LogUtils, with no range check here.
        LogUtils.setLevel(level);
    }
}
