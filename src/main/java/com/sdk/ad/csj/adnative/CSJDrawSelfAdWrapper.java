/*
 * Shows a loaded vertical draw-feed video ad inside a full-screen transparent dialog that it
 * builds itself. The dialog holds a black container with the ad view, a transparent click layer, a
 * logo, a second badge and a close icon. showVideoAd builds the dialog once, registers the views
 * with the ad SDK, relays click and show callbacks to the stored IJumpAdStateListener, and then
 * watches the host activity's lifecycle. destroy is the single teardown path, reached from the
 * close icon, dialog cancel or dismiss, and destruction of that activity. Metadata getters read
 * from the AdSourceConfigBase and fall back to defaults when it is null.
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
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTDrawFeedAd;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.sdk.ad.base.AbstractBaseSdkImp;
import com.sdk.ad.base.config.AdSourceConfigBase;
import com.sdk.ad.base.interfaces.IAdRequestNative;
import com.sdk.ad.base.interfaces.IJumpAdNative;
import com.sdk.ad.base.interfaces.impl.SelfRenderDialogInterstitialAdNative;
import com.sdk.ad.base.listener.IAdDownloadListener;
import com.sdk.ad.base.listener.IJumpAdStateListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 自渲染竖屏视频
 */
public class CSJDrawSelfAdWrapper implements IJumpAdNative, IAdRequestNative, Application.ActivityLifecycleCallbacks {

    /**
     * Loaded draw ad; getAdView supplies the video view, and registerViewForInteraction delivers
     * the click and show callbacks.
     */
    public TTDrawFeedAd ad;
    /**
     * Receives click, show and close events; set by setAdInteractionListener and cleared by
     * destroy, so callbacks that arrive after teardown find nothing to call.
     */
    public IJumpAdStateListener adInteractionListener;
    public AdSourceConfigBase config;

    /**
     * Non-null from the first successful showVideoAd until destroy; while it is non-null,
     * showVideoAd reuses it instead of building another.
     */
    public SelfRenderDialogInterstitialAdNative.TransparentDialog dialog;
    /**
     * Host activity whose destruction triggers destroy; it is set only after the dialog has been
     * shown and the lifecycle callbacks registered.
     */
    public Activity activity;

    public CSJDrawSelfAdWrapper(TTDrawFeedAd ad, AdSourceConfigBase config) {
        this.ad = ad;
        this.config = config;
    }

    @Override
    public void setAdInteractionListener(IJumpAdStateListener listener) {
        this.adInteractionListener = listener;
    }

    @Override
    public int getAdType() {
        // Zero when there is no config; otherwise the type is derived from the scene id.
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
        // Returns false in every state, even after the dialog has been shown.
        return false;
    }

    @Override
    public void showVideoAd(Activity activity, Bundle options) {
        if(ad != null){
            View adView = ad.getAdView();
            // Nothing is built when the activity is missing or finishing, or when the ad has no
            // view.
            if(activity == null || adView == null || activity.isFinishing()){
                return;
            }
            // A dialog that was already built is reused; if hidden it is shown again as it is, so
            // the ad view is not added to a second container.
            if(dialog != null){
                if(!dialog.isShowing()){
                    dialog.show();
                }
                return;
            }

            dialog = new SelfRenderDialogInterstitialAdNative.TransparentDialog(activity);
            // The container is built on the application context; the ad view is added first, so
            // every later child is drawn above it.
            FrameLayout adContainer = new FrameLayout(AppContextHolder.getContext());
            adContainer.setBackgroundResource(android.R.color.black);
            adContainer.addView(adView);

            // A transparent full-size ImageView laid over the video; it is registered below as the
            // only click view, so it catches taps anywhere on the ad that do not land on a later
            // child.
            View clickView = new ImageView(AppContextHolder.getContext());
            FrameLayout.LayoutParams clickLayoutParams = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            clickView.setLayoutParams(clickLayoutParams);
            adContainer.addView(clickView);

            //广告logo
            ImageView adLogo = new ImageView(AppContextHolder.getContext());
            // The logo drawable name comes from config. getIdentifier returns 0 when no drawable
            // has that name, and setImageResource(0) then leaves the logo without an image.
            int drawableId = AppContextHolder.getContext().getResources().getIdentifier(config.getAdLogoResName(),"drawable", AppContextHolder.getContext().getPackageName());
            adLogo.setImageResource(drawableId > 0 ? drawableId : 0);
            // The logo size comes from config as a pixel width at index 0 and a height at index 1.
            FrameLayout.LayoutParams adLogoParam = new FrameLayout.LayoutParams(config.getAdLogoSize()[0], config.getAdLogoSize()[1]);
            adLogoParam.gravity = Gravity.BOTTOM | Gravity.RIGHT;
            // Both margins are converted from 10 dp with DisplayUtils.dp2px, which places the logo
            // 10 dp in from the bottom-right corner.
            adLogoParam.bottomMargin = DisplayUtils.dp2px(10);
            adLogoParam.rightMargin = DisplayUtils.dp2px(10);
            adLogo.setLayoutParams(adLogoParam);
            adContainer.addView(adLogo);

            // A 30 by 16 dp badge in the bottom-left corner, using the icon_ad_white mipmap; it
            // has no listener of its own and is only passed to the SDK as a creative view.
            ImageView dislikeLogo = new ImageView(AppContextHolder.getContext());
            drawableId = AppContextHolder.getContext().getResources().getIdentifier("icon_ad_white","mipmap", AppContextHolder.getContext().getPackageName());
            dislikeLogo.setImageResource(drawableId > 0 ? drawableId : 0);
            FrameLayout.LayoutParams dislikeLogoParam = new FrameLayout.LayoutParams(DisplayUtils.dp2px(30), DisplayUtils.dp2px(16));
            dislikeLogoParam.gravity = Gravity.BOTTOM | Gravity.LEFT;
            dislikeLogoParam.bottomMargin = DisplayUtils.dp2px(10);
            dislikeLogoParam.leftMargin = DisplayUtils.dp2px(10);
            dislikeLogo.setLayoutParams(dislikeLogoParam);
            adContainer.addView(dislikeLogo);

            ImageView closeIcon = new ImageView(AppContextHolder.getContext());
            drawableId = AppContextHolder.getContext().getResources().getIdentifier("icon_back","mipmap", AppContextHolder.getContext().getPackageName());
            closeIcon.setImageResource(drawableId > 0 ? drawableId : 0);
            FrameLayout.LayoutParams closeLayoutParams = new FrameLayout.LayoutParams(DisplayUtils.dp2px(24), DisplayUtils.dp2px(24));
            closeLayoutParams.gravity = Gravity.TOP | Gravity.RIGHT;
            closeLayoutParams.topMargin = DisplayUtils.dp2px(15);
            closeLayoutParams.rightMargin = DisplayUtils.dp2px(15);
            closeIcon.setLayoutParams(closeLayoutParams);
            // Tapping the close icon runs destroy, which reports onAdClose and dismisses the
            // dialog.
            closeIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    destroy();
                }
            });
            adContainer.addView(closeIcon);

            // Only the overlay is a click view, while the logo and badge are creative views; both
            // click callbacks below are relayed as onAdClick, so the listener cannot tell the two
            // kinds apart.
            List<View> clickViews = new ArrayList<>();
            clickViews.add(clickView);
            List<View> creativeViews = new ArrayList<>();
            creativeViews.add(adLogo);
            creativeViews.add(dislikeLogo);
            ad.registerViewForInteraction(adContainer, clickViews, creativeViews, new TTNativeAd.AdInteractionListener() {
                @Override
                public void onAdClicked(View view, TTNativeAd ad) {
                    if(DebugConfig.enabled){
                        Logger.debug("[CSJDrawSelfAdWrapper|onAdClicked] " + ad);
                    }
                    // The listener is read through getInteractionListener when the callback fires,
                    // not captured at registration, so once destroy has cleared it, later SDK
                    // callbacks do nothing.
                    if(getInteractionListener(CSJDrawSelfAdWrapper.this) != null) {
                        getInteractionListener(CSJDrawSelfAdWrapper.this).onAdClick(CSJDrawSelfAdWrapper.this);
                    }
                }

                @Override
                public void onAdCreativeClick(View view, TTNativeAd ad) {
                    if(DebugConfig.enabled){
                        Logger.debug("[CSJDrawSelfAdWrapper|onAdCreativeClick] " + ad);
                    }
                    if(getInteractionListener(CSJDrawSelfAdWrapper.this) != null) {
                        getInteractionListener(CSJDrawSelfAdWrapper.this).onAdClick(CSJDrawSelfAdWrapper.this);
                    }
                }

                @Override
                public void onAdShow(TTNativeAd ad) {
                    if(DebugConfig.enabled){
                        Logger.debug("[CSJDrawSelfAdWrapper|onAdShow] " + ad);
                    }
                    if(getInteractionListener(CSJDrawSelfAdWrapper.this) != null) {
                        getInteractionListener(CSJDrawSelfAdWrapper.this).onAdShow(CSJDrawSelfAdWrapper.this);
                    }
                }
            });


            dialog.setContentView(adContainer);
            // Because the dialog is not cancelable, the back key and outside touches do not close
            // it; it ends through the close icon, a dismiss, or destruction of the host activity.
            dialog.setCancelable(false);
            dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    destroy();
                }
            });
            // The dismiss that destroy itself performs calls destroy again; the listener is
            // already null by then, so onAdClose is not sent twice.
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    destroy();
                }
            });
            // try_show is reported only when a new dialog is built, not when an existing one is
            // shown again above.
            AdEventReporter2.reportCustomEvent("try_show", config.getSceneId(), config.getAdProvider(), config.getCodeId());
            dialog.show();

            // The activity is stored and the callbacks registered only after showing, so that
            // onActivityDestroyed can match this activity and tear the ad down with it; destroy
            // unregisters them.
            this.activity = activity;
            activity.getApplication().registerActivityLifecycleCallbacks(this);
        }
    }

    /**
     * Teardown runs in a fixed order: notify and clear the listener, then dismiss and clear the
     * dialog, then unregister from the application and forget the activity. Each step is
     * null-checked, so repeated calls from the close icon, dismiss, cancel and activity
     * destruction skip the steps already done.
     */
    public void destroy() {
        if(DebugConfig.enabled){
            Logger.debug("[CSJDrawSelfAdWrapper|destroy] " + adInteractionListener);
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
        // Ignored when no ad was loaded; otherwise the caller's listener is adapted for the ad.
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
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Only the activity that hosted the dialog triggers teardown; destruction of any other
        // activity is ignored.
        if(this.activity == activity){
            destroy();
        }
    }

    /**
     * Static accessor the anonymous SDK callbacks use to read the wrapper's current listener.
     */
    public static IJumpAdStateListener getInteractionListener(CSJDrawSelfAdWrapper wrapper){
        return wrapper.adInteractionListener;
    }

    public TTDrawFeedAd getAd() {
        return ad;
    }
}
