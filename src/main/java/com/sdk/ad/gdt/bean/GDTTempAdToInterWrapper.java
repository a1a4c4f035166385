/*
 * Presents a GDT native express ad view as an interstitial by hosting it in a transparent dialog
 * with a close button, and tells an IAdStateListener when the ad closes. show builds the dialog
 * once, shows it, and registers this wrapper for activity lifecycle callbacks on the host
 * activity's application; destroy undoes all of that. The close button, a back-key cancel, dialog
 * dismissal and destruction of the host activity all lead into destroy, which can be called more
 * than once. The config getters fall back to null, 0 or false when no config was given.
 */
package com.sdk.ad.gdt.bean;

import app.ads.AdEventReporter2;
import app.ads.AppContextHolder;
import app.ads.DebugConfig;
import app.ads.DisplayUtils;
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

import com.qq.e.ads.nativ.NativeExpressADView;
import com.sdk.ad.base.AbstractBaseSdkImp;
import com.sdk.ad.base.config.AdSourceConfigBase;
import com.sdk.ad.base.interfaces.IAdRequestNative;
import com.sdk.ad.base.interfaces.IInterstitialAdNative;
import com.sdk.ad.base.interfaces.impl.SelfRenderDialogInterstitialAdNative;
import com.sdk.ad.base.listener.IAdStateListener;

/**
 * @apiNote: 广点通-半全屏自渲染广告,当成插屏使用
 **/
public class GDTTempAdToInterWrapper implements IInterstitialAdNative, IAdRequestNative, Application.ActivityLifecycleCallbacks {

    /**
     * The ad being shown; on the first show it is moved out of any current parent into the
     * dialog's layout.
     */
    public NativeExpressADView adView;
    /**
     * Created by the first show and set back to null by destroy, so a later show builds a fresh
     * dialog.
     */
    public SelfRenderDialogInterstitialAdNative.TransparentDialog dialog;
    /**
     * Host activity whose destruction triggers destroy; set only after the dialog is shown and
     * cleared when the lifecycle callbacks are unregistered.
     */
    public Activity activity;
    /**
     * Receives onAdClosed; cleared in destroy so that repeated destroy calls do not report the
     * close again.
     */
    public IAdStateListener listener;
    public AdSourceConfigBase adSourceConfig;

    public GDTTempAdToInterWrapper(NativeExpressADView adView, AdSourceConfigBase adSourceConfig, IAdStateListener listener) {
        this.adView = adView;
        this.adSourceConfig = adSourceConfig;
        this.listener = listener;
    }

    public NativeExpressADView getAdView() {
        return adView;
    }

    @Override
    public void destroy() {
        if (DebugConfig.enabled) {
            Logger.log("[GDTTempAdToInterWrapper|destroy] " + listener);
        }
        // The listener is cleared before the dialog is dismissed, so the nested destroy reached
        // through the dialog's dismiss listener finds it null and onAdClosed is reported at most
        // once.
        if (listener != null) {
            listener.onAdClosed(this, null);
            listener = null;
        }
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }

        // Unregisters from the same application that show registered with, so the wrapper no
        // longer holds the activity after closing.
        if (activity != null) {
            activity.getApplication().unregisterActivityLifecycleCallbacks(this);
            activity = null;
        }
    }

    @Override
    public String getAdProvider() {
        return adSourceConfig == null ? null : adSourceConfig.getAdProvider();
    }

    @Override
    public int getAdType() {
        return adSourceConfig == null ? 0 : AbstractBaseSdkImp.adSceneToAdType(adSourceConfig.getSceneId());
    }

    @Override
    public String getCodeId() {
        return adSourceConfig == null ? null : adSourceConfig.getCodeId();
    }

    @Override
    public float getECpm() {
        return adSourceConfig == null ? 0f : adSourceConfig.getECpm();
    }

    @Override
    public String getSceneId() {
        return adSourceConfig == null ? null : adSourceConfig.getSceneId();
    }

    @Override
    public boolean isBidding() {
        return adSourceConfig != null && adSourceConfig.isBidding();
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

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
    public void onActivityDestroyed(Activity a) {
        // Only destruction of the activity that showed the dialog closes the ad; other activities
        // in the application are ignored.
        if (activity == a) {
            destroy();
        }
    }

    @Override
    public void show(Activity activity, Bundle extra) {
        // Nothing is shown without a view or with a finishing activity, since a dialog needs a
        // live window.
        if (adView == null || activity == null || activity.isFinishing()) {
            return;
        }
        // A second show only redisplays the existing dialog; it keeps the first activity and does
        // not register callbacks again.
        if (dialog != null) {
            if (!dialog.isShowing()) {
                dialog.show();
            }
            return;
        }

        dialog = new SelfRenderDialogInterstitialAdNative.TransparentDialog(activity);
        // 包裹半全屏自渲染ad
        FrameLayout frameLayout = new FrameLayout(AppContextHolder.getContext());
        frameLayout.setBackgroundResource(android.R.color.white);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
        // A view can have only one parent, so addView would throw if the ad view were still
        // attached elsewhere.
        if (adView.getParent() instanceof ViewGroup) {
            ((ViewGroup) adView.getParent()).removeView(adView);
        }
        frameLayout.addView(adView, layoutParams);

        ImageView closeView = new ImageView(AppContextHolder.getContext());
        // getIdentifier returns 0 when the mipmap is missing; the close button then has no image
        // but still fills its 24dp box and still reacts to clicks.
        int backBtnId = AppContextHolder.getContext().getResources().getIdentifier("icon_back_dark", "mipmap", AppContextHolder.getContext().getPackageName());
        closeView.setImageResource(backBtnId);
        // 关闭按钮在右上角
        FrameLayout.LayoutParams layoutParams2 = new FrameLayout.LayoutParams(DisplayUtils.dp2px(24.0F), DisplayUtils.dp2px(24.0F));
        layoutParams2.gravity = Gravity.TOP | Gravity.RIGHT;
        layoutParams2.topMargin = DisplayUtils.dp2px(15.0F);
        layoutParams2.rightMargin = DisplayUtils.dp2px(15.0F);
        closeView.setLayoutParams(layoutParams2);
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                destroy();
            }
        });
        frameLayout.addView(closeView);

        dialog.setContentView(frameLayout);
        // The back key cancels the dialog but a touch outside does not, so in the UI only the back
        // key or the close button closes the ad.
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                destroy();
            }
        });
        // Together with the cancel listener, this routes every way the dialog can go away into
        // destroy, including dismissals started by destroy itself.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                destroy();
            }
        });
        // Requires a non-null config here, unlike the getters above, which accept null.
        AdEventReporter2.reportCustomEvent("try_show", adSourceConfig.getSceneId(), adSourceConfig.getAdProvider(), adSourceConfig.getCodeId());
        dialog.show();
        // The activity is recorded and the callbacks registered only after the dialog is shown, so
        // onActivityDestroyed ignores anything that happened before the ad was displayed.
        this.activity = activity;
        activity.getApplication().registerActivityLifecycleCallbacks(this);
    }
}
