/*
 * Converts between dp and px, and reads the screen size and the status bar height. dp2px, px2dp
 * and dp2pxWithContext use metrics taken once from the application and kept in a static field. The
 * other methods read the metrics of the passed context on every call.
 */
package app.ads;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Screen size, density and status bar helpers. Density values are cached once per process via
 * getDisplayMetrics.
 */
public class DisplayUtils {

    /**
     * Filled on first use by getDisplayMetrics and not refreshed by this class afterwards.
     */
    public static DisplayMetrics displayMetrics;

    /**
     * 像素dp转像素px,px=dp*(dpi/160)
     */
    public static int dp2px(float dp) {
        DisplayMetrics displayMetrics = getDisplayMetrics();
        // Rounds to the nearest pixel. For example, 10 dp at density 2.75 gives 27.5 + 0.5 = 28
        // px.
        return (int) ((dp * displayMetrics.density) + 0.5f);
    }

    public static int px2dp(int px) {
        DisplayMetrics displayMetrics = getDisplayMetrics();
        // Uses densityDpi / 160 and truncates rather than rounds. For example, at 440 dpi the
        // factor is 2.75, so 100 px gives 36.36, which becomes 36 dp.
        float dtx = displayMetrics.densityDpi / 160.0f;
        int dp = (int) (px / dtx);
        return dp;

    }
    public static int getFullScreenHeight(Context context) {
        // The total is the metrics height in pixels plus the status bar height from
        // getStatusBarHeight.
        return (int) (getScreenHeight(context) + getStatusBarHeight(context));
    }

    public static int dp2pxWithContext(Context context, float dp) {
        DisplayMetrics displayMetrics = getDisplayMetrics();
        return (int) ((dp * displayMetrics.density) + 0.5f);
    }

    public static DisplayMetrics getDisplayMetrics() {
        if (displayMetrics == null) {
            displayMetrics = AppContextHolder.findApplication().getResources().getDisplayMetrics();
        }
        return displayMetrics;
    }

    public static int getScreenHeight(Context context) {
        return context.getApplicationContext().getResources().getDisplayMetrics().heightPixels;
    }

    public static int px2dpWithContext(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        float density = scale;
        // A density of zero or less is replaced with 1 so the division below cannot divide by
        // zero.
        if (scale <= 0) {
            density = 1f;
        }
        return (int) (pxValue / density + 0.5f);
    }

    /**
     * 获取手机屏幕的宽度， dp
     */
    public static float getScreenWidthDp(Context context) {
        final float scale = context.getResources().getDisplayMetrics().density;
        float density = scale;
        if (scale <= 0) {
            density = 1f;
        }
        // The result stays a float, so the added 0.5 is carried in the returned value.
        return (context.getResources().getDisplayMetrics().widthPixels / density) + 0.5f;
    }

    /**
     * 获取手机屏幕的宽度， px
     */
    public static int getScreenWidth(Context context) {
        return context.getApplicationContext().getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * 获取状态栏高度
     **/
    public static float getStatusBarHeight(Context context) {
        float statusBarHeight = 0;
        int id = context.getApplicationContext().getResources()
                .getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier returns 0 when the resource is absent, and the height then stays 0.
        if (id > 0) {
            statusBarHeight = context.getApplicationContext()
                    .getResources().getDimensionPixelSize(id);

        }
        return statusBarHeight;
    }
}
