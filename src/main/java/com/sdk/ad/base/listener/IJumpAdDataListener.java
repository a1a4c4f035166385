/*
 * Receives the loaded video ready to show, or an error code and message.
 */
package com.sdk.ad.base.listener;

import com.sdk.ad.base.interfaces.IAdRequestNative;
import com.sdk.ad.base.interfaces.IJumpAdNative;

/**
 * Hears a reward/full-screen video's load.
 */
public interface IJumpAdDataListener {
    void onAdLoadCached(IAdRequestNative adRequest, IJumpAdNative ad);

    /**
     * GroMoreAdImpl reports -277 here for a position type it cannot load.
     */
    void onError(IAdRequestNative adRequest, int errorCode, String message);
}
