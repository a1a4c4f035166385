/*
 * Reads display metrics and orientation from the app context's resources on every call and caches
 * nothing, so the values follow the current configuration.
 */
package app.ads;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.DisplayMetrics;

public class ScreenUtils {

    public static double getDensity() {
        Resources resources = AppContextHolder.getContext().getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();
        // The scale factor relative to 160 dpi, widened to double; for example, a 480 dpi screen
        // gives 3.0.
        return dm.density;
    }

    public static int getDensityDpi() {
        Resources resources = AppContextHolder.getContext().getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();
        return dm.densityDpi;
    }

    public static int getMaxScreenSize() {
        Resources resources = AppContextHolder.getContext().getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();
        // The larger of width and height regardless of rotation; for example, 1080x2340 gives
        // 2340, and getMinScreenSize below gives 1080.
        return dm.widthPixels > dm.heightPixels ? dm.widthPixels : dm.heightPixels;
    }

    public static int getMinScreenSize() {
        Resources resources = AppContextHolder.getContext().getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();
        return dm.widthPixels > dm.heightPixels ? dm.heightPixels : dm.widthPixels;
    }

    public static int getOrientation() {
        Resources resources = AppContextHolder.getContext().getResources();
        Configuration cf = resources.getConfiguration();
        // One of the Configuration ORIENTATION_ constants, such as portrait or landscape.
        return cf.orientation;
    }
}
