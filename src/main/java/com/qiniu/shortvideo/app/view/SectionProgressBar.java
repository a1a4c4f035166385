package com.qiniu.shortvideo.app.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Record progress: the recorded sections as a bar over the longest recording, a gap at each section end.
 */
public class SectionProgressBar extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<Long> breakPoints = new ArrayList<>();
    private long totalTime = 1;

    public SectionProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTotalTime(long totalTimeMs) {
        totalTime = Math.max(1, totalTimeMs);
        invalidate();
    }

    /** Marks the end of a section, at the total recorded time. */
    public void addBreakPointTime(long timeMs) {
        breakPoints.add(timeMs);
        invalidate();
    }

    public List<Long> getBreakPoints() {
        return breakPoints;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float width = getWidth();
        paint.setColor(Color.DKGRAY);
        canvas.drawRect(0, 0, width, getHeight(), paint);
        float start = 0;
        for (long point : breakPoints) {
            float end = width * Math.min(point, totalTime) / totalTime;
            paint.setColor(Color.YELLOW);
            canvas.drawRect(start, 0, end - 2, getHeight(), paint);
            start = end;
        }
    }
}
