// Stand-in for Tencent GDT's RewardVideoAD (the SDK is not served): loads and caches a reward video for
// the pos id; showing plays it through (show, expose, complete, reward with the verification data, close).
package com.qq.e.ads.rewardvideo;

import android.content.Context;

import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.pi.IBidding;

import java.util.HashMap;
import java.util.Map;

public class RewardVideoAD implements IBidding {
    private final String posId;
    private final RewardVideoADListener listener;
    private ServerSideVerificationOptions options;
    private boolean shown;
    public int winPrice = -1;
    public int lossPrice = -1;

    /**
     * volumeOn is ignored here, where the real SDK uses it to choose whether the video plays with
     * sound.
     */
    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener, boolean volumeOn) {
        this.posId = posId;
        this.listener = listener;
    }

    public void setServerSideVerificationOptions(ServerSideVerificationOptions options) {
        this.options = options;
    }

    public void loadAD() {
        GDTAdSdk.serve(() -> {
            listener.onADLoad();
            listener.onVideoCached();
        }, listener::onError);
    }

    /**
     * Every callback runs at once, in this order, with no activity or playback, where the real SDK
     * reports each step as the user watches and closes the ad.
     */
    public void showAD() {
        shown = true;
        listener.onADShow();
        listener.onADExpose();
        listener.onVideoComplete();
        Map<String, Object> reward = new HashMap<>();
        reward.put("transId", posId + "-" + System.currentTimeMillis());
        if (options != null) reward.put("customData", options.customData);
        listener.onReward(reward);
        listener.onADClose();
    }

    public boolean hasShown() {
        return shown;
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
