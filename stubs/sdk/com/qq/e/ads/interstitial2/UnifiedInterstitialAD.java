// Stand-in for Tencent GDT's UnifiedInterstitialAD (the SDK is not served): loads (receive, render) an
// interstitial or full-screen ad for the pos id; showing opens and exposes it, close() closes it.
package com.qq.e.ads.interstitial2;

import android.app.Activity;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.pi.IBidding;

public class UnifiedInterstitialAD implements IBidding {
    private final String posId;
    private final UnifiedInterstitialADListener listener;
    public VideoOption videoOption;
    public boolean showing;
    public boolean destroyed;
    public int winPrice = -1;
    public int lossPrice = -1;

    public UnifiedInterstitialAD(Activity activity, String posId, UnifiedInterstitialADListener listener) {
        this.posId = posId;
        this.listener = listener;
    }

    public void setVideoOption(VideoOption option) {
        videoOption = option;
    }

    public void loadAD() {
        GDTAdSdk.serve(() -> {
            listener.onADReceive();
            listener.onRenderSuccess();
        }, listener::onNoAD);
    }

    public void loadFullScreenAD() {
        GDTAdSdk.serve(() -> {
            listener.onADReceive();
            listener.onVideoCached();
            listener.onRenderSuccess();
        }, listener::onNoAD);
    }

    /**
     * The activity is ignored and nothing is displayed; opened and exposure fire at once, where
     * the real SDK shows the ad on screen and reports exposure once it is seen.
     */
    public void show(Activity activity) {
        showing = true;
        listener.onADOpened();
        listener.onADExposure();
    }

    public void showFullScreenAD(Activity activity) {
        show(activity);
    }

    /** A tap on the shown ad. */
    public void click() {
        listener.onADClicked();
    }

    public void close() {
        if (showing) {
            showing = false;
            listener.onADClosed();
        }
    }

    public void destroy() {
        destroyed = true;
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
