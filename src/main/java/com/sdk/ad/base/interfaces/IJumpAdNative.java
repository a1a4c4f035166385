/*
 * A loaded reward or full-screen video that reports its interaction and download events to the
 * listeners set on it and is shown on an activity.
 */
package com.sdk.ad.base.interfaces;

import android.app.Activity;
import android.os.Bundle;

import com.sdk.ad.base.listener.IAdDownloadListener;
import com.sdk.ad.base.listener.IJumpAdStateListener;

/**
 * A loaded reward/full-screen video, ready to show.
 */
public interface IJumpAdNative {
    void showVideoAd(Activity activity, Bundle extra);

    void setAdInteractionListener(IJumpAdStateListener listener);

    void setDownloadListener(IAdDownloadListener listener);

    /**
     * Tells whether this network reports download events at all.
     */
    boolean supportDownloadListener();

    boolean hasShown();
}
