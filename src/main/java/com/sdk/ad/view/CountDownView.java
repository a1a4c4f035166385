/*
 * Counts down on the view's own message queue. start posts tick, and each tick takes up to a
 * second off remaining, redraws, and reposts itself until remaining reaches zero. The running flag
 * stops start from posting twice. pause removes the pending tick, so a later start resumes from
 * what is left.
 */
package com.sdk.ad.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.adsdk.sdk.R;

/**
 * The skip button of a splash ad, counting the seconds left. Running out calls onFinish(true); a
 * tap skips and calls onFinish(false).
 */
public class CountDownView extends TextView implements View.OnClickListener {

    public interface OnFinishListener {
        void onFinish(boolean finished);
    }

    public long remaining;
    public boolean running;
    public OnFinishListener finishListener;

    public final Runnable tick = new Runnable() {
        @Override
        public void run() {
            // Subtracting the smaller of 1000 and remaining keeps it from going below zero. For
            // example, 2500 becomes 1500, then 500, then 0.
            remaining -= Math.min(1000L, remaining);
            if (remaining <= 0) {
                running = false;
                if (finishListener != null) {
                    finishListener.onFinish(true);
                }
            } else {
                showRemaining();
                // A partial last second gets a shorter delay. With 500 ms left, the next tick runs
                // after 500 ms, not 1000.
                postDelayed(this, Math.min(1000L, remaining));
            }
        }
    };

    public CountDownView(Context context) {
        this(context, null);
    }

    public CountDownView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(this);
    }

    public void setDuration(long duration) {
        remaining = duration;
        showRemaining();
    }

    public void setOnFinishListener(OnFinishListener listener) {
        finishListener = listener;
    }

    public boolean isRunning() {
        return running;
    }

    public void start() {
        if (running) {
            return;
        }
        running = true;
        showRemaining();
        postDelayed(tick, Math.min(1000L, remaining));
    }

    public void pause() {
        running = false;
        removeCallbacks(tick);
    }

    @Override
    public void onClick(View v) {
        pause();
        if (finishListener != null) {
            finishListener.onFinish(false);
        }
    }

    public final void showRemaining() {
        // Shows whole seconds rounded up, so 1500 ms shows 2 and 1 ms shows 1.
        setText(getResources().getString(R.string.ad_skip, (int) ((remaining + 999) / 1000)));
    }
}
