/*
 * Wraps GroMore feed ads in binders. createBinders makes one MFeedAdDataBinder per TTFeedAd. Each
 * of these non-detail binders holds an MNativeAdDetailDataBinder for the same ad and config, which
 * getDetailBinder returns.
 */
package com.sdk.ad.gromore.parser

import com.bytedance.sdk.openadsdk.TTFeedAd
import com.sdk.ad.base.interfaces.IAdDataBinder
import com.sdk.ad.gromore.config.GroMoreAdSourceConfig
import java.util.ArrayList

class MFeedAdDataBinder : MBaseAdDataBinder {
    private var mDetailBinder: IAdDataBinder? = null

    constructor(adItem: TTFeedAd, config: GroMoreAdSourceConfig, isDetail: Boolean) : super(adItem, config) {
        // Only non-detail binders create a detail binder, so detail binders never nest further.
        if (!isDetail) {
            mDetailBinder = MNativeAdDetailDataBinder(adItem, config)
        }
    }

    override fun getDetailBinder(): IAdDataBinder {
        // Throws NullPointerException on a binder built with isDetail true.
        return mDetailBinder!!
    }

    companion object {
        fun createBinders(ads: List<TTFeedAd>?, config: GroMoreAdSourceConfig): List<IAdDataBinder>? {
            // Null or empty input returns null rather than an empty list.
            if (ads.isNullOrEmpty()) {
                return null
            }
            val binders: MutableList<IAdDataBinder> = ArrayList()
            var i = 0
            val count = ads.size
            while (i < count) {
                val binder: IAdDataBinder = MFeedAdDataBinder(ads.get(i), config, false)
                binders.add(binder)
                i++
            }
            return binders
        }
    }
}
