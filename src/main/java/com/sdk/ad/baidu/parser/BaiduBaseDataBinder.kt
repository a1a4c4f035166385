/*
 * Base binder for Baidu ads that also describes its own request: the provider is "baidu", and
 * scene, code, ad type, price, bidding, dark mode and image-height limit all come from mConfig.
 * The constructor sets mConfig only for a non-null config, so a subclass built without one must
 * assign it before any of these getters run, because reading an unset lateinit property throws.
 * bindAction keeps only the state listener, and onViewAttached keeps the view.
 */
package com.sdk.ad.baidu.parser

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import app.ads.AppContextHolder
import com.baidu.mobads.sdk.api.AppActivity
import com.sdk.ad.baidu.config.BaiduAdSourceConfig
import com.sdk.ad.base.AbstractBaseSdkImp
import com.sdk.ad.base.interfaces.IAdDataBinder
import com.sdk.ad.base.interfaces.IAdRequestNative
import com.sdk.ad.base.interfaces.INativeAd
import com.sdk.ad.base.listener.IAdStateListener

/**
 * Common binder of the Baidu ads: keeps the ad, its source config, the state listener given at
 * binding and the view it was attached to.
 */
open class BaiduBaseDataBinder(config: BaiduAdSourceConfig?) : IAdDataBinder, IAdRequestNative {
    lateinit var mConfig: BaiduAdSourceConfig
    var ad: INativeAd? = null
    var stateListener: IAdStateListener? = null
    var adView: View? = null

    init {
        if (config != null) mConfig = config
    }

    override fun bindAction(
        activity: Activity?, container: ViewGroup?, clickViews: List<View>?,
        creativeView: List<View>?, dislikeView: View?, stateListener: IAdStateListener?
    ) {
        this.stateListener = stateListener
    }

    override fun getNativeAd(): INativeAd? = ad

    override fun getAdRequestNative(): IAdRequestNative = this

    /**
     * Only activities of Baidu's AppActivity type count as ad activities.
     */
    override fun isAdActivity(activity: Activity?): Boolean = activity is AppActivity

    override fun onViewAttached(view: View?) {
        adView = view
    }

    override fun getPluginContext(): Context = AppContextHolder.getContext()

    override fun isDarkMode(): Boolean = mConfig.isDarkMode

    override fun isLimitImgHeight(): Boolean = mConfig.isLimitImgHeight

    override fun getAdProvider(): String = "baidu"

    override fun getSceneId(): String? = mConfig.sceneId

    override fun getCodeId(): String? = mConfig.codeId

    /**
     * The type comes from the scene name: a scene id containing "splash" gives 2.
     */
    override fun getAdType(): Int = AbstractBaseSdkImp.adSceneToAdType(mConfig.sceneId)

    override fun getECpm(): Float = mConfig.getECpm()

    override fun isBidding(): Boolean = mConfig.isBidding
}
