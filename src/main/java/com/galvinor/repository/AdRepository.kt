package com.galvinor.repository

import com.alleza.bean.BaseModle
import com.galvinor.net.NetClient
import com.galvinor.net.XsServerApi
import com.skydoves.sandwich.ApiResponse

/** Ad attribution: the device's public address and OAID conversion/activation reports. */
class AdRepository(private val api: XsServerApi) {

    /** The answer is a plain JSON object with "ip". */
    suspend fun fetchStatus(): ApiResponse<Any> = api.fetchStatus()

    suspend fun uploadBehavior(cvType: String, oaid: String): ApiResponse<BaseModle<Boolean>> =
        api.uploadBehavior(hashMapOf("cvType" to cvType, "oaid" to oaid))

    suspend fun uploadOrder(dataType: Int, oaid: String): ApiResponse<BaseModle<Boolean>> =
        api.uploadOrder(hashMapOf("dataType" to dataType, "oaid" to oaid))

    companion object {
        val instance: AdRepository by lazy { AdRepository(NetClient.mainService) }
    }
}
