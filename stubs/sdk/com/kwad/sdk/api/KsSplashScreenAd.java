// Stand-in for the Kuaishou ad SDK's KsSplashScreenAd (the SDK is not served): a splash for the pos id
// whose view shows its text, starts the show when attached and reports a click on tap; "跳过" skips it,
// else it ends after 5 s.
package com.kwad.sdk.api;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class KsSplashScreenAd {
    static final long SHOW_MS = 5000;
    private final long posId;
    private boolean ended;

    public KsSplashScreenAd(long posId) {
        this.posId = posId;
    }

    public int getECPM() {
        return KsLoadManager.priceOf(posId);
    }

    public View getView(Context context, SplashScreenAdInteractionListener listener) {
        LinearLayout view = new LinearLayout(context) {
            @Override
            protected void onAttachedToWindow() {
                super.onAttachedToWindow();
                listener.onAdShowStart();
                postDelayed(() -> {
                    if (!ended) listener.onAdShowEnd();
                    ended = true;
                }, SHOW_MS);
            }
        };
        view.setOrientation(LinearLayout.VERTICAL);
        TextView text = new TextView(context);
        text.setText("KS splash " + posId);
        text.setOnClickListener(v -> listener.onAdClicked());
        view.addView(text);
        TextView skip = new TextView(context);
        skip.setText("跳过");
        skip.setOnClickListener(v -> {
            if (!ended) listener.onSkippedAd();
            ended = true;
        });
        view.addView(skip);
        return view;
    }

    public interface SplashScreenAdInteractionListener {
        void onAdClicked();

        void onAdShowError(int code, String msg);

        void onAdShowEnd();

        void onAdShowStart();

        void onSkippedAd();
    }
}
