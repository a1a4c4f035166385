package com.sdk.ad.yuedong.adx.yuedong.request.bean

import android.content.Context
import android.os.Build
import android.webkit.WebSettings
import app.ads.AppContextHolder
import app.ads.DisplayUtils
import com.sdk.ad.yuedong.YDAdSdk

/** The requesting app: yd app id, name, package and version. */
class App(val appid: String?, val name: String?, val bundle: String?, val ver: String?) {
    companion object : DeviceBeanInterface<App> {
        private var app: App? = null

        override fun get(): App {
            if (app == null) update()
            return app!!
        }

        override fun update() {
            val ctx = AppContextHolder.getContext()
            val ver = try {
                ctx.packageManager.getPackageInfo(ctx.packageName, 0).versionName
            } catch (e: Exception) {
                null
            }
            app = App(YDAdSdk.getAppConfig()?.appId, YDAdSdk.getAppConfig()?.appName, ctx.packageName, ver)
        }
    }
}

/** The device: user agent, system, maker, model and screen size. */
class Device(val ua: String?, val os: String, val osv: String?, val make: String?, val model: String?, val w: Int, val h: Int) {
    companion object : DeviceBeanInterface<Device> {
        private var device: Device? = null
        private var userAgent: String? = null

        fun initUserAgent(context: Context) {
            userAgent = try {
                WebSettings.getDefaultUserAgent(context)
            } catch (e: Throwable) {
                System.getProperty("http.agent")
            }
            update()
        }

        override fun get(): Device {
            if (device == null) update()
            return device!!
        }

        override fun update() {
            val ctx = AppContextHolder.getContext()
            device = Device(userAgent, "android", Build.VERSION.RELEASE, Build.MANUFACTURER, Build.MODEL,
                DisplayUtils.getScreenWidth(ctx), DisplayUtils.getScreenHeight(ctx))
        }
    }
}

class User(val id: String?)

/** A splash creative slot; pos 5 is the full screen. */
class Banner(val w: Int, val h: Int) {
    var pos: Int = 0
}

/** A feed creative slot; type lists the accepted creative kinds (1: image). */
class Feed(val w: Int, val h: Int) {
    var type: IntArray? = null
}

/** A reward video slot, for the user to be rewarded. */
class Video(val w: Int, val h: Int) {
    var userid: String? = null
}
