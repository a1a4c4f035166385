/*
 * Turns each sandwich ApiResponse carrying a BaseModle into one of two callbacks, so callers
 * handle only data or an ApiError. Transport errors and exceptions map straight to ApiError. A
 * successful HTTP reply is judged again by the code and success flag inside the body. Two body
 * codes instead raise a blocking dialog whose confirmation broadcasts a logout inside the app.
 */
package com.alleza.net

import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.skydoves.sandwich.ApiResponse
import com.skydoves.sandwich.operators.ApiResponseOperator
import com.alleza.api.ApiConstants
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
) : ApiResponseOperator<BaseModle<T>>() {

    override fun onError(apiResponse: ApiResponse.Failure.Error<BaseModle<T>>) {
        // Code is the HTTP status and the message is the raw error body; string() reads that body
        // once.
        errorCallback?.invoke(
            ApiError(apiResponse.statusCode.code, apiResponse.errorBody?.string() ?: ""),
        )
    }

    override fun onException(apiResponse: ApiResponse.Failure.Exception<BaseModle<T>>) {
        // -1 marks a thrown exception, which has no HTTP status.
        errorCallback?.invoke(
            ApiError(-1, apiResponse.message ?: ""),
        )
    }

    override fun onSuccess(apiResponse: ApiResponse.Success<BaseModle<T>>) {
        if (apiResponse.data.code == ResultCode.SUCCEED.value && apiResponse.data.success) {
            successCallback(apiResponse.data.result)
        } else if (apiResponse.data.code == ResultCode.ERROR_LOGIN_OUT.value || apiResponse.data.code == ResultCode.ERROR_DISABLE.value) {
            // In this branch neither callback runs, and the dialog cannot be dismissed without
            // pressing the OK button.
            CommonDialog(ActivityUtils.getTopActivity())
                .withCancelable(false)
                .withTitle(apiResponse.data.message)
                .withOkButton("确定") {
                    // The top activity is checked again at click time, so no logout is sent while
                    // the code-login screen is already on top.
                    if (ActivityUtils.getTopActivity() !is XsLoginCodeActivity) {
                        LocalBroadcastManager.getInstance(ActivityUtils.getTopActivity().application)
                            .sendBroadcast(Intent(AppUtils.getAppPackageName() + ApiConstants.ACTION_LOGOUT_BROADCAST))
                    }
                }.show()
        } else {
            errorCallback?.invoke(ApiError(apiResponse.data.code, apiResponse.data.message ?: ""))
        }
    }

}
