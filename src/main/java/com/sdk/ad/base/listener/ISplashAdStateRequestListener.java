package com.sdk.ad.base.listener;

import com.sdk.ad.base.config.AdSourceConfigBase;
import com.sdk.ad.base.interfaces.IAdRequestNative;

/**
 * A splash listener that also hears each source's start and failure.
 */
public interface ISplashAdStateRequestListener<T> extends ISplashAdStateListener<T> {
    void onStartRequest(AdSourceConfigBase config);

    void onNodeFailed(IAdRequestNative adRequest, int errorCode, String message);
}
