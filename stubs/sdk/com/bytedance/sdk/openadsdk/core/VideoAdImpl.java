// Part of the Pangle stand-in (the SDK is not served): a full-screen or reward video. Shown, it fills a
// dialog of the given activity; the video plays 15 s (then complete, and a reward video grants its
// reward); a tap on the ad is a bar click; "关闭" closes it (before the end: skipped).
package com.bytedance.sdk.openadsdk.core;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

public class VideoAdImpl extends AdImpl implements TTFullScreenVideoAd, TTRewardVideoAd {
    static final long VIDEO_MS = 15000;
    private FullScreenVideoAdInteractionListener full;
    private RewardAdInteractionListener reward;
    private boolean complete;

    VideoAdImpl(Context context, AdSlot slot, int index) {
        super(context, slot, index);
    }

    @Override public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener l) { full = l; }
    @Override public void setRewardAdInteractionListener(RewardAdInteractionListener l) { reward = l; }
    @Override public void showFullScreenVideoAd(Activity activity) { show(activity); }
    @Override public void showRewardVideoAd(Activity activity) { show(activity); }

    private void show(Activity activity) {
        final Dialog dialog = new Dialog(activity, android.R.style.Theme_NoTitleBar_Fullscreen);
        LinearLayout ll = new LinearLayout(activity);
        ll.setOrientation(LinearLayout.VERTICAL);
        ll.addView(text(getTitle()));
        TextView close = text("关闭");
        ll.addView(close);
        ll.setOnClickListener(v -> {
            if (full != null) full.onAdVideoBarClick();
            if (reward != null) reward.onAdVideoBarClick();
        });
        close.setOnClickListener(v -> dialog.dismiss());
        dialog.setContentView(ll);
        dialog.setOnDismissListener(d -> {
            if (!complete) {
                if (full != null) full.onSkippedVideo();
                if (reward != null) reward.onSkippedVideo();
            }
            if (full != null) full.onAdClose();
            if (reward != null) reward.onAdClose();
        });
        dialog.show();
        if (full != null) full.onAdShow();
        if (reward != null) reward.onAdShow();
        // Stands in for playback with a constant 15 s timer and grants a reward of 1 named
        // "reward", unlike the SDK, which plays the real video and takes the reward from the ad's
        // setup.
        MAIN.postDelayed(() -> {
            if (!dialog.isShowing()) return;
            complete = true;
            if (full != null) full.onVideoComplete();
            if (reward != null) {
                reward.onVideoComplete();
                reward.onRewardVerify(true, 1, "reward", 0, "");
                Bundle b = new Bundle();
                b.putString("reward_name", "reward");
                b.putInt("reward_amount", 1);
                reward.onRewardArrived(true, 0, b);
            }
        }, VIDEO_MS);
    }
}
