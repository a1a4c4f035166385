/*
 * Shows a rendered template view as an interstitial by placing it in a transparent, untitled
 * dialog over the activity; show builds a new dialog on every call, and destroy dismisses the one
 * it built most recently.
 */
package com.sdk.ad.base.interfaces.impl;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.sdk.ad.base.interfaces.IInterstitialAdNative;

/** A self-rendered interstitial: the rendered template view shown in a transparent dialog. */
public class SelfRenderDialogInterstitialAdNative implements IInterstitialAdNative {
    /**
     * Final, so every show reuses this same view instance.
     */
    public final View adView;
    public TransparentDialog dialog;

    public SelfRenderDialogInterstitialAdNative(View adView) {
        this.adView = adView;
    }

    @Override
    public void show(Activity activity, Bundle extra) {
        // A view can have only one parent, so it is detached from any previous container first;
        // setContentView on an attached view would throw IllegalStateException.
        if (adView.getParent() instanceof ViewGroup) {
            ((ViewGroup) adView.getParent()).removeView(adView);
        }
        dialog = new TransparentDialog(activity);
        dialog.setContentView(adView);
        dialog.show();
    }

    @Override
    public void destroy() {
        // Does nothing when show never ran or destroy already ran.
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }

    /** A dialog without title or background, over the activity. */
    public static class TransparentDialog extends Dialog {
        public TransparentDialog(Activity activity) {
            super(activity);
            // requestWindowFeature must run before any content is set, which is why it sits in the
            // constructor.
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            if (getWindow() != null) {
                getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        }
    }
}
