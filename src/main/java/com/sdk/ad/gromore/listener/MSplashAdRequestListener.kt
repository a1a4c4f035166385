/*
 * Receives splash-ad load and render callbacks from the CSJ SDK and forwards load, show, click,
 * close and error events to an optional ISplashAdStateListener, passing itself as the source. On
 * load success, it registers the show, click and close listener and wraps the ad's view in a
 * full-size container. It then sets the price from the ad's "price" extra and, for bidding
 * configs, from reportCpm, before handing the container to onAdLoad. The bidding list lives in the
 * companion object, so every instance shares it.
 */
package com.sdk.ad.gromore.listener

import adsdk.EmptyAdView
import android.view.ViewGroup
import android.widget.FrameLayout
import app.ads.AdLog
import app.ads.AppContextHolder
import app.ads.CpmMatcherConfig
import app.ads.AdDebugUtil
import app.ads.DebugConfig
import app.ads.PangleCpmFinder
import app.ads.ReflectUtil
import com.bytedance.sdk.openadsdk.CSJAdError
import com.bytedance.sdk.openadsdk.CSJSplashAd
import com.bytedance.sdk.openadsdk.TTAdNative
import com.sdk.ad.base.listener.ISplashAdStateListener
import com.sdk.ad.gromore.config.GroMoreAdSourceConfig
import java.util.ArrayList

class MSplashAdRequestListener(
        private val stateListener: ISplashAdStateListener<Any>?,
        mAdConfig: GroMoreAdSourceConfig
) : MBaseAdListener(mAdConfig), TTAdNative.CSJSplashAdListener {

    /**
     * Holds the ad from the last onSplashLoadSuccess call, or null if that call received null.
     */
    var mSplashAd: CSJSplashAd? = null

    /**
     * Delegates to PangleCpmFinder with the shared bidding list and the matchers that
     * CpmMatcherConfig returns for 4.
     */
    private fun computeEcpmFromAd(ad: CSJSplashAd): Float {
        return PangleCpmFinder.getCsjBestCpm(
            ad,
            adBiddingList, CpmMatcherConfig.getInstance().getMatchers(4)
        )
    }

    /**
     * Reads a fixed chain of fields by name through reflection and returns the cpm only when the
     * name field equals "pangle". Any exception, including a cpm that is not a Double, is caught
     * and gives 0.
     */
    private fun getCsjBestCpm(ad: CSJSplashAd): Float {
        try {
            val pf = ReflectUtil.getField(ad, "pf")
            val pf2 = ReflectUtil.getField(pf, "pf")
            val kb = ReflectUtil.getField(pf2, "kb")
            val ig = ReflectUtil.getField(kb, "ig")
            val mGMAd = ReflectUtil.getField(ig, "mGMAd")
            val cpm = ReflectUtil.getField(mGMAd, "sm")
            val adnName = ReflectUtil.getField(mGMAd, "ww")
            AdLog.log("[CPM]onSplashLoadSuccess getCsjBestCPM5815=$cpm adnName=$adnName")
            if ("pangle" == adnName) {
                return (cpm as Double).toFloat()
            }
        } catch (e: Exception) {
            AdLog.log("[CPM]onSplashLoadSuccess getCsjBestCPM5815 error")
        }
        return 0f
    }

    /**
     * Tries the reflective read only when the shared bidding list is empty, and falls back to
     * computeEcpmFromAd when that gives no positive value. For example, with an empty list, a
     * reflective 0 and a finder result of 3.5, both fields become 3.5. A final value of 0 or less
     * leaves both fields unchanged.
     */
    private fun reportCpm(ad: CSJSplashAd) {
        var ecpm = 0f
        if (adBiddingList.isEmpty()) {
            ecpm = getCsjBestCpm(ad)
        }
        if (ecpm <= 0) {
            ecpm = computeEcpmFromAd(ad)
        }
        if (ecpm > 0) {
            cpm = ecpm
            config.cpm = ecpm
        }
    }

    override fun onSplashLoadFail(error: CSJAdError?) {
        AdLog.log("[GroMore]onSplashLoadFail $error")
        // A null error is reported with code -1 and a null message.
        stateListener?.onError(this, error?.code ?: -1, error?.msg)
    }

    override fun onSplashLoadSuccess(csjSplashAd: CSJSplashAd?) {
        AdLog.log("[GroMore]onSplashLoadSuccess")
        mSplashAd = csjSplashAd
        // With no state listener or a null ad, nothing is wired and onAdLoad is never called,
        // though the ad is still kept in mSplashAd.
        stateListener?.let { stateListener ->
            csjSplashAd?.run {
                csjSplashAd.setSplashAdListener(object : CSJSplashAd.SplashAdListener {
                    override fun onSplashAdClick(ad: CSJSplashAd?) {
                        if (DebugConfig.enabled) AdLog.log("[onAdClicked]")
                        stateListener.onADClicked(this@MSplashAdRequestListener)
                    }

                    override fun onSplashAdClose(ad: CSJSplashAd?, closeType: Int) {
                        if (DebugConfig.enabled) AdLog.log("[onAdSkip]")
                        // Any other close type sends only onADDismissed, which every close sends
                        // last.
                        when (closeType) {
                            2 -> {//开屏广告时间到
                                stateListener.onAdTimeOver(this@MSplashAdRequestListener)
                            }
                            1 -> {//用户点击跳过
                                stateListener.onAdSkip(this@MSplashAdRequestListener)
                            }
                        }
                        stateListener.onADDismissed(this@MSplashAdRequestListener)
                    }

                    override fun onSplashAdShow(ad: CSJSplashAd?) {
                        if (DebugConfig.enabled) {
                            AdLog.log("[onAdShow]")
                            AdDebugUtil.dump(ad)
                        }
                        // At show time this replaces the load-time price with the ecpm the
                        // mediation manager reports, or with 0 when any link in the chain is null.
                        config.cpm =
                            ad?.mediationManager?.showEcpm?.ecpm?.toFloat() ?: 0f
                        stateListener.onAdShow(this@MSplashAdRequestListener, ad?.splashView)
                    }
                })
                // The container fills its parent. For CWS configs, the EmptyAdView is added
                // second, so it sits above the splash view.
                val adContainer = FrameLayout(AppContextHolder.getContext())
                adContainer.addView(
                    splashView,
                    ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )
                )
                if (config.isCWS) {
                    adContainer.addView(EmptyAdView(AppContextHolder.getContext(), config))
                }
                runCatching {
                    // A missing or non-numeric price throws before either field is set, leaving both
                    // unchanged.
                    cpm = (mediaExtraInfo["price"] as Number).toFloat()
                    config.cpm = (mediaExtraInfo["price"] as Number).toFloat()
                }.onFailure {
                    if (AdLog.isDebug()) it.printStackTrace()
                }
                // A positive bidding price from reportCpm overrides the price read from the
                // extras.
                if (isBidding) {
                    reportCpm(this)
                }
                // onAdLoad comes last, so receivers get an ad whose listener is set and whose
                // price is already resolved.
                stateListener.onAdLoad(this@MSplashAdRequestListener, adContainer)
            }
        }
    }

    override fun onSplashRenderFail(ad: CSJSplashAd?, error: CSJAdError?) {
        AdLog.log("[GroMore]onSplashRenderFail $error")
        // A render failure takes the same onError path as a load failure, using -1 for a null
        // error.
        stateListener?.onError(this, error?.code ?: -1, error?.msg)
    }

    override fun onSplashRenderSuccess(ad: CSJSplashAd?) {
        AdLog.log("[GroMore]onSplashRenderSuccess")
    }

    companion object {
        /**
         * Static and shared by all instances; reportCpm checks whether it is empty to decide
         * whether to try the reflective read.
         */
        val adBiddingList = ArrayList<String>()
    }
}
