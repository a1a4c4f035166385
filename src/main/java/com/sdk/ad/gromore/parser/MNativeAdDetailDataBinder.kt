/*
 * Adds no behaviour of its own; it only gives the CSJ native detail binder a constructor that
 * takes a GroMore config.
 */
package com.sdk.ad.gromore.parser

import com.bytedance.sdk.openadsdk.TTNativeAd
import com.sdk.ad.csj.parser.CSJNativeAdDetailDataBinder
import com.sdk.ad.gromore.config.GroMoreAdSourceConfig

class MNativeAdDetailDataBinder : CSJNativeAdDetailDataBinder {
    constructor(adItem: TTNativeAd, config: GroMoreAdSourceConfig) : super(adItem, config)
}
