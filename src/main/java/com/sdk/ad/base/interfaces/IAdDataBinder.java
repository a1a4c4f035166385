package com.sdk.ad.base.interfaces;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.sdk.ad.base.listener.IAdDownloadListener;
import com.sdk.ad.base.listener.IAdStateListener;
import com.sdk.ad.base.listener.IAdVideoListener;

import java.util.List;

import adsdk.AdConfig;
import adsdk.AdWebViewClient;

/** One data (self-rendered) ad: its content for a template, and the binding of the template's views to it. */
public interface IAdDataBinder {
    void bindAction(Activity activity, ViewGroup container, List<View> eventViews, List<View> clickViews, View adButton,
                    IAdStateListener stateListener);

    void bindMediaView(View videoView, IAdVideoListener videoListener);

    void changeDownloadStatus();

    INativeAd getNativeAd();

    IAdRequestNative getAdRequestNative();

    boolean isRegisterAtyLifecycleCallback();

    void onResumedAd();

    void onReleaseAd();

    void setAdDownloadListener(IAdDownloadListener downloadListener);

    boolean isAdActivity(Activity activity);

    void onViewAttached(View adContainerView);

    View getAdContainer(Context context, int layoutId);

    Context getPluginContext();

    boolean isDarkMode();

    boolean isLimitImgHeight();

    /** The binder of the ad's own detail page; null when it has none. */
    default IAdDataBinder getDetailBinder() {
        return null;
    }

    /** The view ids of a template (null: the binder's own). */
    default void binViewId(AdConfig config) {
    }

    default AdWebViewClient.AdWebViewListener getWebviewStateListener() {
        return null;
    }
}
