package com.alleza.net

import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.alleza.bean.BaseModle
import com.alleza.ui.login.XsLoginCodeActivity
import com.alleza.view.CommonDialog

/**
 * 统一处理接口返回结果：成功时回调数据，失败时回调 ApiError；
 * 登录失效或账号被禁用时弹窗提示，确认后发送退出登录广播。
 */
class ApiCallback<T>(
    private val successCallback: (T) -> Unit,
    private val errorCallback: ((ApiError) -> Unit)? = null,
) : e6.a_2<BaseModle<T>>() {

    override fun a(apiResponse: com.skydoves.sandwich.b_2.b_3.a_2<BaseModle<T>>) {
        errorCallback?.invoke(
            ApiError(apiResponse.h().code, apiResponse.d().toString()),
        )
    }

    override fun b(apiResponse: com.skydoves.sandwich.b_2.b_3.b_4<BaseModle<T>>) {
        // This path always reports code -1, and a null message becomes "".
        errorCallback?.invoke(
            ApiError(-1, apiResponse.e() ?: ""),
        )
    }

    override fun c(apiResponse: com.skydoves.sandwich.b_2.c<BaseModle<T>>) {
        // Success needs both the success code and the success flag. If either is missing, the
        // result falls to the branches below.
        if (apiResponse.d().code == ResultCode.SUCCEED.value && apiResponse.d().success) {
            successCallback(apiResponse.d().result)
        } else if (apiResponse.d().code == ResultCode.ERROR_LOGIN_OUT.value || apiResponse.d().code == ResultCode.ERROR_DISABLE.value) {
            // Expired or disabled accounts never reach errorCallback. The user gets a dialog that
            // cannot be dismissed without tapping OK.
            CommonDialog(ActivityUtils.getTopActivity().application)
                .withCancelable(false)
                .withTitle(apiResponse.d().message)
                .withOkButton("确定") {
                    // The top activity is read again when OK is tapped. No logout is sent if the
                    // code-login screen is already showing.
                    if (ActivityUtils.getTopActivity() !is XsLoginCodeActivity) {
                        LocalBroadcastManager.getInstance(ActivityUtils.getTopActivity().application)
                            .sendBroadcast(Intent(AppUtils.getAppPackageName() + "BROADCAST_ACTION_LOGOUT"))
                    }
                }.show()
        } else {
            errorCallback?.invoke(ApiError(apiResponse.d().code, apiResponse.d().message ?: ""))
        }
    }

}
