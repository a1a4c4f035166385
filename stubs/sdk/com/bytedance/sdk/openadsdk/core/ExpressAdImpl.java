// Part of the Pangle stand-in (the SDK is not served): an ad the SDK renders (feed, banner, draw,
// interstitial), in a view of the slot's accepted express size (dp); render() reports it rendered; it
// shows when attached and reports taps; its "×" opens the dislike dialog; as an interaction ad it shows
// in a dialog of the given activity.
package com.bytedance.sdk.openadsdk.core;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.DislikeInfo;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

/**
 * Draws a plain text view and loads no template, unlike the SDK, which renders the ad's own
 * creative; render() here always reports success.
 */
public class ExpressAdImpl extends AdImpl implements TTNativeExpressAd {
    private ExpressAdInteractionListener listener;
    private TTAdDislike.DislikeInteractionCallback dislikeCallback;
    private Activity dislikeActivity;
    private View view;

    ExpressAdImpl(Context context, AdSlot slot, int index) {
        super(context, slot, index);
    }

    @Override public void setExpressInteractionListener(ExpressAdInteractionListener l) { listener = l; }
    @Override public void setExpressInteractionListener(AdInteractionListener l) { listener = l; }
    /**
     * Ignores the video listener, so no video events are ever reported for these ads.
     */
    @Override public void setVideoAdListener(ExpressVideoAdListener l) { }
    @Override public DislikeInfo getDislikeInfo() { return new DislikeImpl(null, null); }

    @Override
    public int getInteractionType() {
        return slot.getCodeId().contains("download") ? TTAdConstant.INTERACTION_TYPE_DOWNLOAD : TTAdConstant.INTERACTION_TYPE_LANDING_PAGE;
    }

    @Override
    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
        dislikeActivity = activity;
        dislikeCallback = callback;
    }

    /** The ad's view, built at the slot's accepted express size (dp). */
    @Override
    public View getExpressAdView() {
        if (view != null) return view;
        float density = context.getResources().getDisplayMetrics().density;
        final float w = slot.getExpressViewAcceptedWidth() > 0 ? slot.getExpressViewAcceptedWidth() : 360;
        final float h = slot.getExpressViewAcceptedHeight() > 0 ? slot.getExpressViewAcceptedHeight() : 200;
        LinearLayout ll = new LinearLayout(context);
        ll.setOrientation(LinearLayout.VERTICAL);
        ll.setLayoutParams(new ViewGroup.LayoutParams((int) (w * density), slot.getExpressViewAcceptedHeight() > 0
                ? (int) (h * density) : ViewGroup.LayoutParams.WRAP_CONTENT));
        ll.addView(text(getTitle()));
        TextView close = text("×");
        close.setOnClickListener(v -> {
            if (dislikeCallback != null && dislikeActivity != null)
                new DislikeImpl(dislikeActivity, dislikeCallback).showDislikeDialog();
        });
        ll.addView(close);
        ll.setOnClickListener(v -> {
            if (listener != null) listener.onAdClicked(v, getInteractionType());
        });
        view = ll;
        onShown(ll, () -> {
            if (listener != null) listener.onAdShow(view, getInteractionType());
        });
        return view;
    }

    @Override
    public void render() {
        final View v = getExpressAdView();
        final float w = slot.getExpressViewAcceptedWidth() > 0 ? slot.getExpressViewAcceptedWidth() : 360;
        final float h = slot.getExpressViewAcceptedHeight() > 0 ? slot.getExpressViewAcceptedHeight() : 200;
        MAIN.post(() -> {
            if (listener != null) listener.onRenderSuccess(v, w, h);
        });
    }

    @Override
    public void showInteractionExpressAd(Activity activity) {
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(getExpressAdView());
        dialog.setOnDismissListener(d -> {
            if (listener instanceof AdInteractionListener) ((AdInteractionListener) listener).onAdDismiss();
        });
        dialog.show();
    }

    @Override
    public void destroy() {
        listener = null;
    }
}
