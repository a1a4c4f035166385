package com.sdk.ad.yuedong.splash;

import android.view.ViewGroup;

import java.util.Map;

/** A loaded yd splash ad; showSplashView renders it into a container. */
public interface YDSplashAd {
    Map<String, Object> getMediaExtraInfo();

    void setSplashAdListener(SplashAdInteractiveListener listener);

    void showSplashView(ViewGroup container);

    interface SplashAdInteractiveListener {
        void onSplashAdShow(YDSplashAd ad);

        void onSplashAdClick(YDSplashAd ad);

        /** closeType 1: the countdown ran out; 2: skipped. */
        void onSplashAdClose(YDSplashAd ad, int closeType);
    }
}
