package com.galvinor

import android.app.Application
import android.content.Context
import com.alleza.api.StoragePaths
import com.blankj.utilcode.util.Utils
import com.dylanc.loadingstateview.LoadingStateView
import com.galvinor.im.XsImRegistry
import ui.states.EmptyView
import ui.states.ErrorView
import ui.states.LoadingView
import ui.states.ToolbarView

class XsApplication : Application() {

    companion object {
        lateinit var instance: XsApplication
        lateinit var context: Context

        /** 供 holder.context 形式的调用 */
        val holder get() = this

        fun getAppContext(): Context = context
    }

    override fun onCreate() {
        super.onCreate()
        instance = this
        context = applicationContext
        Utils.init(this)
        StoragePaths.initPaths(this)
        com.alleza.api.LogoutReceiver.register(this)
        LoadingStateView.setViewDelegatePool { register(ToolbarView(), LoadingView(), ErrorView(), EmptyView()) }
        XsImRegistry.init()
    }
}
