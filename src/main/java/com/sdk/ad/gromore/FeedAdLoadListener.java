/*
 * Receives the result of a self-render feed ad request and forwards it to one IAdDataListener,
 * tagging each callback with the MBaseAdListener and config given at construction. A failed load
 * or an empty result goes to onError; a non-empty list is turned into data binders and delivered
 * through onAdLoad.
 */
package com.sdk.ad.gromore;

import app.ads.Logger;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.sdk.ad.base.config.AdSourceConfigBase;
import com.sdk.ad.base.interfaces.IAdDataBinder;
import com.sdk.ad.base.listener.IAdDataListener;
import com.sdk.ad.gromore.config.GroMoreAdSourceConfig;
import com.sdk.ad.gromore.listener.MBaseAdListener;
import com.sdk.ad.gromore.parser.MFeedAdDataBinder;

import java.util.List;

import androidx.annotation.Nullable;

public final class FeedAdLoadListener implements TTAdNative.FeedAdListener {

    public final IAdDataListener   adListener;
    public final MBaseAdListener   baseListener;
    public final AdSourceConfigBase sourceConfig;

    public FeedAdLoadListener(IAdDataListener adListener, MBaseAdListener baseListener, AdSourceConfigBase sourceConfig) {
        this.adListener   = adListener;
        this.baseListener = baseListener;
        this.sourceConfig = sourceConfig;
    }

    @Override
    public void onError(int code, @Nullable String message) {
        Logger.log("[GroMore]loadFeedAd self render onError=" + code + "," + message);
        adListener.onError(baseListener, code, message);
    }

    @Override
    public void onFeedAdLoad(@Nullable List<TTFeedAd> list) {
        Logger.log("[GroMore]loadFeedAd self render onFeedAdLoad " + list);
        // A null list and an empty list are treated alike: both are reported as code -5432 with
        // message "no_data", so onAdLoad is only reached with a non-empty ad list.
        if (list == null || list.isEmpty()) {
            Logger.log("[GroMore]loadFeedAd self render onError=no_data");
            adListener.onError(baseListener, -5432, "no_data");
        } else {
            // The config must be a GroMoreAdSourceConfig; any other AdSourceConfigBase makes this
            // cast throw ClassCastException.
            List<IAdDataBinder> binders = MFeedAdDataBinder.Companion.createBinders(list, (GroMoreAdSourceConfig) sourceConfig);
            adListener.onAdLoad(baseListener, binders);
        }
    }
}
