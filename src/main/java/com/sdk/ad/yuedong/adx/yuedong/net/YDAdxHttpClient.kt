package com.sdk.ad.yuedong.adx.yuedong.net

import app.ads.AdEventRouter
import app.ads.AdResponseListener
import com.sdk.ad.yuedong.adx.yuedong.interceptor.CenterInterceptor
import com.sdk.ad.yuedong.adx.yuedong.request.bean.Request

/** Posts bid requests to the ad exchange (ADX); its host comes from the setting "galvinor.adx.host". */
object YDAdxHttpClient {
    const val DEFAULT_HOST = "https://adx.ads.example"

    fun host(): String = System.getProperty("galvinor.adx.host") ?: DEFAULT_HOST

    /** Answers the body of an HTTP 200 through onResponse, anything else through onError; both on the main thread. */
    fun sendRequest(request: Request, listener: AdResponseListener) {
        val filtered = CenterInterceptor.filterRequest(request)
        AdEventRouter.dispatchWithType(host() + "/adx/bid", filtered.toJson(), object : AdResponseListener {
            override fun onResponse(json: String?) {
                listener.onResponse(CenterInterceptor.filterResponse(Pair(200, json)).second)
            }

            override fun onError(errorCode: Int, errorMessage: String?) {
                val answer = CenterInterceptor.filterResponse(Pair(errorCode, errorMessage))
                listener.onError(answer.first, answer.second)
            }
        })
    }
}
