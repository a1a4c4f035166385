/*
 * Ends the session on the app's local logout broadcast, whose action is the package name plus
 * ApiConstants.ACTION_LOGOUT_BROADCAST: each broadcast clears UserSession, then opens the code
 * login screen.
 */
package com.alleza.api

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.alleza.ui.login.XsLoginCodeActivity
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils

/**
 * 退出登录广播（包名 + BROADCAST_ACTION_LOGOUT）的接收者：清除会话并打开登录页
 */
class LogoutReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        UserSession.clear()
        ActivityUtils.startActivity(XsLoginCodeActivity::class.java)
    }

    /**
     * Each register call adds a new receiver instance, so calling it twice runs onReceive twice
     * per broadcast.
     */
    companion object {
        /** 在应用启动时注册一次 */
        fun register(context: Context) = LocalBroadcastManager.getInstance(context).registerReceiver(
            LogoutReceiver(),
            IntentFilter(AppUtils.getAppPackageName() + ApiConstants.ACTION_LOGOUT_BROADCAST),
        )
    }
}
