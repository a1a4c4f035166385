/*
 * Events of a shown reward or full-screen video, from show and click through skip, completion and
 * reward to close, each naming its request.
 */
package com.sdk.ad.base.listener;

import android.os.Bundle;

import com.sdk.ad.base.interfaces.IAdRequestNative;

/**
 * Hears a shown reward/full-screen video.
 */
public interface IJumpAdStateListener {
    void onAdShow(IAdRequestNative adRequest);

    void onSkippedVideo(IAdRequestNative adRequest);

    void onAdClick(IAdRequestNative adRequest);

    void onReward(IAdRequestNative adRequest, boolean verify, Bundle bundle);

    void onAdClose(IAdRequestNative adRequest);

    void onVideoComplete(IAdRequestNative adRequest);
}
