/*
 * Shows a loaded express ad's ready-made view full screen inside a transparent dialog, on a black
 * container with a close icon in the top-right corner. showVideoAd builds the dialog once, reports
 * try_show, shows it, and then watches the host activity's lifecycle. destroy is the single
 * teardown path, reached from the close icon, dialog cancel or dismiss, and destruction of that
 * activity. It sends onAdClose to the stored listener, clears the listener, dismisses the dialog
 * and unregisters the callbacks. Unlike CSJDrawSelfAdWrapper, no click or show callbacks are
 * relayed here; metadata getters read from the AdSourceConfigBase and fall back to defaults when
 * it is null.
 */
package com.sdk.ad.csj.adnative;

import app.ads.AppContextHolder;
import app.ads.AdEventReporter2;
import app.ads.DebugConfig;
import app.ads.DisplayUtils;
import app.ads.DownloadListenerAdapter;
import app.ads.Logger;

import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.sdk.ad.base.AbstractBaseSdkImp;
import com.sdk.ad.base.config.AdSourceConfigBase;
import com.sdk.ad.base.interfaces.IAdRequestNative;
import com.sdk.ad.base.interfaces.IJumpAdNative;
import com.sdk.ad.base.interfaces.impl.SelfRenderDialogInterstitialAdNative;
import com.sdk.ad.base.listener.IAdDownloadListener;
import com.sdk.ad.base.listener.IJumpAdStateListener;

public class CSJDrawTempAdWrapper implements IJumpAdNative, IAdRequestNative, Application.ActivityLifecycleCallbacks{

    public TTNativeExpressAd ad;
    /**
     * Only receives onAdClose, from destroy, which then clears it so each listener gets at most
     * one close.
     */
    public IJumpAdStateListener adInteractionListener;
    /**
     * Non-null from the first successful showVideoAd until destroy.
     */
    public SelfRenderDialogInterstitialAdNative.TransparentDialog dialog;
    /**
     * Host activity whose destruction ends the ad; it is set only after the dialog is shown.
     */
    public Activity activity;
    public AdSourceConfigBase config;

    public CSJDrawTempAdWrapper(TTNativeExpressAd ad, AdSourceConfigBase config) {
        this.ad = ad;
        this.config = config;
    }

    @Override
    public void setAdInteractionListener(IJumpAdStateListener listener) {
        this.adInteractionListener = listener;
    }

    @Override
    public int getAdType() {
        // Zero without config; otherwise the type is mapped from the scene id.
        return config == null ? 0 : AbstractBaseSdkImp.adSceneToAdType(config.getSceneId());
    }

    @Override
    public String getCodeId() {
        return config == null ? null : config.getCodeId();
    }

    @Override
    public String getSceneId() {
        return config != null ? config.getSceneId() : null;
    }

    @Override
    public String getAdProvider() {
        return "csj";
    }

    @Override
    public float getECpm() {
        return config == null ? 0 : config.getECpm();
    }

    @Override
    public boolean isBidding() {
        return config != null && config.isBidding();
    }

    @Override
    public boolean hasShown() {
        return false;
    }

    @Override
    public void showVideoAd(Activity activity, Bundle options) {
        if(ad != null) {
            View expressView = ad.getExpressAdView();
            // Returns without effect when the activity is missing or finishing, or when the ad has
            // no express view.
            if (activity == null || expressView == null || activity.isFinishing()) {
                return;
            }
            // A dialog that was already built is shown again if hidden, or left as it is if
            // showing, instead of re-adding the express view to a second container.
            if (dialog != null) {
                if (!dialog.isShowing()) {
                    dialog.show();
                }
                return;
            }

            dialog = new SelfRenderDialogInterstitialAdNative.TransparentDialog(activity);
            FrameLayout adContainer = new FrameLayout(AppContextHolder.getContext());
            adContainer.setBackgroundResource(android.R.color.black);
            // An Android view can have only one parent, so the express view is detached from any
            // earlier container first; otherwise addView would throw.
            if (expressView.getParent() instanceof ViewGroup) {
                ((ViewGroup) expressView.getParent()).removeView(expressView);
            }
            adContainer.addView(expressView);

            ImageView closeIcon = new ImageView(AppContextHolder.getContext());
            // The id is used as returned. If icon_back is not found, getIdentifier gives 0, and
            // the icon has no image but still closes the ad when tapped.
            int drawableId = AppContextHolder.getContext().getResources().getIdentifier("icon_back", "mipmap", AppContextHolder.getContext().getPackageName());
            closeIcon.setImageResource(drawableId);
            FrameLayout.LayoutParams closeLayoutParams = new FrameLayout.LayoutParams(DisplayUtils.dp2px(24), DisplayUtils.dp2px(24));
            closeLayoutParams.gravity = Gravity.TOP | Gravity.RIGHT;
            closeLayoutParams.topMargin = DisplayUtils.dp2px(15);
            closeLayoutParams.rightMargin = DisplayUtils.dp2px(15);
            closeIcon.setLayoutParams(closeLayoutParams);
            closeIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    destroy();
                }
            });
            adContainer.addView(closeIcon);

            dialog.setContentView(adContainer);
            // Because the dialog is not cancelable, the back key does not close it; the ad ends
            // through the close icon, a dismiss, or destruction of the host activity.
            dialog.setCancelable(false);
            dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    destroy();
                }
            });
            // destroy dismisses the dialog, which calls destroy again; the listener has been
            // cleared by then, so onAdClose is sent only once.
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    destroy();
                }
            });
            // Reported only when a new dialog is built, not when an existing one is shown again.
            AdEventReporter2.reportCustomEvent("try_show", config.getSceneId(), config.getAdProvider(), config.getCodeId());
            dialog.show();

            this.activity = activity;
            // Registered on the application so that onActivityDestroyed can tear the ad down with
            // its host; destroy unregisters it.
            activity.getApplication().registerActivityLifecycleCallbacks(this);
        }
    }

    /**
     * Tears down in order: notify and clear the listener, dismiss and clear the dialog, then
     * unregister the callbacks and forget the activity. The null checks let repeated calls skip
     * steps already done.
     */
    public void destroy() {
        if(DebugConfig.enabled){
            Logger.debug("[CSJDrawAdTempListener|destroy] " + adInteractionListener);
        }
        if(adInteractionListener != null) {
            adInteractionListener.onAdClose(this);
            adInteractionListener = null;
        }
        if(dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
        if(activity != null){
            activity.getApplication().unregisterActivityLifecycleCallbacks(this);
            activity = null;
        }
    }

    @Override
    public void setDownloadListener(IAdDownloadListener listener) {
        if(ad != null){
            ad.setDownloadListener(new DownloadListenerAdapter(listener));
        }
    }

    @Override
    public boolean supportDownloadListener() {
        // True only when the ad's interaction type is download.
        return ad.getInteractionType() == TTAdConstant.INTERACTION_TYPE_DOWNLOAD;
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
        // Destruction of any other activity is ignored.
        if(this.activity == activity){
            destroy();
        }
    }

    public TTNativeExpressAd getAd() {
        return ad;
    }

    /**
     * Instance accessor; CSJDrawSelfAdWrapper exposes the same value through a static method.
     */
    public IJumpAdStateListener getInteractionListener() {
        return adInteractionListener;
    }

}
