package com.sdk.ad.base.interfaces;

import android.app.Activity;
import android.os.Bundle;

/**
 * A loaded interstitial, ready to show.
 */
public interface IInterstitialAdNative {
    void show(Activity activity, Bundle extra);

    void destroy();
}
