/*
 * Splash callbacks running from load or error through show, click, skip or time-over to dismissal;
 * T is the type of the loaded ad object, which each network chooses.
 */
package com.sdk.ad.base.listener;

import android.view.View;

import com.sdk.ad.base.interfaces.IAdRequestNative;

/**
 * Hears a splash ad from load to dismissal.
 */
public interface ISplashAdStateListener<T> {
    void onAdLoad(IAdRequestNative adRequest, T ad);

    void onError(IAdRequestNative adRequest, int errorCode, String message);

    void onAdShow(IAdRequestNative adRequest, View view);

    void onADClicked(IAdRequestNative adRequest);

    void onAdSkip(IAdRequestNative adRequest);

    void onAdTimeOver(IAdRequestNative adRequest);

    void onADDismissed(IAdRequestNative adRequest);
}
