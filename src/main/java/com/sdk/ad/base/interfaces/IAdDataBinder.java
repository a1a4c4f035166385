package com.sdk.ad.base.interfaces;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.sdk.ad.base.listener.IAdDownloadListener;
import com.sdk.ad.base.listener.IAdStateListener;
import com.sdk.ad.base.listener.IAdVideoListener;

import java.util.List;

import adsdk.AdViewBinder;
import adsdk.AdWebViewClient;

/**
 * One data (self-rendered) ad: its content for a template, and the binding of the template's views to it.
 * The defaults are a binder with no media, download, lifecycle or container of its own.
 */
public interface IAdDataBinder {
    void bindAction(Activity activity, ViewGroup container, List<View> eventViews, List<View> clickViews, View adButton,
                    IAdStateListener stateListener);

    default void bindMediaView(View videoView, IAdVideoListener videoListener) {
    }

    default void changeDownloadStatus() {
    }

    INativeAd getNativeAd();

    IAdRequestNative getAdRequestNative();

    default boolean isRegisterAtyLifecycleCallback() {
        return false;
    }

    default void onResumedAd() {
    }

    default void onReleaseAd() {
    }

    default void setAdDownloadListener(IAdDownloadListener downloadListener) {
    }

    default boolean isAdActivity(Activity activity) {
        return false;
    }

    void onViewAttached(View adContainerView);

    default View getAdContainer(Context context, int layoutId) {
        return null;
    }

    Context getPluginContext();

    boolean isDarkMode();

    boolean isLimitImgHeight();

    /** The binder of the ad's own detail page; null when it has none. */
    default IAdDataBinder getDetailBinder() {
        return null;
    }

    /** The view ids of a template (null: the binder's own). */
    default void binViewId(AdViewBinder viewBinder) {
    }

    default AdWebViewClient.AdWebViewListener getWebviewStateListener() {
        return null;
    }
}
