// Stand-in for Tencent GDT's SplashAD (the SDK is not served): fetches a splash for the pos id; shown in
// a container it adds a view with the ad's text (tap = click), ticks each second and dismisses after 5 s.
package com.qq.e.ads.splash;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.pi.IBidding;

public class SplashAD implements IBidding {
    private final Activity activity;
    private final String posId;
    private final SplashADListener listener;
    public int winPrice = -1;
    public int lossPrice = -1;

    public SplashAD(Activity activity, String posId, SplashADListener listener, int fetchDelay) {
        this.activity = activity;
        this.posId = posId;
        this.listener = listener;
    }

    public void fetchAdOnly() {
        GDTAdSdk.serve(() -> listener.onADLoaded(System.currentTimeMillis() + 30 * 60_000L), listener::onNoAD);
    }

    public void showAd(ViewGroup container) {
        TextView view = new TextView(container.getContext());
        view.setText("GDT splash " + posId);
        view.setOnClickListener(v -> listener.onADClicked());
        container.addView(view);
        listener.onADPresent();
        listener.onADExposure();
        Handler handler = new Handler(Looper.getMainLooper());
        for (int s = 1; s <= 5; s++) {
            long left = (5 - s) * 1000L;
            handler.postDelayed(() -> listener.onADTick(left), s * 1000L);
        }
        handler.postDelayed(() -> {
            container.removeView(view);
            listener.onADDismissed();
        }, 5000L);
    }

    public int getECPM() {
        return GDTAdSdk.priceOf(posId);
    }

    @Override
    public void sendWinNotification(int price) {
        winPrice = price;
    }

    @Override
    public void sendLossNotification(int price, int reason, String adnId) {
        lossPrice = price;
    }
}
