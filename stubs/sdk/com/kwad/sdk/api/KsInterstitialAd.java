// Stand-in for the Kuaishou ad SDK's KsInterstitialAd (the SDK is not served): an interstitial for the
// pos id; showing opens it in a dialog (its text: tap = click, "关闭" or back = close) and reports the show.
package com.kwad.sdk.api;

import android.app.Activity;
import android.app.Dialog;
import android.widget.LinearLayout;
import android.widget.TextView;

public class KsInterstitialAd {
    private final long posId;
    private AdInteractionListener listener;
    private Dialog dialog;
    public boolean showing;

    public KsInterstitialAd(long posId) {
        this.posId = posId;
    }

    public int getECPM() {
        return KsLoadManager.priceOf(posId);
    }

    public void setAdInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    public void showInterstitialAd(Activity activity) {
        showing = true;
        LinearLayout box = new LinearLayout(activity);
        box.setOrientation(LinearLayout.VERTICAL);
        TextView text = new TextView(activity);
        text.setText("KS interstitial " + posId);
        text.setOnClickListener(v -> {
            if (listener != null) listener.onAdClicked();
        });
        TextView close = new TextView(activity);
        close.setText("关闭");
        close.setOnClickListener(v -> dismiss());
        box.addView(text);
        box.addView(close);
        dialog = new Dialog(activity);
        dialog.setContentView(box);
        dialog.setOnDismissListener(d -> dismiss());
        dialog.show();
        if (listener != null) listener.onAdShow();
    }

    /** The ad's close (x). */
    public void dismiss() {
        if (showing) {
            showing = false;
            dialog.dismiss();
            if (listener != null) listener.onAdClosed();
        }
    }

    public interface AdInteractionListener {
        void onAdClicked();

        void onAdShow();

        void onAdClosed();
    }
}
