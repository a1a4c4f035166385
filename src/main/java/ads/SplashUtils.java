package ads;

import android.content.Context;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;

/**
 * Helpers of the splash template: whether the whole screen is the interaction area (CIP), the mask mode
 * (negative: no mask), the skip view, and the click a shake makes.
 */
public class SplashUtils {
    public static boolean splashCip = false;
    public static int maskMode = -1;

    public static boolean isSplashCip() {
        return splashCip;
    }

    public static int getMaskMode() {
        return maskMode;
    }

    public static boolean isTouchInView(MotionEvent event, View view) {
        return SplashConfig.isInView(event, view);
    }

    public static void setupSkipView(Context context, View skipView) {
        if (skipView != null) {
            skipView.setVisibility(View.VISIBLE);
            skipView.bringToFront();
        }
    }

    /** A shake counts as a click on the splash (its bounds on screen are given). */
    public static void handleShakeClick(View splashView, Rect bounds) {
        splashView.performClick();
    }
}
