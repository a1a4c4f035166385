/*
 * Binds a Baidu SDK NativeResponse to host views. Subclasses build it through the protected
 * constructor and must set adData before media binding or attachment. bindAction connects each
 * click view and creative view to clickAd, which only notifies the state listener. The dislike
 * view hides the ad and reports a close. Video goes through an XNativeView from getAdContainer,
 * which renders adData and passes on its own clicks. onViewAttached records the impression before
 * reporting the show.
 */
package com.sdk.ad.baidu.parser

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.baidu.mobads.sdk.api.NativeResponse
import com.baidu.mobads.sdk.api.XNativeView
import com.sdk.ad.base.listener.IAdStateListener
import com.sdk.ad.base.listener.IAdVideoListener

/**
 * Baidu sdk 返回的，sdk的广告
 */
open class BaiduDataBinder protected constructor() : BaiduBaseDataBinder(null) {

    /**
     * Because adData is lateinit, bindMediaView and onViewAttached throw
     * UninitializedPropertyAccessException if they run before it is assigned.
     */
    lateinit var adData: NativeResponse

    /**
     * Unlike BaiduCpuNativeBinder.clickAd, this passes no click to the SDK, and the view argument
     * is unused.
     */
    fun clickAd(view: View?) {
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
                    clickViews[i].setOnClickListener(object : View.OnClickListener {
                        override fun onClick(v: View?) {
                            clickAd(v)
                        }
                    })
                }
            }
        }

        creativeView?.let {
            if (creativeView.isNotEmpty()) {
                for (i in 0 until creativeView.size) {
                    creativeView[i].setOnClickListener(object : View.OnClickListener {
                        override fun onClick(v: View?) {
                            clickAd(v)
                        }
                    })
                }
            }
        }

        dislikeView?.let {
            dislikeView.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    adView?.visibility = View.GONE
                    // this@BaiduDataBinder picks the field, because the bindAction parameter with
                    // the same name shadows it.
                    this@BaiduDataBinder.stateListener?.onAdClosed(this@BaiduDataBinder, adView)
                }
            })
        }
    }

    override fun isDarkMode(): Boolean {
        return mConfig.isDarkMode()
    }

    override fun bindMediaView(mediaView: View?, listener: IAdVideoListener?) {
        (mediaView as XNativeView).let {
            mediaView.setNativeItem(adData)
            mediaView.render()

            mediaView.setNativeViewClickListener(object : XNativeView.INativeViewClickListener {
                override fun onNativeViewClick(view: XNativeView?) {
                    stateListener?.onADClicked(this@BaiduDataBinder, adView)
                }

            })
        }
    }

    override fun getAdContainer(context: Context?, type: Int): View? {
        // Only type 1 yields a container; any other type, such as 0, gives null.
        return when (type) {
            1 -> {
                return XNativeView(context)
            }
            else -> null
        }
    }

    override fun onViewAttached(view: View?) {
        super.onViewAttached(view)

        this.adData.recordImpression(view)

        stateListener?.onAdShow(this, adView)
    }
}
