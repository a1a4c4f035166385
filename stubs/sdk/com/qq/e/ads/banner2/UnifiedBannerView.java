// Stand-in for Tencent GDT's UnifiedBannerView (the SDK is not served): a banner showing a text built
// from the pos id; exposure when attached, a click on tap; its price comes from the pos id.
package com.qq.e.ads.banner2;

import android.app.Activity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.pi.IBidding;

public class UnifiedBannerView extends FrameLayout implements IBidding {
    private final String posId;
    private final UnifiedBannerADListener listener;
    public int refresh;
    public int winPrice = -1;
    public int lossPrice = -1;

    public UnifiedBannerView(Activity activity, String posId, UnifiedBannerADListener listener) {
        super(activity);
        this.posId = posId;
        this.listener = listener;
        setOnClickListener(v -> listener.onADClicked());
    }

    public void setRefresh(int seconds) {
        refresh = seconds;
    }

    public void loadAD() {
        GDTAdSdk.serve(() -> {
            TextView text = new TextView(getContext());
            text.setText("GDT banner " + posId);
            addView(text);
            listener.onADReceive();
        }, listener::onNoAD);
    }

    public int getECPM() {
        return GDTAdSdk.priceOf(posId);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        listener.onADExposure();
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
