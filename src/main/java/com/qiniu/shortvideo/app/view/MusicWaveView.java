/*
 * Draws each sample as a white bar centred on the view's vertical middle, with its height
 * proportional to the sample clamped to 0..1. setSamples replaces the array and requests a redraw,
 * and an empty array draws nothing.
 */
package com.qiniu.shortvideo.app.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A music track's loudness as vertical bars (values 0..1), one per sample.
 */
public class MusicWaveView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float[] samples = new float[0];

    public MusicWaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.WHITE);
    }

    public void setSamples(float[] samples) {
        this.samples = samples;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (samples.length == 0) return;
        float step = (float) getWidth() / samples.length;
        float middle = getHeight() / 2f;
        for (int i = 0; i < samples.length; i++) {
            // With height 100, middle is 50; a sample of 0.5 gives half 25, so the bar spans
            // 25..75, and values outside 0..1 are clamped first.
            float half = middle * Math.max(0f, Math.min(1f, samples[i]));
            // Each bar fills 60% of its slot, step = width / sample count, leaving a gap before
            // the next.
            canvas.drawRect(i * step, middle - half, i * step + step * 0.6f, middle + half, paint);
        }
    }
}
