/*
 * Turns a fling over a view into one slide callback, carrying the positions and times of the down
 * and up events and the view's size. A movement no longer than the touch slop on either axis is
 * ignored.
 */
package app.ads;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * Slides over a view: a vertical slide is reported through onSlideVertical, a horizontal one
 * through onSlideHorizontal, each with where it went down and up.
 */
public class SlideGestureListener extends GestureDetector.SimpleOnGestureListener {
    public View view;
    public SlideListener listener;

    public SlideGestureListener(View v, SlideListener l) {
        view = v;
        listener = l;
    }

    /**
     * Returning true claims the gesture, so the later move and up events reach the detector and
     * onFling can fire.
     */
    @Override
    public boolean onDown(MotionEvent e) {
        return true;
    }

    @Override
    public boolean onFling(MotionEvent down, MotionEvent up, float velocityX, float velocityY) {
        if (down == null || listener == null) {
            return false;
        }
        float dx = up.getX() - down.getX();
        float dy = up.getY() - down.getY();
        // With no view, slop is 0, so any nonzero movement counts. Example: with slop 8, dx 5 and
        // dy -6 give a max of 6, which is at most 8, so the fling is ignored.
        int slop = view != null ? ViewConfiguration.get(view.getContext()).getScaledTouchSlop() : 0;
        if (Math.max(Math.abs(dx), Math.abs(dy)) <= slop) {
            return false;
        }
        AdClickInfo info = new AdClickInfo();
        info.downX = (int) down.getX();
        info.downY = (int) down.getY();
        info.downRawX = (int) down.getRawX();
        info.downRawY = (int) down.getRawY();
        info.upX = (int) up.getX();
        info.upY = (int) up.getY();
        info.upRawX = (int) up.getRawX();
        info.upRawY = (int) up.getRawY();
        info.downTime = down.getEventTime();
        info.upTime = up.getEventTime();
        if (view != null) {
            // Both the width and viewWidth fields get the view's width; likewise for height.
            info.viewWidth = info.width = view.getWidth();
            info.viewHeight = info.height = view.getHeight();
        }
        // A tie goes vertical: dx 30 with dy -30 calls onSlideVertical.
        if (Math.abs(dy) >= Math.abs(dx)) {
            listener.onSlideVertical(info);
        } else {
            listener.onSlideHorizontal(info);
        }
        return true;
    }
}
