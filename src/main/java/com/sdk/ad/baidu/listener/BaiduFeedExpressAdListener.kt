/*
 * Turns Baidu express feed ad callbacks into calls on two listeners: adStateListener gets load
 * results and errors, and listener gets show, click and close events. On load, only the first
 * response is used. Its bid price is recorded when bidding, its close, dislike and interaction
 * callbacks are wired, and then render is called. The rendered view is stored in adView only in
 * onAdRenderSuccess. Callbacks that read adView assume that render success has already run.
 */
package com.sdk.ad.baidu.listener

import android.view.View
import app.ads.DebugConfig
import app.ads.Logger
import com.baidu.mobads.sdk.api.BaiduNativeManager
import com.baidu.mobads.sdk.api.ExpressResponse
import com.sdk.ad.baidu.config.BaiduAdSourceConfig
import com.sdk.ad.base.listener.AdViewListener
import com.sdk.ad.base.listener.IAdStateListener

/**
 * desc   : 百度信息流 feed
 */
class BaiduFeedExpressAdListener(val listener: IAdStateListener?,
                                 config: BaiduAdSourceConfig, val adStateListener: AdViewListener?)
    : BaiduBaseAdListener(config), BaiduNativeManager.ExpressAdListener {

    /**
     * Set only by onAdRenderSuccess, and read by the close, dislike, click and exposure callbacks.
     */
    private lateinit var adView: View

    /**
     * No-ad, empty load and render failure all report -5432, while onNativeFail reports -5436, so
     * the caller can tell an SDK failure from an empty fill.
     */
    override fun onNoAd(code: Int, msg: String?) {
        if (DebugConfig.enabled) Logger.g("[BaiduFeedExpressAdListener|onNativeFail] $msg")
        adStateListener?.onError(this, -5432, msg)
    }

    override fun onNativeFail(code: Int, msg: String?) {
        if (DebugConfig.enabled) Logger.g("[BaiduFeedExpressAdListener|onNativeFail] $msg")
        adStateListener?.onError(this, -5436, msg)

    }

    override fun onNativeLoad(datas: MutableList<ExpressResponse>?) {
       // A null list and an empty list take the same path, so the caller gets a single "no data"
       // error for either.
       if (datas == null || datas.isEmpty()) {
            if (DebugConfig.enabled) Logger.g("[BaiduFeedExpressAdListener|onNativeLoad] ad size = 0")
            adStateListener?.onError(this, -5432, "no data")
        } else {
            if (DebugConfig.enabled) Logger.g("[BaiduFeedExpressAdListener|onNativeLoad] ad size = ${datas?.size}")
            try {
                // Only in bidding mode is the first ad's ecpmLevel stored as the CPM. Any
                // exception from reading or converting it is caught and logged, so a bad price
                // never stops the ad from rendering.
                if (config.isBidding()) config.setCpm(datas[0].ecpmLevel.toFloat())
            } catch (e: Exception) {
                if (DebugConfig.enabled) Logger.g("[BaiduFeedExpressAdListener|setCpm] err $e")
            }
           // Any further ads in the list are ignored.
           val responses = datas!![0]
           responses.setAdCloseListener {
               listener?.onAdClosed(this, adView!!)

           }
           responses.setAdDislikeListener(object: ExpressResponse.ExpressDislikeListener{
               override fun onDislikeItemClick(reason: String?) {
               }

               // Closing the dislike window is reported the same way as the close button, through
               // onAdClosed.
               override fun onDislikeWindowClose() {
                   listener?.onAdClosed(this@BaiduFeedExpressAdListener, adView!!)

               }

               override fun onDislikeWindowShow() {

               }

           })

           responses.setInteractionListener(object:ExpressResponse.ExpressInteractionListener{
               override fun onAdClick() {
                   if (DebugConfig.enabled) Logger.g("[BaiduFeedExpressAdListener|onAdClick]")
                   listener?.onADClicked(this@BaiduFeedExpressAdListener, adView!!)
               }

               override fun onAdExposed() {
                   if (DebugConfig.enabled) Logger.g("[BaiduFeedExpressAdListener|onAdExposed]")
                   listener?.onAdShow(this@BaiduFeedExpressAdListener, adView!!)
               }

               override fun onAdRenderFail(view: View?, reason: String?, code: Int) {
                   if (DebugConfig.enabled) Logger.g("[BaiduFeedExpressAdListener|onRenderFail] $code$reason")
                   adStateListener?.onError(this@BaiduFeedExpressAdListener, -5432, "RenderFail!")
               }

               override fun onAdRenderSuccess(view: View?, width: Float, height: Float) {
                   if (DebugConfig.enabled) Logger.g("[BaiduFeedExpressAdListener|onRenderSuccess] width:$width height:$height")

                   // The view from this callback is stored for later events, but the list handed
                   // to onLoadedView holds responses.expressAdView instead.
                   adView = view!!
                   val adViewList = mutableListOf<View>()
                   adViewList.add(responses.expressAdView)
                   // A load is reported to the caller only here, after render succeeds, and not in
                   // onNativeLoad itself.
                   adStateListener?.onLoadedView(this@BaiduFeedExpressAdListener, adViewList)
               }

               override fun onAdUnionClick() {
                   if (DebugConfig.enabled) Logger.g("[BaiduFeedExpressAdListener|onAdUnionClick]")
                   listener?.onADClicked(this@BaiduFeedExpressAdListener, adView)
               }

           })
           // Render success or failure arrives through the interaction listener set above, which
           // is why all listeners are attached before this call.
           datas[0].render()
        }
    }

    override fun onLpClosed() {
    }

    override fun onVideoDownloadSuccess() {
    }

    override fun onVideoDownloadFailed() {
    }
}
