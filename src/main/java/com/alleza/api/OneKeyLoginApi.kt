/*
 * Keeps one shared UMVerifyHelper for one-key login and sets it up for init, prefetchPhoneNumber
 * and release. Call init first: it builds the helper with a token listener, turns on logging, sets
 * the SDK key and starts an environment check. The check's result comes back to that listener,
 * which clears envAvailable on failure and starts a 5000 ms prefetch for one specific result code.
 * prefetchPhoneNumber dereferences the helper with !!, so calling it before init throws. release
 * detaches listeners and view configs but keeps the helper instance.
 */
package com.alleza.api

import android.content.Context
import android.util.Log
import com.umeng.umverify.UMVerifyHelper
import com.umeng.umverify.listener.UMPreLoginResultListener
import com.umeng.umverify.listener.UMTokenResultListener
import com.umeng.umverify.model.UMTokenRet

/**
 * 一键登录 API。
 * 封装友盟预登录与就绪检测逻辑，提供获取 VerifyHelper 及释放资源能力。
 */
class OneKeyLoginApi private constructor() {

    var verifyHelper: UMVerifyHelper? = null
    /**
     * Starts true and is only ever set to false here, by a failed environment check, so a later
     * successful check leaves it false.
     */
    var envAvailable = true

    companion object {
        private val instance: OneKeyLoginApi = OneKeyLoginApi()
        @JvmStatic
        fun getInstance() = instance
    }

    /**
     * 初始化并检测环境，检测通过后预取号。
     *
     * @param context 上下文
     * @param secretKey SDK 密钥
     */
    fun init(context: Context, secretKey: String) {
        verifyHelper = UMVerifyHelper.getInstance(context, object : UMTokenResultListener {
            override fun onTokenSuccess(ret: String) {
                try {
                    Log.i("OneKeyLoginApi", "checkEnvAvailable：$ret")
                    val result = UMTokenRet.fromJson(ret)
                    // 返回码为 600024 时预取号
                    if ("600024" == result.code) {
                        prefetchPhoneNumber(5000)
                    }
                } catch (e: Exception) {
                    // A result string that fails to parse is only printed, so no prefetch happens
                    // and envAvailable stays unchanged.
                    e.printStackTrace()
                }
            }

            override fun onTokenFailed(ret: String) {
                envAvailable = false
                Log.e("OneKeyLoginApi", "checkEnvAvailable：$ret")
            }
        })

        // 开启调试日志
        verifyHelper?.setLoggerEnable(true)
        // 设置密钥
        verifyHelper?.setAuthSDKInfo(secretKey)
        // 检测环境
        verifyHelper?.checkEnvAvailable(2)

    }

    /** 预取号，加速拉起授权页。 */
    fun prefetchPhoneNumber(timeout: Int) {
        verifyHelper!!.accelerateLoginPage(timeout, object : UMPreLoginResultListener {
            override fun onTokenSuccess(vendor: String) {
                Log.e("OneKeyLoginApi", "预取号成功: $vendor")
                // The pre-login listener is released after either outcome, so the helper no longer
                // holds this anonymous listener.
                verifyHelper!!.releasePreLoginResultListener()
            }

            override fun onTokenFailed(vendor: String, ret: String) {
                Log.e("OneKeyLoginApi", "预取号失败：, $ret")
                verifyHelper!!.releasePreLoginResultListener()
            }
        })
    }

    /** 释放内部持有的监听和配置。 */
    fun release() {
        verifyHelper?.releasePreLoginResultListener()
        verifyHelper?.setAuthListener(null)
        verifyHelper?.setUIClickListener(null)
        verifyHelper?.removeAuthRegisterViewConfig()
        verifyHelper?.removeAuthRegisterXmlConfig()
    }
}
