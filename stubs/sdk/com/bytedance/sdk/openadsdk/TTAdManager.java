// Stand-in for Pangle's TTAdManager (the SDK is not served): creates the ad loader.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

import com.bytedance.sdk.openadsdk.core.AdNativeImpl;

public class TTAdManager {
    public TTAdNative createAdNative(Context context) {
        return new AdNativeImpl(context);
    }
}
