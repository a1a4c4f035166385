/*
 * Makes one binder for each feed ad in a load result, each with its own detail binder.
 * createFeedBinders returns null for a null or empty list, and otherwise returns one binder per ad
 * in list order. Each is built with the flag set to false, so it creates a
 * CSJNativeAdDetailDataBinder for the same ad and config.
 */
package com.sdk.ad.csj.parser;

import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.sdk.ad.base.config.AdSourceConfigBase;
import com.sdk.ad.base.interfaces.IAdDataBinder;

import java.util.ArrayList;
import java.util.List;

public class CSJFeedAdDataBinder extends CSJBaseAdDataBinder {
    public IAdDataBinder detailBinder;

    public static List<IAdDataBinder> createFeedBinders(List<TTFeedAd> tfAdList, AdSourceConfigBase config) {
        if (tfAdList == null || tfAdList.size() <= 0) {
            return null;
        }
        List<IAdDataBinder> result = new ArrayList<>();
        int size = tfAdList.size();
        for (int i = 0; i < size; ++i) {
            result.add(new CSJFeedAdDataBinder(tfAdList.get(i), config, false));
        }
        return result;
    }

    /**
     * When the flag is true, no detail binder is made and getDetailBinder returns null.
     */
    public CSJFeedAdDataBinder(TTNativeAd ttNativeAd, AdSourceConfigBase sourceConfig, boolean isCreateDetailBidner) {
        super(ttNativeAd, sourceConfig);
        if (!isCreateDetailBidner) {
            this.detailBinder = new CSJNativeAdDetailDataBinder(ttNativeAd, sourceConfig);
        }
    }

    @Override
    public IAdDataBinder getDetailBinder() {
        return detailBinder;
    }

}
