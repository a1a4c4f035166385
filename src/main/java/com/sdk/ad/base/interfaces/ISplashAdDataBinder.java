package com.sdk.ad.base.interfaces;

/** One self-rendered splash ad: its content and request for the splash view. */
public interface ISplashAdDataBinder {
    INativeAd getNativeAd();

    IAdRequestNative getAdRequestNative();
}
