/*
 * Rereads the host on every access, so changing the property takes effect immediately.
 */
package com.alleza.net

import com.alleza.api.ApiConstants

/**
 * 服务器地址：取自设置 galvinor.host，默认 ApiConstants.BASE_URL
 */
object BaseUrlProvider {
    val hostUrl: String
        @JvmName("hostUrl") get() = System.getProperty("galvinor.host") ?: ApiConstants.BASE_URL

    fun getHostUrl(): String = hostUrl

    /**
     * Plain concatenation, so the host needs a trailing slash.
     */
    fun getApiBaseUrl(): String = hostUrl + "app/"
}
