/*
 * Holds the chosen range as start and end fractions of the width and draws it as a yellow outlined
 * rectangle. A touch moves whichever thumb is nearer the touched fraction. Touches and direct
 * calls both go through setRange, which orders and clamps the pair and notifies the listener on
 * every change, including changes made in code.
 */
package com.qiniu.shortvideo.app.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Two thumbs over a strip choosing a range; the range is given as fractions 0..1 of the strip.
 */
public class RangeSlider extends View {
    public interface OnRangeChangeListener {
        void onRangeChange(float start, float end);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float start = 0f;
    private float end = 1f;
    private OnRangeChangeListener listener;

    public RangeSlider(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnRangeChangeListener(OnRangeChangeListener listener) {
        this.listener = listener;
    }

    public void setRange(float start, float end) {
        // Swapped arguments are reordered, then clamped: setRange(0.8, 0.2) stores start 0.2 and
        // end 0.8.
        this.start = Math.max(0f, Math.min(start, end));
        this.end = Math.min(1f, Math.max(start, end));
        invalidate();
        if (listener != null) listener.onRangeChange(this.start, this.end);
    }

    public float getStart() {
        return start;
    }

    public float getEnd() {
        return end;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A zero width would divide by zero below, so the event is not consumed.
        if (getWidth() == 0) return false;
        float x = Math.max(0f, Math.min(1f, event.getX() / getWidth()));
        // Ties go to the end thumb: with start 0.2 and end 0.6, a touch at 0.4 is equally near
        // both, so end moves to 0.4.
        if (Math.abs(x - start) < Math.abs(x - end)) setRange(x, end); else setRange(start, x);
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        paint.setColor(Color.YELLOW);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(6);
        canvas.drawRect(getWidth() * start, 0, getWidth() * end, getHeight(), paint);
    }
}
