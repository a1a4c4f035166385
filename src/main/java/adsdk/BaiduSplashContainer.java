/*
 * FrameLayout placeholder that delays a Baidu SplashAd until attachment. When attached with no
 * children and an ad set, it shows the ad into its parent ViewGroup, not itself.
 */
package adsdk;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.baidu.mobads.sdk.api.SplashAd;

public class BaiduSplashContainer extends FrameLayout {

    public BaiduSplashContainer(Context context) {
        super(context);
    }

    public SplashAd splashAd;

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // show the splash ad in the parent once this empty container is attached
        if (getChildCount() == 0 && splashAd != null) {
            if (getParent() instanceof ViewGroup) {
                splashAd.show((ViewGroup) getParent());
            }
        }
    }

    /**
     * Must be called before attachment. The container stays empty, so each re-attach shows the ad
     * again.
     */
    public void setNativeAd(SplashAd splashAd) {
        this.splashAd = splashAd;
    }


}
