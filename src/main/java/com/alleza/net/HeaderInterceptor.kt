/*
 * Adds a fixed set of client headers to every outgoing request before passing it down the OkHttp
 * chain. Values come from the user session, the install channel, device and app info, and a stored
 * IP setting. They are read again on each request, so a new token applies at once.
 */
package com.alleza.net

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.SPUtils
import com.tencent.vasdolly.helper.ChannelReaderUtil
import com.alleza.api.UserSession
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class HeaderInterceptor: okhttp3.Interceptor {
    private fun hasToken(request: Request): Boolean {
        val token = request.header("Xs_token")
        return !token.isNullOrEmpty()
    }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        // run returns the result of the last header call, which is this same builder.
        val builder: Request.Builder = chain.request().newBuilder().run {
            // Request.Builder.header replaces any value of the same name, so a token set by the
            // caller is overwritten. With no session token an empty header is sent.
            header("Xs_token", UserSession.token ?: "")
            header(
                "channel",
                ChannelReaderUtil.getChannel(ActivityUtils.getTopActivity()?.application) ?: ""
            )
            header("platform", "android")
            header("systemVersion", DeviceUtils.getSDKVersionName())
            header("version", AppUtils.getAppVersionName())
            header("bundleID", AppUtils.getAppPackageName())
            header("device", DeviceUtils.getModel())
            header("imei", DeviceUtils.getUniqueDeviceId())
            header(
                "ip",
                SPUtils.getInstance("xs_sp_setting").getString("XS_SP_IP_ADDRESS")
            )
        }
        val requestModify = builder.build()
        return chain.proceed(requestModify)
    }
}
