/*
 * Receives either a ready-to-show interstitial or an error code and message, each together with
 * the request it belongs to.
 */
package com.sdk.ad.base.listener;

import com.sdk.ad.base.interfaces.IAdRequestNative;
import com.sdk.ad.base.interfaces.IInterstitialAdNative;

/**
 * Hears an interstitial's load.
 */
public interface IInterstitialAdDataListener {
    void onAdLoaded(IAdRequestNative adRequest, IInterstitialAdNative ad);

    void onError(IAdRequestNative adRequest, int errorCode, String message);
}
