package com.galvinor.api

import androidx.fragment.app.FragmentActivity
import permission.request.PermissionRequestBuilder

/**
 * 运行时权限申请：一次申请一组权限，回调是否全部授予
 */
class PermissionRequester private constructor() {

    fun requestPermissions(activity: FragmentActivity, permissions: Array<String>, callback: (Boolean) -> Unit) {
        PermissionRequestBuilder(activity).buildRequestFor(*permissions)
            .request { allGranted, _, _ -> callback(allGranted) }
    }

    companion object {
        val lazyInstance by lazy { PermissionRequester() }
    }
}
