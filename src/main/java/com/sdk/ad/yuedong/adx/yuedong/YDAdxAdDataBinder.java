/*
 * Adapts one ADX Bid to IAdDataBinder and IAdRequestNative, acting as its own request native. It
 * picks a banner or feed INativeAd once at construction. It answers request queries such as scene,
 * code id, dark mode and bidding from the YDAdConfig, and takes its price from the bid.
 */
package com.sdk.ad.yuedong.adx.yuedong;

import app.ads.AppContextHolder;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.sdk.ad.base.AbstractBaseSdkImp;
import com.sdk.ad.base.interfaces.IAdDataBinder;
import com.sdk.ad.base.interfaces.IAdRequestNative;
import com.sdk.ad.base.interfaces.INativeAd;
import com.sdk.ad.base.listener.IAdStateListener;
import com.sdk.ad.yuedong.YDAdConfig;
import com.sdk.ad.yuedong.adx.yuedong.response.bean.Bid;

import java.util.List;

/** The content of one ADX bid for a template: a banner bid (splash) or a feed bid. Clicks are the template's. */
public class YDAdxAdDataBinder implements IAdDataBinder, IAdRequestNative {
    private final Bid bid;
    private final YDAdConfig adConfig;
    private final INativeAd nativeAd;
    private View adView;

    public YDAdxAdDataBinder(Bid bid, YDAdConfig adConfig) {
        this.bid = bid;
        this.adConfig = adConfig;
        // Any bid with a banner becomes a YDAdxBannerAd, otherwise a YDAdxFeedAd. A null bid
        // throws here.
        this.nativeAd = bid.getBanner() != null ? new YDAdxBannerAd(bid, adConfig) : new YDAdxFeedAd(bid, adConfig);
    }

    /**
     * Nothing is registered here, so stateListener gets no calls from this binder.
     */
    @Override
    public void bindAction(Activity activity, ViewGroup container, List<View> eventViews, List<View> clickViews, View adButton,
                           IAdStateListener stateListener) {
    }

    @Override
    public INativeAd getNativeAd() {
        return nativeAd;
    }

    @Override
    public IAdRequestNative getAdRequestNative() {
        return this;
    }

    @Override
    public void onViewAttached(View adContainerView) {
        adView = adContainerView;
    }

    @Override
    public Context getPluginContext() {
        return AppContextHolder.getContext();
    }

    @Override
    public boolean isDarkMode() {
        return adConfig.isDarkMode();
    }

    @Override
    public boolean isLimitImgHeight() {
        return adConfig.isLimitImgHeight();
    }

    @Override
    public String getAdProvider() {
        // Always "yd", whatever provider name adConfig was built with.
        return "yd";
    }

    @Override
    public String getSceneId() {
        return adConfig.getSceneId();
    }

    @Override
    public String getCodeId() {
        return adConfig.getCodeId();
    }

    @Override
    public int getAdType() {
        // Derived from the scene id, so two binders with the same scene report the same type.
        return AbstractBaseSdkImp.adSceneToAdType(adConfig.getSceneId());
    }

    @Override
    public float getECpm() {
        // The bid's price serves as the eCPM.
        return bid.getPrice();
    }

    @Override
    public boolean isBidding() {
        return adConfig.isBidding();
    }
}
