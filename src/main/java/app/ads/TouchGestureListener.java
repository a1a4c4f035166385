/*
 * Records the coordinates and timing of a single tap on a view into one AdClickInfo and hands it
 * to a TapCallback. onDown stores the down position and time. onSingleTapUp adds the up position,
 * the view size and the up time, then calls the callback. Scroll, fling and long press are
 * ignored.
 */
package app.ads;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public class TouchGestureListener implements GestureDetector.OnGestureListener {
    public static final String TAG = "g2";
    public AdClickInfo gestureInfo = new AdClickInfo();

    public View view;
    public TapCallback listener;

    public TouchGestureListener(View v, TapCallback l) {
        view = v;
        listener = l;
    }

    public boolean onDown(MotionEvent paramMotionEvent) {
        AdLog.d(TAG, "rootGestureListener onDown x ==" + paramMotionEvent.getX());
        // gestureInfo is a public field and may have been set to null, so it is recreated before
        // writing.
        if(gestureInfo==null) {
            gestureInfo=new AdClickInfo();
        }
        // getX and getY are relative to the view, getRawX and getRawY are screen positions, and
        // all of them are truncated to int.
        gestureInfo.downX = (int) paramMotionEvent.getX();
        gestureInfo.downY =(int) paramMotionEvent.getY();
        gestureInfo.downRawX = (int) paramMotionEvent.getRawX();
        gestureInfo.downRawY = (int) paramMotionEvent.getRawY();
        // Wall-clock milliseconds. Pairing this with upTime gives the press duration.
        gestureInfo.downTime = System.currentTimeMillis();
        return true;
    }

    public void onShowPress(MotionEvent paramMotionEvent) {

    }

    public boolean onSingleTapUp(MotionEvent paramMotionEvent) {
        if(AdLog.isDebug()) {
            AdLog.d(TAG, "ContainerGestureListener onSingleTapUp x ==" + paramMotionEvent.getX());
        }
        if(gestureInfo==null) {
            gestureInfo=new AdClickInfo();
        }
        gestureInfo.upX =(int) paramMotionEvent.getX();
        gestureInfo.upY = (int)paramMotionEvent.getY();
        gestureInfo.upRawX =(int) paramMotionEvent.getRawX();
        gestureInfo.upRawY = (int)paramMotionEvent.getRawY();
        // The view size is recorded only when a view was supplied. Otherwise it keeps its earlier
        // or default values.
        if(view!=null) {
            gestureInfo.viewWidth = view.getWidth();
            gestureInfo.viewHeight = view.getHeight();
        }

        gestureInfo.upTime = System.currentTimeMillis();
        if (listener != null) {
            // The same AdClickInfo instance is passed every time and is overwritten by the next tap.
            listener.onResult(gestureInfo);
        }
        return true;
    }

    public boolean onScroll(MotionEvent paramMotionEvent1, MotionEvent paramMotionEvent2, float paramFloat1, float paramFloat2) {
        // Returning false leaves scroll events unconsumed by this listener.
        return false;
    }

    public void onLongPress(MotionEvent paramMotionEvent) {

    }

    public boolean onFling(MotionEvent paramMotionEvent1, MotionEvent paramMotionEvent2, float paramFloat1, float paramFloat2) {
        return false;
    }
}
