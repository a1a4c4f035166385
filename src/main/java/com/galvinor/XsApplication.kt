package com.galvinor

import android.app.Application
import android.content.Context
import com.alleza.api.StoragePaths
import com.blankj.utilcode.util.Utils
import com.dylanc.loadingstateview.LoadingStateView
import com.galvinor.im.XsImRegistry
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import ui.states.EmptyView
import ui.states.ErrorView
import ui.states.LoadingView
import ui.states.ToolbarView
import com.alibaba.android.arouter.facade.template.IRouteGroup
import com.alibaba.android.arouter.launcher.ARouter
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

class XsApplication : Application() {

    companion object {
        lateinit var instance: XsApplication
        lateinit var context: Context

        /** 供 holder.context 形式的调用 */
        val holder get() = this

        fun getAppContext(): Context = context
    }

    /** The WeChat open SDK, for binding a WeChat account (withdrawal page). */
    object wxApiHolder {
        private val api by lazy { WXAPIFactory.createWXAPI(context, null, true) }
        fun api(): IWXAPI = api
    }

    override fun onCreate() {
        super.onCreate()
        instance = this
        context = applicationContext
        Utils.init(this)
        StoragePaths.initPaths(this)
        com.alleza.api.LogoutReceiver.register(this)
        ARouter.init(this)
        // ARouter finds its route index by scanning the APK's dex files, which a JVM host lacks: the groups
        // that arouter-compiler generates (this module's "app", the library's own "arouter") are registered by
        // name, then ARouter's after-init step is run again to fetch its interceptor service from the latter.
        listOf("app", "arouter").forEach {
            ARouter.getInstance().addRouteGroup(Class.forName("com.alibaba.android.arouter.routes.ARouter\$\$Group\$\$$it")
                .getDeclaredConstructor().newInstance() as IRouteGroup)
        }
        Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredMethod("afterInit")
            .apply { isAccessible = true }.invoke(null)
        LoadingStateView.setViewDelegatePool { register(ToolbarView(), LoadingView(), ErrorView(), EmptyView()) }
        app.ads.AdEventReporter2.tracker = XsAdEventReporter(this)
        // A refresh layout ends a load (and shows "no more") only through its footer, which the layouts leave to this default.
        SmartRefreshLayout.setDefaultRefreshFooterCreator { context, _ -> ClassicsFooter(context) }
        com.sdk.ad.AdSdk.setAdConfigReader(app.ads.AdReaderFactory.createConfigReader(this))
        com.sdk.ad.AdSdk.setImageImpl(app.ads.GlideImageLoader.getInstance())
        com.sdk.ad.AdSdk.init(this, null, false)
        XsImRegistry.init()
    }
}
