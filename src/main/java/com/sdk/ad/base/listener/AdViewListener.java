package com.sdk.ad.base.listener;

import android.view.View;

import com.sdk.ad.base.interfaces.IAdRequestNative;

import java.util.List;

/**
 * Hears a view ad's load: its views, or an error.
 */
public interface AdViewListener {
    void onLoadedView(IAdRequestNative adRequest, List<View> views);

    void onError(IAdRequestNative adRequest, int errorCode, String message);
}
