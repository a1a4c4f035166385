/*
 * Turns a URL result into the shared ad-data callback: a null or empty URL goes to `onError`, and
 * any other URL goes to `onAdLoad` as one binder.
 */
package com.sdk.ad.baidu.listener

import app.ads.DebugConfig
import app.ads.Logger
import com.sdk.ad.baidu.config.BaiduAdSourceConfig
import com.sdk.ad.baidu.parser.BaiduCpuInfoUrlBinder
import com.sdk.ad.base.listener.IAdDataListener

internal class BaiduCpuInfoByUrlListener(val listener: IAdDataListener, config: BaiduAdSourceConfig) : BaiduBaseAdListener(config) {

    fun onUrlLoaded(url: String?) {
        if (DebugConfig.enabled) {
            Logger.d("[BaiduCpuInfoByUrlListener|onNativeLoad] url = $url")
        }
        // `isNullOrEmpty` treats null and "" alike, so neither ever reaches the binder.
        if(url.isNullOrEmpty()) {
            listener.onError(this, -5432, "no data")
            return
        }
        listener.onAdLoad(this, listOf(BaiduCpuInfoUrlBinder(url, config)))
    }

}
