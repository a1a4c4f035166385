/*
 * Asks for a set of runtime permissions and reports one Boolean. If every permission is already
 * granted, it reports true at once. Otherwise an explaining dialog comes first: refusing it
 * reports false, and agreeing runs the permission request and reports whether all were granted.
 * One shared instance is created lazily on first use.
 */
package com.galvinor.api

import androidx.fragment.app.FragmentActivity
import com.galvinor.view.PermissionExplainDialog
import com.permissionx.guolindev.PermissionX
import permission.request.PermissionRequestBuilder

/**
 * 运行时权限申请：一次申请一组权限，回调是否全部授予
 */
class PermissionRequester private constructor() {

    /** What the permissions are for is explained first; a refusal there asks nothing. */
    fun requestPermissions(activity: FragmentActivity, permissions: Array<String>, callback: (Boolean) -> Unit) {
        if (permissions.all { PermissionX.isGranted(activity, it) }) return callback(true)
        PermissionExplainDialog(activity).apply {
            this.permissions = permissions.toMutableList()
            setListener { agreed ->
                if (!agreed) callback(false)
                else PermissionRequestBuilder(activity).buildRequestFor(*permissions)
                    .request { allGranted, _, _ -> callback(allGranted) }
            }
        }.showDialog()
    }

    companion object {
        val instance by lazy { PermissionRequester() }
    }
}
