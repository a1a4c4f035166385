package com.sdk.ad.yuedong;

import android.content.Context;

import com.sdk.ad.base.config.AdAppConfigBase;
import com.sdk.ad.yuedong.adx.yuedong.YDAdxAdNative;

/** Entry of the yd ad source: its ads come from the app's own exchange (ADX) through YDAdxAdNative. */
public class YDAdSdk {
    private static AdAppConfigBase appConfig;
    private static final YDAdSdk manager = new YDAdSdk();

    public static void init(Context context, AdAppConfigBase config) {
        appConfig = config;
        YDAdxAdNative.initGlobal(context);
    }

    public static AdAppConfigBase getAppConfig() {
        return appConfig;
    }

    public static YDAdSdk getAdManager() {
        return manager;
    }

    public YDAdNative createAdNative(Context context) {
        return new YDAdxAdNative(appConfig);
    }
}
