/*
 * Binds one Baidu SDK feed item (IBasicCPUData) to host views and reports its lifecycle. The
 * constructor wraps the item in a BaiduCpuNativeAd. After the base binding, bindAction sends
 * clicks on each click view and creative view through clickAd, which lets the SDK handle the click
 * before telling the state listener. The dislike view hides the ad view and reports a close
 * instead. onViewAttached records the impression with the SDK and then reports the show.
 */
package com.sdk.ad.baidu.parser

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import app.ads.DebugConfig
import app.ads.Logger
import com.baidu.mobads.sdk.api.IBasicCPUData
import com.sdk.ad.baidu.bean.BaiduCpuNativeAd
import com.sdk.ad.baidu.config.BaiduAdSourceConfig
import com.sdk.ad.base.listener.IAdStateListener

/**
 * 百度信息流sdk
 */
class BaiduCpuNativeBinder(val adData: IBasicCPUData, config: BaiduAdSourceConfig) : BaiduBaseDataBinder(config) {

    init {
        // The item's fields are read to build the log line only when debug output is on.
        if (DebugConfig.enabled) {
            Logger.log(
                "[BaiduCpuNativeAdListener|BaiduCpuNativeBinder] title:" + adData.title + " desc:" + adData.desc + " "
                        + "" + adData.type + " " + adData.actionType + "  " + adData.appPackageName
            )
        }

        this.ad = BaiduCpuNativeAd(adData)
    }

    fun clickAd(view: View?) {
        if (DebugConfig.enabled) {
            Logger.log("[BaiduCpuNativeAdListener|clickAd] title:" + adData.title + " desc:" + adData.desc)
        }
        // The SDK handles the click before any host listener hears of it. The view may be null
        // when clickAd is called directly instead of from a click listener.
        adData.handleClick(view)
        stateListener?.onADClicked(this, this.adView)
    }

    override fun bindAction(
        activity: Activity?,
        container: ViewGroup?,
        clickViews: List<View>?,
        creativeView: List<View>?,
        dislikeView: View?,
        stateListener: IAdStateListener?
    ) {
        super.bindAction(activity, container, clickViews, creativeView, dislikeView, stateListener)

        clickViews?.let {
            if (clickViews.isNotEmpty()) {
                for (i in 0 until clickViews.size) {
                    clickViews[i]?.let {
                        clickViews[i].setOnClickListener(object : View.OnClickListener {
                            override fun onClick(v: View?) {
                                clickAd(v)
                            }
                        })
                    }
                }
            }
        }

        creativeView?.let {
            if (creativeView.isNotEmpty()) {
                for (i in 0 until creativeView.size) {
                    creativeView[i]?.let {
                        creativeView[i].setOnClickListener(object : View.OnClickListener {
                            override fun onClick(v: View?) {
                                clickAd(v)
                            }
                        })
                    }
                }
            }
        }

        dislikeView?.let {
            dislikeView.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    adView?.visibility = View.GONE
                    // The qualified this selects the binder's field, because bindAction's
                    // parameter of the same name shadows it.
                    this@BaiduCpuNativeBinder.stateListener?.onAdClosed(this@BaiduCpuNativeBinder, adView)
                }
            })
        }
    }

    override fun getAdProvider(): String {
        return super.getAdProvider() + "_sdk"
    }

    override fun onViewAttached(view: View?) {
        super.onViewAttached(view)

        // The SDK records the impression before the host listener gets its show callback.
        this.adData.onImpression(view)

        stateListener?.onAdShow(this, adView)
    }

}
