/*
 * Passes an outgoing Request, and later its response pair of an Int and an optional body, through
 * every global interceptor in list order, each one receiving the previous one's result. One
 * overload of each direction then hands that result to a task interceptor, and the other returns
 * it as is. The list is filled only in init, so it holds just LogInterceptor.
 */
package com.sdk.ad.yuedong.adx.yuedong.interceptor

import com.sdk.ad.yuedong.adx.yuedong.request.bean.Request

/**
 * center interceptore puterpose is to filter request and response when out request.
 * first to filter global interceptor and next to filter special task interceptor
 */
object CenterInterceptor {
    private val global = mutableListOf<GlobalInterceptor>()
    init {
        addGlobalInterceptor(LogInterceptor)
    }

    /**
     * The default index of 0 inserts each new interceptor at the front, so it runs before any
     * added earlier.
     */
    private fun addGlobalInterceptor(interceptor: GlobalInterceptor, index: Int = 0) {
        global.add(index, interceptor)
    }

    fun filterRequest(request: Request, taskInterceptor: TaskInterceptor): Request {
        var newRequest = request
        for (global in global) {
            newRequest = global.interceptRequest(newRequest)
        }
        // The task interceptor runs after every global one, so its output is what the caller
        // receives.
        return taskInterceptor.interceptRequest(newRequest)
    }

    fun filterResponse(response: Pair<Int, String?>, taskInterceptor: TaskInterceptor): Pair<Int, String?> {
        var newResponse = response
        for (global in global) {
            newResponse = global.interceptResponse(newResponse)
        }
        return taskInterceptor.interceptResponse(newResponse)
    }

    fun filterRequest(request: Request): Request {
        var newRequest = request
        for (global in global) {
            newRequest = global.interceptRequest(newRequest)
        }
        return newRequest
    }

    /**
     * With an empty global list the response comes back unchanged.
     */
    fun filterResponse(response: Pair<Int, String?>): Pair<Int, String?> {
        var newResponse = response
        for (global in global) {
            newResponse = global.interceptResponse(newResponse)
        }
        return newResponse
    }
}
