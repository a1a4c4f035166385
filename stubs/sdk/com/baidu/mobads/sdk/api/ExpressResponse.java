// Stand-in for Baidu mobads' ExpressResponse (the SDK is not served): one express (SDK-rendered) feed ad
// for the ad place id; render() builds its view (exposure when attached, click on tap) and reports it.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

/**
 * The ad is a plain TextView with no creative from a server; render always reports success with a
 * fixed 640 by 360 size, and the eCPM comes from a hash of the ad place id, not from a bid.
 */
public class ExpressResponse {
    private final String adPlaceId;
    private final View view;
    private ExpressInteractionListener interactionListener;
    private ExpressCloseListener closeListener;
    private ExpressDislikeListener dislikeListener;

    public ExpressResponse(Context context, String adPlaceId) {
        this.adPlaceId = adPlaceId;
        TextView text = new TextView(context) {
            @Override
            protected void onAttachedToWindow() {
                super.onAttachedToWindow();
                if (interactionListener != null) interactionListener.onAdExposed();
            }
        };
        text.setText("Baidu express " + adPlaceId);
        text.setOnClickListener(v -> {
            if (interactionListener != null) interactionListener.onAdClick();
        });
        this.view = text;
    }

    public String getECPMLevel() {
        return BDAdConfig.priceOf(adPlaceId);
    }

    public View getExpressAdView() {
        return view;
    }

    public void setInteractionListener(ExpressInteractionListener listener) {
        interactionListener = listener;
    }

    public void setAdCloseListener(ExpressCloseListener listener) {
        closeListener = listener;
    }

    public void setAdDislikeListener(ExpressDislikeListener listener) {
        dislikeListener = listener;
    }

    public void render() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (interactionListener != null) interactionListener.onAdRenderSuccess(view, 640f, 360f);
        });
    }

    /** The ad's close (x). */
    public void close() {
        if (closeListener != null) closeListener.onAdClose(this);
    }

    public interface ExpressInteractionListener {
        void onAdClick();

        void onAdExposed();

        void onAdRenderFail(View view, String reason, int code);

        void onAdRenderSuccess(View view, float width, float height);

        void onAdUnionClick();
    }

    public interface ExpressCloseListener {
        void onAdClose(ExpressResponse response);
    }

    public interface ExpressDislikeListener {
        void onDislikeWindowShow();

        void onDislikeItemClick(String reason);

        void onDislikeWindowClose();
    }
}
