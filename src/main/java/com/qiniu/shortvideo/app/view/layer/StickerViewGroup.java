package com.qiniu.shortvideo.app.view.layer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import java.util.function.Consumer;

/**
 * Holds the stickers over the edited video; the last touched sticker is the selected one.
 */
public class StickerViewGroup extends FrameLayout {
    private View selected;

    public StickerViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addSticker(View sticker) {
        addView(sticker, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        selected = sticker;
    }

    public void removeSelected() {
        if (selected != null) removeView(selected);
        selected = null;
    }

    public View getSelected() {
        return selected;
    }

    /** Moves a sticker by the finger's motion since the last event; last holds and receives the raw point. */
    static boolean drag(View sticker, MotionEvent event, float[] last, Consumer<float[]> keep) {
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            sticker.setTranslationX(sticker.getTranslationX() + event.getRawX() - last[0]);
            sticker.setTranslationY(sticker.getTranslationY() + event.getRawY() - last[1]);
        } else if (event.getActionMasked() == MotionEvent.ACTION_DOWN && sticker.getParent() instanceof StickerViewGroup) {
            ((StickerViewGroup) sticker.getParent()).selected = sticker;
        }
        keep.accept(new float[]{event.getRawX(), event.getRawY()});
        return true;
    }
}
