// Stand-in for Pangle's CSJSplashAd (the 5.x splash, used through GroMore; the SDK is not served).
package com.bytedance.sdk.openadsdk;

import android.view.View;

import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;

import java.util.Map;

public interface CSJSplashAd {
    interface SplashAdListener {
        void onSplashAdShow(CSJSplashAd ad);
        void onSplashAdClick(CSJSplashAd ad);
        /** closeType 1: skipped, 2: time over. */
        void onSplashAdClose(CSJSplashAd ad, int closeType);
    }

    void setSplashAdListener(SplashAdListener listener);

    View getSplashView();

    Map<String, Object> getMediaExtraInfo();

    MediationBaseManager getMediationManager();
}
