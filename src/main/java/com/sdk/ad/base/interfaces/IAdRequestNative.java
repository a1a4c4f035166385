package com.sdk.ad.base.interfaces;

import app.ads.AdExtraInfo;

/**
 * One loaded ad as the layer sees it: where it came from and what it is worth.
 */
public interface IAdRequestNative {
    String getAdProvider();

    String getSceneId();

    String getCodeId();

    int getAdType();

    float getECpm();

    boolean isBidding();

    default String getRealAdSource() {
        return getAdProvider();
    }

    /**
     * 0 means the ad sets no expiry of its own.
     */
    default long getExpirationTimestamp() {
        return 0L;
    }

    default AdExtraInfo getAdExtraInfo() {
        return null;
    }

    /** The content of a data ad; null for a view ad. */
    default INativeAd getNativeAd() {
        return null;
    }
}
