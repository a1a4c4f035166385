package ads;

import android.view.MotionEvent;
import android.view.View;

/**
 * Settings of a splash ad's interaction view (ShakeView): whether its touch area is active, and
 * whether turning the phone past an angle counts as a click.
 */
public class SplashConfig {
    public static boolean splashEnabled = true;
    public static boolean rotationEnabled = false;
    public static float rotationConfigAngle = 35f;

    public static boolean isSplashEnabled() {
        return splashEnabled;
    }

    public static boolean isRotationEnabled() {
        return rotationEnabled;
    }

    public static float getRotationConfigAngle() {
        return rotationConfigAngle;
    }

    /** Whether the touch falls on the view's area of the screen. */
    public static boolean isInView(MotionEvent event, View view) {
        if (view == null) {
            return false;
        }
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        float x = event.getRawX();
        float y = event.getRawY();
        return x >= location[0] && x <= location[0] + view.getWidth()
                && y >= location[1] && y <= location[1] + view.getHeight();
    }
}
