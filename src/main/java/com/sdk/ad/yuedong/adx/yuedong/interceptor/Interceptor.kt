package com.sdk.ad.yuedong.adx.yuedong.interceptor

import com.sdk.ad.yuedong.adx.yuedong.request.bean.Request

/** Sees, and may replace, each ADX request before it is sent and each answer (HTTP code, body) before it is parsed. */
interface Interceptor {
    fun interceptRequest(request: Request): Request

    fun interceptResponse(response: Pair<Int, String?>): Pair<Int, String?>
}

/** Logs each ADX request and answer. */
object LogInterceptor : GlobalInterceptor {
    override fun interceptRequest(request: Request): Request {
        app.ads.Logger.log("yuedongad", "request " + request.toJson())
        return request
    }

    override fun interceptResponse(response: Pair<Int, String?>): Pair<Int, String?> {
        app.ads.Logger.log("yuedongad", "response " + response.first + " " + response.second)
        return response
    }
}
