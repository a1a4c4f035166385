// Stand-in for Baidu mobads' SplashAd (the SDK is not served): loads a splash for the ad place id; shown
// in a container it adds a view with the ad's text (tap = click) and dismisses after 5 s.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

public class SplashAd {
    private final String adPlaceId;
    private final SplashInteractionListener listener;
    public RequestParameters parameters;

    public SplashAd(Context context, String adPlaceId, RequestParameters parameters, SplashInteractionListener listener) {
        this.adPlaceId = adPlaceId;
        this.parameters = parameters;
        this.listener = listener;
    }

    public void load() {
        BDAdConfig.serve(() -> {
            listener.onADLoaded();
            listener.onAdCacheSuccess();
        }, () -> listener.onAdFailed("sdk not init"));
    }

    public String getECPMLevel() {
        return BDAdConfig.priceOf(adPlaceId);
    }

    public void show(ViewGroup container) {
        TextView view = new TextView(container.getContext());
        view.setText("Baidu splash " + adPlaceId);
        view.setOnClickListener(v -> listener.onAdClick());
        container.addView(view);
        listener.onAdPresent();
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            container.removeView(view);
            listener.onAdDismissed();
        }, 5000L);
    }
}
