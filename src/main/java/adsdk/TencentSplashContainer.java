package adsdk;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.qq.e.ads.splash.SplashAD;

/**
 * Host view for a Tencent splash ad. The ad is drawn into this view's parent, not into this view.
 */
public class TencentSplashContainer extends FrameLayout {

    public TencentSplashContainer(Context context) {
        super(context);
    }

    public SplashAD splashAd;

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // show the splash ad in the parent once this empty container is attached
        if (getChildCount() == 0 && splashAd != null) {
            if (getParent() instanceof ViewGroup) {
                splashAd.showAd((ViewGroup) getParent());
            }
        }
    }

    public void setNativeAd(SplashAD splashAd) {
        this.splashAd = splashAd;
    }


}
