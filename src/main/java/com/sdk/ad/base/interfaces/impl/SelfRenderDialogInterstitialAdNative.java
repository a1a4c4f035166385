package com.sdk.ad.base.interfaces.impl;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.sdk.ad.base.interfaces.IInterstitialAdNative;

/**
 * Shows an already rendered ad view as an interstitial, in a transparent dialog.
 */
public class SelfRenderDialogInterstitialAdNative implements IInterstitialAdNative {
    public View adView;
    public TransparentDialog dialog;

    public SelfRenderDialogInterstitialAdNative(View adView) {
        this.adView = adView;
    }

    @Override
    public void show(Activity activity, Bundle extra) {
        if (adView == null || activity == null || activity.isFinishing()) {
            return;
        }
        if (adView.getParent() instanceof ViewGroup) {
            ((ViewGroup) adView.getParent()).removeView(adView);
        }
        dialog = new TransparentDialog(activity);
        dialog.setContentView(adView);
        dialog.show();
    }

    @Override
    public void destroy() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }

    /** A dialog without frame or background. */
    public static class TransparentDialog extends Dialog {
        public TransparentDialog(Activity activity) {
            super(activity);
            if (getWindow() != null) {
                getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        }
    }
}
