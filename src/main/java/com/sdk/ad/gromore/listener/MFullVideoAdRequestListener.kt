/*
 * Turns the Pangle SDK's full-screen video load callbacks into a single CSJFullVideoAdWrapper and
 * hands it to mListener through onAdLoadCached. The price is first taken from the ad's
 * mediaExtraInfo "price" entry. When isBidding is set, updateCpm may then replace it with a
 * reflected or class-matched value. Both load callbacks run the same steps and share videoAd and
 * adWrapper, so whichever arrives first builds and delivers the wrapper, and later calls can only
 * replace videoAd. Each accepted cpm is written both to this listener and to config.
 */
package com.sdk.ad.gromore.listener

import app.ads.Logger
import app.ads.PangleCpmFinder
import app.ads.ReflectUtil
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd
import com.sdk.ad.base.listener.IJumpAdDataListener
import com.sdk.ad.csj.adnative.CSJFullVideoAdWrapper
import com.sdk.ad.gromore.config.GroMoreAdSourceConfig

/**
 * 穿山甲全屏视频广告的请求监听
 */
class MFullVideoAdRequestListener(config: GroMoreAdSourceConfig, val mListener: IJumpAdDataListener?) : MBaseAdListener(config), TTAdNative.FullScreenVideoAdListener {
    var videoAd: TTFullScreenVideoAd? = null
    var adWrapper: CSJFullVideoAdWrapper? = null

    fun getClassCpm(ad: TTFullScreenVideoAd?): Float {
        // Passes the shared adCache and a fixed list of three match strings to PangleCpmFinder and
        // returns its result unchanged.
        return PangleCpmFinder.getCsjBestCpm(ad, adCache,
            arrayListOf("com.bytedance.msdk.core.admanager", "List", "PangleFullVideoAd"))
    }


    // Reads the bidding cpm through the SDK's internal (obfuscated) fields
    fun getReflectedCpm(ad: TTFullScreenVideoAd?): Float {
        try {
            // Walks a chain of internal SDK fields by name; if any step throws, the catch below
            // logs and returns 0f.
            val pangleAdImpl = ReflectUtil.getField(ad, "pf")
            val gmAdApi = ReflectUtil.getField(pangleAdImpl, "pf")
            val iVar = ReflectUtil.getField(gmAdApi, "s")
            val baseAd = ReflectUtil.getField(iVar, "ig")
            val sdkAd = ReflectUtil.getField(baseAd, "mGMAd")
            val cpm = ReflectUtil.getField(sdkAd, "sm")
            val adnName = ReflectUtil.getField(sdkAd, "ww")
            Logger.log("[CPM] getCsjBestCPM5815=$cpm adnName=$adnName")
            // Only a "pangle" network counts. A null or non-Double cpm makes the cast throw, which
            // is caught and yields 0f.
            return if ("pangle" == adnName) {
                (cpm as Double).toFloat()
            } else 0f
        } catch (e: java.lang.Exception) {
            Logger.log("[CPM] getCsjBestCPM5815 error")
            return 0f
        }
    }

    fun updateCpm(ad: TTFullScreenVideoAd?) {
        var cpm = 0f

        // The reflected path is tried only while adCache is empty. A result of 0 or less falls
        // through to getClassCpm.
        if (adCache.isEmpty()) {
            cpm = getReflectedCpm(ad)
        }
        if (cpm <= 0f) {
            cpm = getClassCpm(ad)
        }
        // Only positive values overwrite. If both lookups give 0, cpm keeps the mediaExtraInfo
        // price set by the load callback.
        if (cpm > 0) {
            this.cpm = cpm
            config.cpm = cpm
        }
    }

    override fun onError(code: Int, message: String?) {
        mListener?.onError(this, code, message)
    }

    override fun onFullScreenVideoCached() {
    }

    override fun onFullScreenVideoCached(ad: TTFullScreenVideoAd?) {
        // A repeated callback with the same ad returns here, so onAdLoadCached is not fired twice
        // for it.
        if (videoAd != null && videoAd == ad) {
            return
        }
        videoAd = ad
        // Once a wrapper exists, a different ad arriving later is stored in videoAd but is never
        // wrapped or delivered.
        if (adWrapper == null) {
            adWrapper = CSJFullVideoAdWrapper(
                videoAd, adSourceConfig
            )
            try {
                // A missing or non-numeric "price" throws and is swallowed. cpm then keeps its
                // earlier value.
                cpm = (videoAd!!.mediaExtraInfo["price"] as Number).toFloat()
                config.cpm = (videoAd!!.mediaExtraInfo["price"] as Number).toFloat()
            } catch (t: Throwable) {
                if (Logger.isDebug()) {
                    t.printStackTrace()
                }
            }
            // Bidding runs after the price read, so a positive bidding cpm wins over the
            // mediaExtraInfo price.
            if (isBidding) {
                updateCpm(videoAd)
            }
            mListener?.onAdLoadCached(this, adWrapper)
        }
    }


    /**
     * Same steps as onFullScreenVideoCached(ad). Sharing the guards means only the first of the
     * two callbacks delivers.
     */
    override fun onFullScreenVideoAdLoad(ad: TTFullScreenVideoAd?) {
        if (videoAd != null && videoAd == ad) {
            return
        }
        videoAd = ad
        if (adWrapper == null) {
            adWrapper = CSJFullVideoAdWrapper(
                videoAd, adSourceConfig
            )
            try {
                cpm = (videoAd!!.mediaExtraInfo["price"] as Number).toFloat()
                config.cpm = (videoAd!!.mediaExtraInfo["price"] as Number).toFloat()
            } catch (t: Throwable) {
                if (Logger.isDebug()) {
                    t.printStackTrace()
                }
            }
            if (isBidding) {
                updateCpm(videoAd)
            }
            mListener?.onAdLoadCached(this, adWrapper)
        }
    }

    companion object {
        @JvmField
        val adCache = ArrayList<String>()
    }

}
