/*
 * Binds one loaded Kuaishou native ad to host views. The constructor wraps the ad data and caches
 * its eCPM, and onViewAttached records the host container. bindAction registers the click and
 * creative views with the SDK, whose click and show reach the layer's listener with that
 * container. The close view hides the container and reports a close. The binder serves as its own
 * request.
 */
package com.sdk.ad.ks.parser;

import app.ads.AppContextHolder;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.kwad.sdk.api.KsNativeAd;
import com.sdk.ad.base.config.AdSourceConfigBase;
import com.sdk.ad.base.interfaces.IAdDataBinder;
import com.sdk.ad.base.interfaces.IAdRequestNative;
import com.sdk.ad.base.interfaces.INativeAd;
import com.sdk.ad.base.listener.IAdStateListener;
import com.sdk.ad.ks.bean.KSNativeAd;
import com.sdk.ad.ks.listener.KSBaseAdListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Binds one Kuaishou native ad to the host views: clicks and the show go through the SDK, the close
 * view hides the ad.
 */
public class KSAdDataBinder extends KSBaseAdListener implements IAdDataBinder {
    public KsNativeAd adData;
    public INativeAd nativeAd;
    public View attachedView;

    public KSAdDataBinder(KsNativeAd adData, AdSourceConfigBase config) {
        super(config);
        this.adData = adData;
        this.nativeAd = new KSNativeAd(adData);
        // The price is fixed when the binder is built, from the SDK ad data.
        this.cachedEcpm = adData.getECPM();
    }

    @Override
    public void bindAction(Activity activity, ViewGroup container, List<View> clickViews, List<View> creativeViews, View closeView, final IAdStateListener listener) {
        // Click and creative views are merged into one list because the SDK takes a single set;
        // either list may be null.
        List<View> views = new ArrayList<>();
        if (clickViews != null) views.addAll(clickViews);
        if (creativeViews != null) views.addAll(creativeViews);
        // Both SDK callbacks report the attached container, not the clicked view, so
        // onViewAttached should run before events fire or the view passed is null.
        adData.registerViewForInteraction(container, views, new KsNativeAd.AdInteractionListener() {
            @Override
            public void onAdClicked(View view, KsNativeAd ad) {
                if (listener != null) listener.onADClicked(KSAdDataBinder.this, attachedView);
            }

            @Override
            public void onAdShow(KsNativeAd ad) {
                if (listener != null) listener.onAdShow(KSAdDataBinder.this, attachedView);
            }
        });
        if (closeView != null) {
            // The container is hidden first, then the close is reported; with no attached view
            // only the report happens.
            closeView.setOnClickListener(v -> {
                if (attachedView != null) attachedView.setVisibility(View.GONE);
                if (listener != null) listener.onAdClosed(KSAdDataBinder.this, attachedView);
            });
        }
    }

    @Override
    public INativeAd getNativeAd() {
        return nativeAd;
    }

    @Override
    public IAdRequestNative getAdRequestNative() {
        // The binder itself is the request, so events and price carry this source's config.
        return this;
    }

    @Override
    public void onViewAttached(View adContainerView) {
        // Kept for the callbacks in bindAction; a later call replaces an earlier view.
        this.attachedView = adContainerView;
    }

    /** Only the video container (1) is the binder's own. */
    @Override
    public View getAdContainer(Context context, int layoutId) {
        // Any other layout id returns null.
        return layoutId == 1 ? new FrameLayout(context) : null;
    }

    @Override
    public Context getPluginContext() {
        return AppContextHolder.getContext();
    }

    @Override
    public boolean isDarkMode() {
        return adSourceConfig.isDarkMode();
    }

    @Override
    public boolean isLimitImgHeight() {
        return adSourceConfig.isLimitImgHeight();
    }
}
