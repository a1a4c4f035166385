/*
 * Wraps a plain URL as a Baidu feed ad. The constructor stores the URL as a BaiduCpuUrlAd, and the
 * provider name gets a "_url" suffix. Web-view click and show events are passed on to the binder's
 * state listener.
 */
package com.sdk.ad.baidu.parser

import adsdk.AdWebViewClient
import com.sdk.ad.baidu.bean.BaiduCpuUrlAd
import com.sdk.ad.baidu.config.BaiduAdSourceConfig

/**
 * 百度信息流，url广告
 */
class BaiduCpuInfoUrlBinder(url: String, config: BaiduAdSourceConfig) : BaiduBaseDataBinder(config) {

    init {
        this.ad = BaiduCpuUrlAd(url)
    }

    override fun getAdProvider(): String {
        return super.getAdProvider() + "_url"
    }

    override fun getWebviewStateListener(): AdWebViewClient.AdWebViewListener {
        return object : AdWebViewClient.AdWebViewListener {
            override fun onClick() {
                stateListener!!.onADClicked(this@BaiduCpuInfoUrlBinder, adView)
            }

            override fun onShow() {
                stateListener!!.onAdShow(this@BaiduCpuInfoUrlBinder, adView)
            }

        }
    }
}
