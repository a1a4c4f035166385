/*
 * An image view that hands every touch event to StickerViewGroup.drag with its last raw touch
 * point, so dragging moves it by translation. The new point comes back through the callback, and
 * every event is consumed.
 */
package com.qiniu.shortvideo.app.view.layer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image sticker over the edited video; dragged with a finger.
 */
public class StickerImageView extends AppCompatImageView {
    private float lastX;
    private float lastY;

    public StickerImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return StickerViewGroup.drag(this, event, new float[]{lastX, lastY}, p -> { lastX = p[0]; lastY = p[1]; });
    }
}
