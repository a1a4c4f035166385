// Part of the Pangle stand-in (the SDK is not served): a splash ad, legacy (TTSplashAd) or 5.x
// (CSJSplashAd). Its view shows when attached and then counts 5 s down to time-over; "跳过" skips it; a tap
// on it is a click.
package com.bytedance.sdk.openadsdk.core;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTSplashAd;

public class SplashAdImpl extends AdImpl implements TTSplashAd, CSJSplashAd {
    static final long SHOW_MS = 5000;
    private TTSplashAd.AdInteractionListener legacy;
    private SplashAdListener listener;
    private View view;
    private boolean closed;

    SplashAdImpl(Context context, AdSlot slot, int index) {
        super(context, slot, index);
    }

    @Override public void setSplashInteractionListener(TTSplashAd.AdInteractionListener l) { legacy = l; }
    @Override public void setSplashAdListener(SplashAdListener l) { listener = l; }

    private void close(int type) {
        if (closed) return;
        closed = true;
        if (legacy != null) {
            if (type == 1) legacy.onAdSkip();
            else legacy.onAdTimeOver();
        }
        if (listener != null) listener.onSplashAdClose(this, type);
    }

    @Override
    public View getSplashView() {
        if (view != null) return view;
        LinearLayout ll = new LinearLayout(context);
        ll.setOrientation(LinearLayout.VERTICAL);
        ll.addView(text(getTitle()));
        TextView skip = text("跳过");
        skip.setOnClickListener(v -> close(1));
        ll.addView(skip);
        ll.setOnClickListener(v -> {
            if (legacy != null) legacy.onAdClicked(v, 3);
            if (listener != null) listener.onSplashAdClick(this);
        });
        view = ll;
        onShown(ll, () -> {
            if (legacy != null) legacy.onAdShow(view, 3);
            if (listener != null) listener.onSplashAdShow(this);
            MAIN.postDelayed(() -> close(2), SHOW_MS);
        });
        return view;
    }
}
