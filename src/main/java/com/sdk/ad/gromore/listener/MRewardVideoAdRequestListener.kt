/*
 * Handles Pangle reward video callbacks. onRewardVideoAdLoad and onRewardVideoCached(ad) only
 * store the ad; the no-arg onRewardVideoCached wraps it in a CSJRewardVideoAdWrapper, sets cpm and
 * calls mListener.onAdLoadCached. Pricing follows the same order as the full-video listener: first
 * the mediaExtraInfo "price", then, when bidding, the reflected or matcher-based cpm. Errors are
 * logged, reported as "show_error" and forwarded to mListener.
 */
package com.sdk.ad.gromore.listener

import app.ads.AdEventReporter2
import app.ads.CpmMatcherConfig
import app.ads.Logger
import app.ads.PangleCpmFinder
import app.ads.ReflectUtil
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import com.sdk.ad.base.listener.IJumpAdDataListener
import com.sdk.ad.csj.adnative.CSJRewardVideoAdWrapper
import com.sdk.ad.gromore.config.GroMoreAdSourceConfig

/**
 * 穿山甲激励视频广告的请求监听
 */
class MRewardVideoAdRequestListener(config: GroMoreAdSourceConfig, val mListener: IJumpAdDataListener?) : MBaseAdListener(config), TTAdNative.RewardVideoAdListener {

    var ttRewardVideoAd: TTRewardVideoAd? = null
    var adWrapper: CSJRewardVideoAdWrapper? = null

    fun getClassCpm(ad: TTRewardVideoAd?): Float {
        // Uses the matcher list that CpmMatcherConfig returns for key 5 rather than a fixed list.
        return PangleCpmFinder.getCsjBestCpm(ad, adCache, CpmMatcherConfig.getInstance().getMatchers(5));
    }

    // Reads the bidding cpm through the SDK's internal (obfuscated) fields
    fun getReflectedCpm(ad: TTRewardVideoAd?): Float {
        try {
            // Same field chain as the full-video listener. Any exception is caught and the method
            // falls through to return 0f.
            val pangleAdImpl = ReflectUtil.getField(ad, "pf")
            val gmAdApi = ReflectUtil.getField(pangleAdImpl, "pf")
            val iVar = ReflectUtil.getField(gmAdApi, "s")
            val baseAd = ReflectUtil.getField(iVar, "ig")
            val sdkAd = ReflectUtil.getField(baseAd, "mGMAd")
            val cpm = ReflectUtil.getField(sdkAd, "sm")
            val adnName = ReflectUtil.getField(sdkAd, "ww")
            Logger.log("[CPM] getCsjBestCPM5815=$cpm adnName=$adnName")
            return if ("pangle" == adnName) {
                (cpm as Double).toFloat()
            } else 0f
        } catch (e: Exception) {
            Logger.log("[CPM] getCsjBestCPM5815 error")
        }
        return 0f
    }

    fun updateCpm(ad: TTRewardVideoAd?) {
        var cpm = 0f
        if (adCache.isEmpty()) {
            cpm = getReflectedCpm(ad)
        }
        if (cpm <= 0f) {
            cpm = getClassCpm(ad)
        }
        if (cpm > 0) {
            this.cpm = cpm
            config.cpm = cpm
        }
    }

    override fun onError(code: Int, message: String?) {
        Logger.log("onRewardedAdShowFail 1 $code")
        AdEventReporter2.reportAdError("show_error", adSourceConfig, code.toString(), message)
        mListener?.onError(this, code, message)
    }

    override fun onRewardVideoCached() {
        // Called before any ad was stored, this reports code -5432 "no data" instead of
        // delivering.
        if (ttRewardVideoAd == null) {
            if (mListener != null) {
                mListener!!.onError(this, -5432, "no data")
            }
            return
        }
        // Returns when there is no listener or a wrapper already exists, so each listener delivers
        // at most once.
        if (mListener == null || adWrapper != null) {
            return
        }
        adWrapper = CSJRewardVideoAdWrapper(ttRewardVideoAd!!, config)
        try {
            // A missing or non-numeric "price" throws and is swallowed, leaving cpm at its earlier
            // value.
            cpm = (ttRewardVideoAd!!.mediaExtraInfo["price"] as Number).toFloat()
            config.cpm = (ttRewardVideoAd!!.mediaExtraInfo["price"] as Number).toFloat()
        } catch (t: Throwable) {
            if (Logger.isDebug()) {
                t.printStackTrace()
            }
        }
        if (isBidding) {
            updateCpm(ttRewardVideoAd)
        }
        mListener!!.onAdLoadCached(this, adWrapper)
    }

    override fun onRewardVideoCached(ad: TTRewardVideoAd?) {
        // Stores the ad first so the no-arg overload sees it.
        ttRewardVideoAd = ad
        onRewardVideoCached()
    }

    override fun onRewardVideoAdLoad(ad: TTRewardVideoAd?) {
        // Only records the ad. Delivery waits for a cached callback.
        ttRewardVideoAd = ad
    }


    companion object {
        @JvmField
        val adCache = ArrayList<String>()
    }
}
