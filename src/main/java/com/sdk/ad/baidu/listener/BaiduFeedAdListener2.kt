/*
 * Adapts feed-ad callbacks to `IAdDataListener`. Both failure callbacks drop the SDK reason code
 * and report -5436 with the SDK message. A non-empty load becomes one binder per response. In
 * bidding mode, `config.cpm` is taken from the first response before the listener is told.
 */
package com.sdk.ad.baidu.listener

import app.ads.DebugConfig
import app.ads.Logger
import com.baidu.mobads.sdk.api.BaiduNativeManager
import com.baidu.mobads.sdk.api.NativeResponse
import com.sdk.ad.baidu.config.BaiduAdSourceConfig
import com.sdk.ad.baidu.parser.BaiduFeedBinder
import com.sdk.ad.base.interfaces.IAdDataBinder
import com.sdk.ad.base.listener.IAdDataListener

internal class BaiduFeedAdListener2(val listener: IAdDataListener, config: BaiduAdSourceConfig) : BaiduBaseAdListener(config), BaiduNativeManager.FeedAdListener {

    override fun onLpClosed() {
    }

    /**
     * The `reason` argument is not forwarded; every failure here carries -5436.
     */
    override fun onNativeFail(reason: Int, message: String?) {
        if (DebugConfig.enabled) {
            Logger.d("[BaiduFeedAdListener2|onNativeFail] $message, code id:${config.codeId}")
        }
        listener.onError(this, -5436, message)
    }

    override fun onNativeLoad(datas: MutableList<NativeResponse>?) {
        // A null or empty list becomes error -5432 instead of a load.
        if(datas.isNullOrEmpty()) {
            if (DebugConfig.enabled) {
                Logger.d("[BaiduFeedAdListener2|onNativeLoad] ad size = 0 , code id:${config.codeId}")
            }
            listener.onError(this, -5432, "no data")
            return
        }
        if (DebugConfig.enabled) {
            Logger.d("[BaiduFeedAdListener2|onNativeLoad] ad size = ${datas.size}, code id:${config.codeId}")
        }
        val result = arrayListOf<IAdDataBinder>()
        // Binders keep the order of `datas`, one per `NativeResponse`.
        datas.forEach {
            result.add(BaiduFeedBinder(it, config))
        }
        // Only the first response's `ecpmLevel` is used; "12.5" sets cpm to 12.5f, while null or
        // unparseable text leaves cpm unchanged. This runs before `onAdLoad`, so the listener sees
        // the updated cpm.
        if(config.isBidding) {
            datas[0].ecpmLevel?.toFloatOrNull()?.let { config.cpm = it }
        }
        listener.onAdLoad(this, result)
    }

    override fun onVideoDownloadSuccess() {
    }

    override fun onVideoDownloadFailed() {
    }

    /**
     * Handled the same way as `onNativeFail`.
     */
    override fun onNoAd(reason: Int, message: String?) {
        if (DebugConfig.enabled) {
            Logger.d("[BaiduFeedAdListener2|onNoAd] $message, code id:${config.codeId}")
        }
        listener.onError(this, -5436, message)
    }
}
