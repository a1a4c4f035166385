/*
 * Login-gated click handling: inside a debounce window, a click runs the callback when UserSession
 * reports a logged-in user and opens the login screen otherwise. onActionClick gives each view its
 * own guard, so each view keeps its own timer.
 */
package com.alleza.ktx

import android.util.Log
import android.view.View
import com.blankj.utilcode.util.ActivityUtils
import com.alleza.api.UserSession
import com.alleza.ui.login.XsLoginCodeActivity

/**
 * 防止快速重复点击，未登录时跳转登录页
 */
internal class LoginClickGuard constructor(
    private val intervalMillis: Long = 1000,
    private val onViewCallback: (v: View) -> Unit
) {
    private var lastClickTime = 0L
    fun onClick(v: View) {
        val timeNow = System.currentTimeMillis()
        if (timeNow - lastClickTime > intervalMillis) {
            if (UserSession.isLoggedIn()) {
                Log.e(
                    "LoginOnClick",
                    "login"
                )
                onViewCallback(v)
            } else {
                Log.e(
                    "LoginOnClick",
                    "nologin"
                )
                gotoLogin()
            }
            // The timer resets in both branches, so a tap that opened the login screen also blocks
            // a repeat tap within the interval.
            lastClickTime = timeNow
        }
    }


    fun gotoLogin(){
        ActivityUtils.startActivity(XsLoginCodeActivity::class.java)
    }
}

/**
 * 为 View 设置需要登录的点击事件监听器：未登录时跳转登录页
 */
fun View.onActionClick(interval: Long = 1000L, onClick: (View) -> Unit) {
    setOnClickListener(LoginClickGuard(interval, onClick)::onClick)
}
