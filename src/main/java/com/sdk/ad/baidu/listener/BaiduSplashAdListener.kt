/*
 * Adapts Baidu splash callbacks to an ISplashAdStateListener, wrapping the ad in a
 * BaiduSplashContainer built from the app context. setSplashAd must run before the ad loads: it
 * hands the SplashAd to the container and stores it, so onADLoaded can read its ecpmLevel when
 * bidding. Load and present events pass the same container to the state listener, and failures
 * report code -1.
 */
package com.sdk.ad.baidu.listener

import adsdk.BaiduSplashContainer
import app.ads.AppContextHolder
import app.ads.Logger
import com.baidu.mobads.sdk.api.SplashAd
import com.baidu.mobads.sdk.api.SplashInteractionListener
import com.sdk.ad.baidu.config.BaiduAdSourceConfig
import com.sdk.ad.base.listener.ISplashAdStateListener

open class BaiduSplashAdListener constructor(
        private var stateListener: ISplashAdStateListener<Any?>?,
        config: BaiduAdSourceConfig) : BaiduBaseAdListener(config), SplashInteractionListener {

    private var splashAd: SplashAd? = null
    /**
     * Built once per listener and passed to both onAdLoad and onAdShow.
     */
    private var adContainer: BaiduSplashContainer = BaiduSplashContainer(AppContextHolder.getContext())


    fun setSplashAd(splashAD: SplashAd) {
        this.splashAd = splashAD
        adContainer.setNativeAd(splashAD)
    }

    override fun onADLoaded() {
        if (Logger.isEnabled()) Logger.g("BaiduSplashAdListener onADLoaded, code id:${config.getCodeId()}")
        // The CPM is set only when bidding, the ad was set and ecpmLevel parses as a float. For
        // example, "12.5" stores 12.5, while null or "abc" leaves the CPM unchanged.
        if (config.isBidding() && splashAd != null) {
            val eCPMLevel: String? = splashAd!!.ecpmLevel
            if (eCPMLevel != null) {
                val parseFloat = eCPMLevel.toFloatOrNull()
                if (parseFloat != null) config.setCpm(parseFloat)
            }
        }
        stateListener?.onAdLoad(this, adContainer)
    }

    override fun onAdClick() {
        stateListener?.onADClicked(this)
    }

    override fun onAdDismissed() {
        stateListener?.onADDismissed(this)
    }

    override fun onAdFailed(reason: String?) {
        if (Logger.isEnabled()) Logger.g("BaiduSplashAdListener onAdFailed: $reason, code id:${config.getCodeId()}")
        stateListener?.onError(this, -1, reason)
    }

    override fun onAdPresent() {
        stateListener?.onAdShow(this, adContainer)
    }

    /**
     * Closing the landing page is reported to the caller as the ad's time running out.
     */
    override fun onLpClosed() {
        stateListener?.onAdTimeOver(this)
    }

    override fun onAdCacheSuccess() {
    }

    override fun onAdCacheFailed() {
    }

}
