package app.ads;

import android.content.Context;
import android.text.TextUtils;

/**
 * Helpers of the Baidu source: the content-unit page URL and the screen size in dp.
 */
public class BaiduAdUtils {
    /** The content-unit (CPU) H5 page of a channel for the app sid; null when either is missing. */
    public static String buildBaiduSourceUrl(String appsid, String channelId) {
        if (TextUtils.isEmpty(appsid) || TextUtils.isEmpty(channelId)) {
            return null;
        }
        return "https://cpu.baidu.com/" + channelId + "/" + appsid;
    }

    public static int getScreenWidthDp(Context context) {
        return (int) DisplayUtils.getScreenWidthDp(context);
    }

    public static int getScreenHeightDp(Context context) {
        return DisplayUtils.px2dpWithContext(context, DisplayUtils.getScreenHeight(context));
    }
}
