// Stand-in for Pangle's TTDrawFeedAd (the SDK is not served): a full-screen vertical video feed ad.
package com.bytedance.sdk.openadsdk;

public interface TTDrawFeedAd extends TTFeedAd {
}
