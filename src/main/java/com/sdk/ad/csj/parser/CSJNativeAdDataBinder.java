/*
 * Wraps one loaded native ad and its slot config as a data binder. Each binder built with
 * forDetail false also builds a second binder over the same ad for the detail page. createBinders
 * turns a loaded ad list into one such binder per ad.
 */
package com.sdk.ad.csj.parser;

import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.sdk.ad.base.config.AdSourceConfigBase;
import com.sdk.ad.base.interfaces.IAdDataBinder;

import java.util.ArrayList;
import java.util.List;

/**
 * 穿山甲NativeAd
 */
public class CSJNativeAdDataBinder extends CSJBaseAdDataBinder {
    public IAdDataBinder detailBinder;

    /**
     * 构造
     *
     * @param nativeAd  广告对象
     * @param config    广告位配置
     * @param forDetail 是否为二级页
     */
    public CSJNativeAdDataBinder(TTNativeAd nativeAd, AdSourceConfigBase config, boolean forDetail) {
        super(nativeAd, config);
        // Detail binders pass true here, so they get no detail binder of their own and
        // construction stops after one level.
        if (!forDetail) {
            detailBinder = new CSJNativeAdDetailDataBinder(nativeAd, config);
        }
    }

    @Override
    public IAdDataBinder getDetailBinder() {
        return detailBinder;
    }

    public static List<IAdDataBinder> createBinders(List<TTNativeAd> list, AdSourceConfigBase config) {
        List<IAdDataBinder> list0 = null;
        // Returns null, not an empty list, when the input is null or empty.
        if (list != null && list.size() > 0) {
            list0 = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                list0.add(new CSJNativeAdDataBinder(list.get(i), config, false));
            }
        }
        return list0;
    }
}
