/*
 * Callbacks a shown ad raises, each naming its request so one listener can serve several ads:
 * show, clicks on the ad, its creative, icon or detail, close, dislike choice and video end.
 */
package com.sdk.ad.base.listener;

import android.view.View;

import com.sdk.ad.base.interfaces.IAdRequestNative;

/**
 * Hears what happens to a shown ad.
 */
public interface IAdStateListener {
    void onAdShow(IAdRequestNative adRequest, View adView);

    void onADClicked(IAdRequestNative adRequest, View view);

    void onAdClosed(IAdRequestNative adRequest, View adView);

    void onAdCreativeClick(IAdRequestNative adRequest, View adView);

    void onDetailClick(IAdRequestNative adRequest, View adView);

    void onDetailShow(IAdRequestNative adRequest, View adView);

    /**
     * position and value identify the dislike item chosen.
     */
    void onDislikeItemSelected(IAdRequestNative adRequest, int position, String value);

    void onIconClick(IAdRequestNative adRequest, View view);

    void onVideoComplete(IAdRequestNative adRequest);
}
