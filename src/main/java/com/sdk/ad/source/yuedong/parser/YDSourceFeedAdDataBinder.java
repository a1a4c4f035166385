/*
 * Wraps each loaded yd feed ad in a binder. Its binding behaviour is inherited from
 * YDSourceBaseAdDataBinder.
 */
package com.sdk.ad.source.yuedong.parser;

import com.sdk.ad.base.config.AdSourceConfigBase;
import com.sdk.ad.base.interfaces.IAdDataBinder;
import com.sdk.ad.yuedong.feed.YDFeedAd;

import java.util.ArrayList;
import java.util.List;

/** Binder of a yd feed ad. */
public class YDSourceFeedAdDataBinder extends YDSourceBaseAdDataBinder {

    /**
     * Builds one binder per ad, in list order. An empty list gives an empty result.
     */
    public static List<IAdDataBinder> createBinder(List<YDFeedAd> ads, AdSourceConfigBase config) {
        List<IAdDataBinder> result = new ArrayList<>();
        for (YDFeedAd ad : ads) {
            result.add(new YDSourceFeedAdDataBinder(ad, config));
        }
        return result;
    }

    public YDSourceFeedAdDataBinder(YDFeedAd adItem, AdSourceConfigBase adConfig) {
        super(adItem, adConfig);
    }
}
