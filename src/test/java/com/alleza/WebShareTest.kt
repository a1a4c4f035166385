/*
 * Opens XsCommonWebActivity on a page the Backend serves, checks the URL its web view loaded, and
 * calls its JS bridge to raise the share dialog. A second test clicks every item of ShareDialog
 * and records the code each item hands to the share listener.
 */
package com.alleza

import android.os.Bundle
import com.alleza.net.BaseUrlProvider
import com.alleza.ui.web.XsCommonWebActivity
import com.alleza.view.ShareDialog
import com.blankj.utilcode.util.ActivityUtils
import com.alleza.R
import com.galvinor.host.Backend
import com.galvinor.host.Start
import java.net.URL
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

/** The web screen on a page of the stand-in host, its JS bridge, and the share menu codes. */
@RunWith(RobolectricTestRunner::class)
class WebShareTest {
    private val app = Start()

    @Test
    fun theWebScreenOpensAHostPageAndItsBridgeSharesIt() {
        Backend.ensureStarted()
        val url = BaseUrlProvider.getHostUrl() + "useragreement"
        ActivityUtils.startActivity(Bundle().apply { putString("url", url) }, XsCommonWebActivity::class.java)
        app.settle(100)
        // The web view is reached through the activity's agentWeb() holder; Robolectric's shadow
        // reports the last URL given to it.
        val webView = (app.current() as XsCommonWebActivity).agentWeb()!!.webCreator.webView
        assertEquals(url, shadowOf(webView).lastLoadedUrl)
        assertTrue(URL(url).readText().contains("用户协议"))
        // The bridge is the object the activity registered under the JS name android. postMessage
        // with share and a JSON title opens the share menu.
        val bridge = shadowOf(webView).getJavascriptInterface("android") as XsCommonWebActivity.JsBridge
        bridge.postMessage("share", "{\"title\":\"用户协议\"}")
        app.settle(100)
        assertTrue(app.texts().contains("微信"))
        app.step("tap 微信")
        assertEquals(listOf("onStart", "onError"), ShadowLog.getLogsForTag("shareutil").map { it.msg })
    }

    @Test
    fun eachShareItemPassesItsCode() {
        app.stack.push(Robolectric.buildActivity(XsCommonWebActivity::class.java).setup())
        val codes = mutableListOf<Int>()
        val dialog = ShareDialog(app.current()!!)
        dialog.setOnShareListener { codes += it }
        dialog.applyShareType(3)
        // findViewById!! fails if an id is missing from the dialog. Each click is expected to add
        // one code.
        listOf(R.id.xs_dialog_share_tv_instation, R.id.xs_dialog_share_tv_wx, R.id.xs_dialog_share_tv_wx_moments,
            R.id.xs_dialog_share_tv_weibo, R.id.xs_dialog_share_tv_qq, R.id.xs_dialog_share_tv_report,
            R.id.xs_dialog_share_iv_download, R.id.xs_dialog_share_iv_report, R.id.xs_dialog_share_iv_feedback,
            R.id.xs_dialog_share_tv_save_img).forEach { dialog.findViewById<android.view.View>(it)!!.performClick() }
        // The ids xs_dialog_share_tv_instation through xs_dialog_share_tv_qq pass 101 to 105 in
        // order. tv_report passes 1, and the three icons and tv_save_img pass 2 to 5.
        assertEquals(listOf(101, 102, 103, 104, 105, 1, 2, 3, 4, 5), codes)
    }
}
