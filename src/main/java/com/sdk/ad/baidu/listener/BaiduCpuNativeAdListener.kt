package com.sdk.ad.baidu.listener

import app.ads.DebugConfig
import app.ads.Logger
import com.baidu.mobads.sdk.api.IBasicCPUData
import com.baidu.mobads.sdk.api.NativeCPUManager
import com.sdk.ad.baidu.config.BaiduAdSourceConfig
import com.sdk.ad.baidu.parser.BaiduCpuNativeBinder
import com.sdk.ad.base.interfaces.IAdDataBinder
import com.sdk.ad.base.listener.IAdDataListener

internal class BaiduCpuNativeAdListener(val listener: IAdDataListener, config: BaiduAdSourceConfig) : BaiduBaseAdListener(config), NativeCPUManager.CPUAdListener {

    override fun onExitLp() {
        TODO("Not yet implemented")
    }

    override fun onLpCustomEventCallBack(
        data: HashMap<String, Any>?,
        postBackListener: NativeCPUManager.DataPostBackListener?
    ) {
        TODO("Not yet implemented")
    }

    /**
     * The SDK's own code and message are forwarded unchanged, unlike the fixed codes used for
     * empty results.
     */
    override fun onAdError(msg: String?, code: Int) {
        if (DebugConfig.enabled) {
            Logger.d("[BaiduCpuNativeAdListener|onAdError]  $code $msg")
        }
        listener.onError(this, code, msg)
    }

    override fun onVideoDownloadSuccess() {
    }

    override fun onVideoDownloadFailed() {
    }

    override fun onAdLoaded(list: List<IBasicCPUData>?) {
        // A null or empty list is reported as an error with the fixed code -5432, not as an empty
        // load.
        if(list.isNullOrEmpty()) {
            if (DebugConfig.enabled) {
                Logger.d("[BaiduCpuNativeAdListener|onAdLoaded] ad size = 0")
            }
            listener.onError(this, -5432, "no data")
            return
        }

        val result = arrayListOf<IAdDataBinder>()
        list.forEach {
            // Only entries whose type equals "ad" are wrapped. For example, 5 entries with 2 of
            // type "ad" give 2 binders, while 0 matches still call `onAdLoad` with an empty list.
            if ("ad" == it.type) {
                result.add(BaiduCpuNativeBinder(it, config))
            }
        }
        if (DebugConfig.enabled) {
            Logger.d("[BaiduCpuNativeAdListener|onAdLoaded] result size = ${list.size}, ad size = ${result.size}")
        }
        listener.onAdLoad(this, result)
    }

    override fun onDisLikeAdClick(index: Int, reason: String?) {
    }
}
