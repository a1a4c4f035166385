// Stand-in for Pangle's TTAdLoadType (the SDK is not served).
package com.bytedance.sdk.openadsdk;

public enum TTAdLoadType {
    UNKNOWN, LOAD, PRELOAD
}
