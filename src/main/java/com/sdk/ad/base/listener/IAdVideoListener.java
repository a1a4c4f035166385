/*
 * Hears the data ad's video through bindMediaView: cached, failed or finished.
 */
package com.sdk.ad.base.listener;

public interface IAdVideoListener {
    void onVideoCached();

    void onVideoError();

    void onVideoCompleted();
}
