/*
 * Takes express ads from the ad SDK's load callback, turns the first one into a view and hands it
 * to the AdViewListener. Click, show and video-complete events go to the IAdStateListener. On
 * load, the work is posted to the main thread 500 ms later. There adView is set, listeners are
 * bound, and the ad's "price" extra is copied into ecpm and the source config. In bidding mode,
 * updateCpm may replace that price using reflection or PangleCpmFinder, and load and render
 * failures are reported with code -5432.
 */
package com.sdk.ad.gromore.listener

import android.view.View
import app.ads.ActivityUtils
import app.ads.CpmMatcherConfig
import app.ads.DebugConfig
import app.ads.Logger
import app.ads.ThreadUtils2
import app.ads.PangleCpmFinder
import app.ads.ReflectUtil
import com.bytedance.sdk.openadsdk.TTAdConstant
import com.bytedance.sdk.openadsdk.TTAppDownloadListener
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.sdk.ad.base.listener.AdViewListener
import com.sdk.ad.base.listener.IAdStateListener
import com.sdk.ad.csj.listener.CSJNativeAdExpressListener
import com.sdk.ad.gromore.config.GroMoreAdSourceConfig

class MAdBannerListener(
    stateListener: IAdStateListener,
    listener: AdViewListener,
    config: GroMoreAdSourceConfig
) :
    CSJNativeAdExpressListener(listener, stateListener, config) {
    companion object {
        /**
         * Shared by every instance and passed to PangleCpmFinder. While it is empty, updateCpm
         * also tries the reflection path first.
         */
        @JvmField
        val adNames: ArrayList<String> = ArrayList()
    }

    /**
     * Holds the first ad of the latest load, set right away rather than inside the delayed block.
     */
    var mNativeAd: TTNativeExpressAd? = null

    /**
     * Reads adView, so it must run after adView has been assigned. onNativeExpressAdLoad calls it
     * only once that has happened.
     */
    override fun bindInteraction(ad: TTNativeExpressAd) {
        // 绑定 dislike
        adView?.run {
            // Sets up dislike on attach. The listener removes itself on the first detach, so a
            // later re-attach does not set up dislike again.
            addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View?) {
                    val activity = ActivityUtils.getActivity(adView)
                    Logger.log("[MAdBannerListener|onViewAttachedToWindow] activity=$activity")
                    setupDislike(activity, ad, false)
                }

                override fun onViewDetachedFromWindow(v: View?) {
                    Logger.log("[MAdBannerListener|onViewDetachedFromWindow]")
                    adView?.removeOnAttachStateChangeListener(this)
                }
            })
        }

        ad.setExpressInteractionListener(object :
            TTNativeExpressAd.ExpressAdInteractionListener {
            override fun onAdClicked(view: View, type: Int) {
                if (DebugConfig.enabled) {
                    Logger.log("[MAdBannerListener|onAdClicked] $type")
                }
                stateListener?.onADClicked(this@MAdBannerListener, view)
            }

            override fun onAdShow(view: View?, type: Int) {
                if (DebugConfig.enabled) {
                    Logger.log("[MAdBannerListener|onAdShow] $type param view=$view ad.expressAdView=$adView")
                }
                // Reports the express view held in adView, not the view passed to this callback.
                stateListener?.onAdShow(this@MAdBannerListener, adView)
            }

            override fun onRenderFail(view: View, msg: String, type: Int) {
                if (DebugConfig.enabled) {
                    Logger.log("[MAdBannerListener|onRenderFail] $type$msg")
                }
                // A render failure goes to the view listener as an error, while a successful
                // render only logs.
                viewListener?.onError(this@MAdBannerListener, -5432, "RenderFail!")
            }

            override fun onRenderSuccess(view: View, width: Float, height: Float) {
                if (DebugConfig.enabled) {
                    Logger.log("[MAdBannerListener|onRenderSuccess] width:$width height:$height")
                }
            }
        })

        // A download listener is attached only for download-type ads. Its callbacks are all empty.
        if (ad.interactionType != TTAdConstant.INTERACTION_TYPE_DOWNLOAD) return
        ad.setDownloadListener(DownloadListener())
    }

    class DownloadListener : TTAppDownloadListener {
        override fun onIdle() {}
        override fun onDownloadActive(
            downloadBytes: Long,
            totalBytes: Long,
            fileName: String,
            appName: String
        ) {
        }

        override fun onDownloadPaused(
            downloadBytes: Long,
            totalBytes: Long,
            fileName: String,
            appName: String
        ) {
        }

        override fun onDownloadFailed(
            downloadBytes: Long,
            totalBytes: Long,
            fileName: String,
            appName: String
        ) {
        }

        override fun onDownloadFinished(totalBytes: Long, fileName: String, appName: String) {}
        override fun onInstalled(fileName: String, appName: String) {}
    }


    /**
     * Matches the ad against the shared adNames using matcher set 6 from CpmMatcherConfig.
     */
    fun calcCpm(ad: TTNativeExpressAd): Float {
        return PangleCpmFinder.getCsjBestCpm(
            ad,
            adNames,
            CpmMatcherConfig.getInstance().getMatchers(6)
        )
    }

    /**
     * Walks a fixed chain of fields on the ad object by reflection. It returns the found value
     * only when the network field equals "pangle". A missing field or a value that is not a Double
     * throws, which is caught here, so the result is 0.
     */
    fun getCsjBestCpm(ad: TTNativeExpressAd): Float {
        try {
            val pf = ReflectUtil.getField(ad, "pf")
            val pf0 = ReflectUtil.getField(pf, "pf")
            val kd = ReflectUtil.getField(pf0, "kd")
            val kb = ReflectUtil.getField(kd, "kb")
            val ig = ReflectUtil.getField(kb, "ig")
            val gmAd = ReflectUtil.getField(ig, "mGMAd")
            val cpm = ReflectUtil.getField(gmAd, "sm")
            val adnName = ReflectUtil.getField(gmAd, "ww")
            Logger.log("[CPM]onNativeExpressAdLoad getCsjBestCPM5815=$cpm adnName=$adnName")
            if ("pangle" == adnName) {
                return (cpm as Double).toFloat()
            }
        } catch (e: Exception) {
            Logger.log("[CPM]onNativeExpressAdLoad getCsjBestCPM5815 error")
        }
        return 0f
    }

    /**
     * Example: with adNames empty and a non-pangle ad, the reflection result is 0, so calcCpm
     * runs. With adNames non-empty, reflection is skipped entirely.
     */
    private fun updateCpm(ad: TTNativeExpressAd) {

        var findCpm = 0f
        if (adNames.isEmpty()) {
            findCpm = getCsjBestCpm(ad)
        }
        if (findCpm <= 0) {
            findCpm = calcCpm(ad)
        }
        // A result of zero or less leaves ecpm and the config cpm at the values set from "price".
        if (findCpm > 0) {
            ecpm = findCpm
            config?.setCpm(findCpm)
        }
    }

    override fun onNativeExpressAdLoad(list: List<TTNativeExpressAd>) {
        if (DebugConfig.enabled) Logger.log("[MAdBannerListener|onNativeExpressAdLoad] size:" + list.size)
        // An empty list is reported as "no data" immediately, with no delay.
        if (list.isEmpty()) {
            viewListener?.onError(this, -5432, "no data")
            return
        }
        // Only the first ad is used, and any further ads in the list are ignored.
        val firstAd = list[0]
        mNativeAd = firstAd
        // The ad is processed 500 ms later on the main thread. Until then adView keeps its earlier
        // value.
        ThreadUtils2.getMainHandler().postDelayed({
            firstAd.let { ad ->
                adView = ad.expressAdView
                // A null express view is reported as "no data", and no listeners are bound.
                if (adView == null) {
                    viewListener?.onError(this, -5432, "no data")
                } else {
                    ad.setVideoAdListener(object :
                        TTNativeExpressAd.ExpressVideoAdListener {
                        override fun onVideoAdStartPlay() {}
                        override fun onVideoAdPaused() {}
                        override fun onVideoAdContinuePlay() {}
                        override fun onProgressUpdate(current: Long, duration: Long) {}
                        override fun onVideoError(errorCode: Int, extraCode: Int) {}
                        override fun onVideoLoad() {}
                        // The completion event is forwarded only while a view listener is set.
                        override fun onVideoAdComplete() {
                            if (viewListener != null) {
                                stateListener?.onVideoComplete(this@MAdBannerListener)
                            }
                        }

                        override fun onClickRetry() {}
                    })
                    // Binding happens before the cpm is read and before the view is delivered, so
                    // click and show callbacks are in place when the view goes out.
                    bindInteraction(ad)

                    // runCatching drops a missing or non-numeric "price" without failing the load.
                    // ecpm then keeps its earlier value.
                    ad.runCatching {
                        ecpm = (this.mediaExtraInfo["price"] as Number).toFloat()
                        config?.setCpm((this.mediaExtraInfo["price"] as Number).toFloat())
                    }
                    // The bidding lookup runs after the "price" read, so a positive result from it
                    // overrides that price.
                    if (isBidding){
                        updateCpm(ad)
                    }
                    // The view is delivered only after the ecpm has been settled.
                    if (viewListener != null) {
                        val views: MutableList<View> = ArrayList()
                        views.add(
                            adView!!
                        )
                        viewListener?.onLoadedView(this, views)
                    }
                }
            }
        }, 500)
    }
}
