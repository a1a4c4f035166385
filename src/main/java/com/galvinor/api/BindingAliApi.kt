package com.galvinor.api

import android.app.Activity
import com.alipay.sdk.app.AuthTask

/** Alipay account authorisation: asks Alipay for an auth code and hands it to the callback on the main thread. */
class BindingAliApi private constructor() {

    fun bindAccount(activity: Activity, callback: (String) -> Unit) {
        Thread {
            val info = "apiname=com.alipay.account.auth&biz_type=openservice&scope=kuaijie&target_id=${System.currentTimeMillis()}"
            val result = AuthTask(activity).authV2(info, true)
            val code = result["result"]?.split("&")?.firstOrNull { it.startsWith("auth_code=") }?.substringAfter("=")
            if (result["resultStatus"] == "9000" && code != null) activity.runOnUiThread { callback(code) }
        }.start()
    }

    companion object {
        private val instance = BindingAliApi()
        fun getInstance() = instance
    }
}
