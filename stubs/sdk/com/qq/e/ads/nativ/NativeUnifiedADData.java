// Stand-in for Tencent GDT's NativeUnifiedADData (the SDK is not served): one native ad built from the
// pos id (title, texts, image, price); bound views report exposure when attached and a click on tap.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.widget.NativeAdContainer;
import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.pi.IBidding;

import java.util.Collections;
import java.util.List;

public class NativeUnifiedADData implements IBidding {
    private final String posId;
    private final int index;
    private NativeADEventListener eventListener;
    public boolean destroyed;
    public int winPrice = -1;
    public int lossPrice = -1;

    public NativeUnifiedADData(String posId, int index) {
        this.posId = posId;
        this.index = index;
    }

    public String getTitle() { return "GDT native " + posId + "#" + index; }
    public String getDesc() { return "Ad of slot " + posId; }
    public String getButtonText() { return "View"; }
    public String getCTAText() { return getButtonText(); }
    public String getIconUrl() { return "https://ads.example/gdt/" + posId + "/icon.png"; }
    public String getImgUrl() { return "https://ads.example/gdt/" + posId + "/" + index + ".png"; }
    public List<String> getImgList() { return Collections.singletonList(getImgUrl()); }
    public int getPictureWidth() { return 1280; }
    public int getPictureHeight() { return 720; }
    public int getAdPatternType() { return 1; }
    public int getECPM() { return GDTAdSdk.priceOf(posId); }
    public String getECPMLevel() { return String.valueOf(getECPM()); }
    public double getAppPrice() { return 0; }
    public int getAppScore() { return 0; }
    public boolean isAppAd() { return false; }
    public boolean isWeChatCanvasAd() { return false; }

    /**
     * The layout params are ignored and nothing is added to the container, where the real SDK
     * places its ad logo with them; clicks only reach the event listener, which is read at click
     * time.
     */
    public void bindAdToView(Context context, NativeAdContainer container, FrameLayout.LayoutParams params, List<View> clickViews) {
        if (clickViews != null) {
            for (View v : clickViews) {
                v.setOnClickListener(x -> {
                    if (eventListener != null) eventListener.onADClicked();
                });
            }
        }
        container.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            public void onViewAttachedToWindow(View v) {
                if (eventListener != null) eventListener.onADExposed();
            }

            public void onViewDetachedFromWindow(View v) {
            }
        });
    }

    public void setNativeAdEventListener(NativeADEventListener listener) {
        eventListener = listener;
    }

    /**
     * No video plays: the media listener gets init, a fixed 15000 ms duration and ready at once,
     * and the view and option are unused.
     */
    public void bindMediaView(MediaView view, VideoOption option, NativeADMediaListener listener) {
        listener.onVideoInit();
        listener.onVideoLoaded(15000);
        listener.onVideoReady();
    }

    public void resume() {
    }

    public void destroy() {
        destroyed = true;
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
