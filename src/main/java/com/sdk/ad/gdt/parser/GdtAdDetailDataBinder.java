/*
 * Detail-page variant of the native binder over the same ad data and config. It is built with the
 * detail flag, so it creates no nested binder of its own. It binds exactly like its parent, but
 * also reports onDetailShow right after binding and routes clicks to onDetailClick.
 */
package com.sdk.ad.gdt.parser;

import app.ads.AdLog;
import app.ads.AdSdkLogger;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.sdk.ad.base.config.AdSourceConfigBase;
import com.sdk.ad.base.listener.IAdStateListener;

import java.util.List;

public class GdtAdDetailDataBinder extends GDTAdDataBinder {

    public GdtAdDetailDataBinder(NativeUnifiedADData data, AdSourceConfigBase config) {
        super(data, config, true);
    }

    @Override
    public void bindAction(Activity activity, ViewGroup container, List<View> clickViews, List<View> creativeViews, View closeView, final IAdStateListener listener) {
        // Binding runs first, so attachedView and the SDK listeners are in place; onDetailShow
        // fires at bind time, not on SDK exposure, which still reports onAdShow.
        super.bindAction(activity, container, clickViews, creativeViews, closeView, listener);
        if (listener != null) {
            listener.onDetailShow(GdtAdDetailDataBinder.this, attachedView);
        }
    }

    @Override
    public void handleClick(IAdStateListener listener) {
        // 广告被点击后的回调
        if (AdSdkLogger.enabled) {
            AdLog.log("[GDTAdDataDetailBinder|onADClicked]");
        }

        if (listener != null) {
            // Replaces the parent's onADClicked report; the parent's app-name logging is also
            // skipped.
            listener.onDetailClick(GdtAdDetailDataBinder.this, attachedView);
        }
    }

}
