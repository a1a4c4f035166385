/*
 * Binds the detail page of a native ad. It reuses the parent binding and changes only the listener
 * events: clicks are reported as detail clicks, and a detail show is reported after binding. It is
 * built with forDetail true, so getDetailBinder returns null for it.
 */
package com.sdk.ad.csj.parser;

import app.ads.DebugConfig;
import app.ads.Logger;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.sdk.ad.base.config.AdSourceConfigBase;
import com.sdk.ad.base.listener.IAdStateListener;

import java.util.List;

/**
 * CSJNativeAd的二级页
 */
public class CSJNativeAdDetailDataBinder extends CSJNativeAdDataBinder {

    /**
     * 构造
     *
     * @param nativeAd 广告对象
     * @param config   广告位配置
     */
    public CSJNativeAdDetailDataBinder(TTNativeAd nativeAd, AdSourceConfigBase config) {
        super(nativeAd, config, true);
    }

    /**
     * Reports the click only as onDetailClick with the inherited adView; the parent's version is
     * not called.
     */
    @Override
    public void notifyAdClicked(IAdStateListener listener) {
        if (DebugConfig.enabled) {
            Logger.debug("[CSJNativeAdDetailDataBinder|onADClicked]");
        }
        if (listener != null) {
            listener.onDetailClick(this, adView);
        }
    }

    @Override
    public void bindAction(Activity mContext, ViewGroup adContainer, final List<View> views,
                           final List<View> clickers, View ratio, final IAdStateListener listener) {
        super.bindAction(mContext, adContainer, views, clickers, ratio, listener);
        // Fires after super.bindAction, so the detail show is reported only once the views are
        // bound.
        if (listener != null) {
            listener.onDetailShow(this, adView);
        }
    }
}
