/*
 * Binds one Baidu NativeResponse: keeps it as adData, sets the config and wraps the response in a
 * BaiduNativeAd as the ad.
 */
package com.sdk.ad.baidu.parser

import com.baidu.mobads.sdk.api.NativeResponse
import com.sdk.ad.baidu.bean.BaiduNativeAd
import com.sdk.ad.baidu.config.BaiduAdSourceConfig

/**
 * Binder of one Baidu native feed ad.
 */
class BaiduFeedBinder(data: NativeResponse, config: BaiduAdSourceConfig) : BaiduDataBinder() {
    init {
        adData = data
        mConfig = config
        ad = BaiduNativeAd(data)
    }
}
