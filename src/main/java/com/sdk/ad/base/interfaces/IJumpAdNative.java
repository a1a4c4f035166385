package com.sdk.ad.base.interfaces;

import android.app.Activity;
import android.os.Bundle;

/**
 * A loaded reward/full-screen video, ready to show.
 */
public interface IJumpAdNative {
    void showVideoAd(Activity activity, Bundle extra);
}
