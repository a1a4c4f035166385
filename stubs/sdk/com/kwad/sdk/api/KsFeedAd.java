// Stand-in for the Kuaishou ad SDK's KsFeedAd (the SDK is not served): a template feed ad for the pos id,
// rendered into a view that shows its text (show when attached, click on tap).
package com.kwad.sdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

/**
 * Renders on the main thread a TextView that reports a show on each attach and a click on tap;
 * unlike the real SDK, rendering never fails and the price is fixed by pos id.
 */
public class KsFeedAd {
    private final Context context;
    private final long posId;
    private AdInteractionListener listener;
    public KsAdVideoPlayConfig videoPlayConfig;

    public KsFeedAd(Context context, long posId) {
        this.context = context;
        this.posId = posId;
    }

    public int getECPM() {
        return KsLoadManager.priceOf(posId);
    }

    public void setAdInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    public void setVideoPlayConfig(KsAdVideoPlayConfig config) {
        videoPlayConfig = config;
    }

    public void render(AdRenderListener renderListener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            TextView view = new TextView(context) {
                @Override
                protected void onAttachedToWindow() {
                    super.onAttachedToWindow();
                    if (listener != null) listener.onAdShow();
                }
            };
            view.setText("KS feed " + posId);
            view.setOnClickListener(v -> {
                if (listener != null) listener.onAdClicked();
            });
            renderListener.onAdRenderSuccess(view);
        });
    }

    public interface AdInteractionListener {
        void onAdClicked();

        void onAdShow();

        void onDislikeClicked();

        void onDownloadTipsDialogShow();

        void onDownloadTipsDialogDismiss();
    }

    public interface AdRenderListener {
        void onAdRenderSuccess(android.view.View view);

        void onAdRenderFailed(int code, String msg);
    }
}
