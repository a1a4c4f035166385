/*
 * Shows a CSJ express (template) ad as an interstitial by putting its view inside a dialog with a
 * close icon, and answers the request-side queries from the shared config. show builds the dialog
 * once, reports a try_show event, and registers this object for activity lifecycle callbacks. The
 * close icon, a back-key cancel, a dialog dismiss and the destruction of the showing activity all
 * lead to destroy. destroy reports the close to the state listener, dismisses the dialog and
 * unregisters the callbacks, nulling each field so that later calls do nothing more.
 */
package com.sdk.ad.csj.adnative;

import app.ads.AdEventReporter2;
import app.ads.AppContextHolder;
import app.ads.DebugConfig;
import app.ads.DisplayUtils;
import app.ads.Logger;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.sdk.ad.base.AbstractBaseSdkImp;
import com.sdk.ad.base.config.AdSourceConfigBase;
import com.sdk.ad.base.interfaces.IAdRequestNative;
import com.sdk.ad.base.interfaces.IInterstitialAdNative;
import com.sdk.ad.base.interfaces.impl.SelfRenderDialogInterstitialAdNative;
import com.sdk.ad.base.listener.IAdStateListener;

public class CSJTempAdToInterWrapper implements IInterstitialAdNative, IAdRequestNative, Application.ActivityLifecycleCallbacks {
    public AdSourceConfigBase config;
    public TTNativeExpressAd expressAd;
    public IAdStateListener stateListener;
    /**
     * Created on the first show that gets past its checks and cleared by destroy; while it is
     * non-null, a later show only re-shows this dialog.
     */
    public SelfRenderDialogInterstitialAdNative.TransparentDialog dialog;
    /**
     * The activity whose application holds the lifecycle registration; it is set only after the
     * dialog is shown, so destroy unregisters only what show registered.
     */
    public Activity activity;

    public CSJTempAdToInterWrapper(TTNativeExpressAd expressAd, AdSourceConfigBase config, IAdStateListener listener) {
        this.expressAd = expressAd;
        this.config = config;
        this.stateListener = listener;
    }

    public TTNativeExpressAd getExpressAd() {
        return this.expressAd;
    }

    @Override
    public void destroy() {
        if (DebugConfig.enabled) {
            Logger.log("[CSJTempAdToInterWrapper|destroy] " + stateListener);
        }
        // The listener is nulled right after notifying, so onAdClosed fires at most once even
        // though dismiss() below triggers the dismiss listener and so calls destroy again.
        if (stateListener != null) {
            stateListener.onAdClosed(this, null);
            stateListener = null;
        }
        // The dialog is cleared as well, so a re-entered destroy skips the dismiss and a later
        // show builds a fresh dialog.
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
        if (activity != null) {
            activity.getApplication().unregisterActivityLifecycleCallbacks(this);
            activity = null;
        }
    }

    @Override
    public String getAdProvider() {
        return "csj";
    }

    @Override
    public int getAdType() {
        if (config == null) {
            return 0;
        }
        return AbstractBaseSdkImp.adSceneToAdType(config.getSceneId());
    }

    @Override
    public String getCodeId() {
        if (config == null) {
            return null;
        }
        return config.getCodeId();
    }

    @Override
    public float getECpm() {
        if (config == null) {
            return 0;
        }
        return config.getECpm();
    }

    @Override
    public String getSceneId() {
        if (config != null) {
            return config.getSceneId();
        }
        return null;
    }

    @Override
    public boolean isBidding() {
        return config != null && config.isBidding();
    }

    @Override
    public void show(Activity activity, Bundle extraInfo) {
        // Nothing happens, and nothing is reported, unless the ad, its express view and an
        // activity that is not finishing are all present.
        if (expressAd != null) {
            View expressAdView = expressAd.getExpressAdView();
            if (activity != null && expressAdView != null && !activity.isFinishing()) {
                // A dialog built earlier is shown again if hidden, or left as it is if showing
                if (dialog != null) {
                    if (!dialog.isShowing()) {
                        dialog.show();
                    }
                    return;
                }
                dialog = new SelfRenderDialogInterstitialAdNative.TransparentDialog(activity);
                FrameLayout contentView = new FrameLayout(AppContextHolder.getContext());
                contentView.setBackgroundResource(android.R.color.white);
                FrameLayout.LayoutParams expressLP = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                expressLP.gravity = Gravity.CENTER_HORIZONTAL;
                // A View can have only one parent, so the express view is detached from any
                // earlier container first; otherwise addView would throw.
                if (expressAdView.getParent() instanceof ViewGroup) {
                    ((ViewGroup) expressAdView.getParent()).removeView(expressAdView);
                }
                contentView.addView(expressAdView, expressLP);
                ImageView closeView = new ImageView(AppContextHolder.getContext());
                // The close icon is looked up by name in the host app's mipmap resources; if it is
                // absent, getIdentifier yields 0 and the icon shows no image.
                int closeResId = AppContextHolder.getContext().getResources().getIdentifier("icon_back_dark", "mipmap", AppContextHolder.getContext().getPackageName());
                closeView.setImageResource(closeResId);
                // The close icon is 24 dp square and sits 15 dp in from the top-right corner, over
                // the ad.
                FrameLayout.LayoutParams closeLP = new FrameLayout.LayoutParams(DisplayUtils.dp2px(24), DisplayUtils.dp2px(24));
                closeLP.gravity = Gravity.RIGHT|Gravity.TOP;
                closeLP.topMargin = DisplayUtils.dp2px(15);
                closeLP.rightMargin = DisplayUtils.dp2px(15);
                closeView.setLayoutParams(closeLP);
                closeView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        destroy();
                    }
                });
                contentView.addView(closeView);
                dialog.setContentView(contentView);
                // The back key cancels the dialog and so reaches destroy, while touches outside
                // the dialog are ignored.
                dialog.setCancelable(true);
                dialog.setCanceledOnTouchOutside(false);
                dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        destroy();
                    }
                });
                dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        destroy();
                    }
                });
                // config is read here without a null check, so show needs a non-null config even
                // though the getters above tolerate null.
                AdEventReporter2.reportCustomEvent("try_show",
                        config.getSceneId(), config.getAdProvider(), config.getCodeId());
                dialog.show();
                // The registration happens only after the dialog is shown; onActivityDestroyed
                // then calls destroy when this exact activity goes away, so the dialog does not
                // outlive it.
                this.activity = activity;
                activity.getApplication().registerActivityLifecycleCallbacks(this);
            }
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {

    }

    @Override
    public void onActivityStarted(Activity activity) {

    }

    @Override
    public void onActivityResumed(Activity activity) {

    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Callbacks arrive for every activity in the application, so only the activity that showed
        // the dialog triggers destroy.
        if (this.activity == activity) {
            destroy();
        }
    }
}
