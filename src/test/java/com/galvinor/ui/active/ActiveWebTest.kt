package com.galvinor.ui.active

import android.os.Bundle
import com.alleza.net.BaseUrlProvider
import com.alleza.ui.web.XsCommonWebActivity
import com.blankj.utilcode.util.ActivityUtils
import com.galvinor.host.Backend
import com.galvinor.host.Start
import com.galvinor.ui.video.XsVideoListActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The contest H5 page on a host page: its bridge actions open the contest's works and single videos. */
@RunWith(RobolectricTestRunner::class)
class ActiveWebTest {
    private val app = Start()

    @Test
    fun bridgeActionsOpenWorksAndVideos() {
        Backend.ensureStarted()
        val url = BaseUrlProvider.getHostUrl() + "useragreement"
        ActivityUtils.startActivity(Bundle().apply { putString("url", url) }, XsActiveWebActivity::class.java)
        app.settle(100)
        val page = app.current() as XsActiveWebActivity
        val webView = page.agentWeb()!!.webCreator.webView
        assertEquals(url, shadowOf(webView).lastLoadedUrl)
        val bridge = shadowOf(webView).getJavascriptInterface("android") as XsCommonWebActivity.JsBridge
        fun send(action: String, json: String) = bridge.postMessage(action, json).also { app.settle(100) }

        send("allWorks", "{\"activeId\":7,\"activeName\":\"春季赛\"}")
        val works = app.current()!!
        assertEquals(XsActiveVideoListActivity::class.java, works.javaClass)
        assertEquals(7L, works.intent.getLongExtra("activeId", 0))
        assertEquals("春季赛", works.intent.getStringExtra("activeName"))

        for (action in listOf("playVideo", "myWords")) {
            send(action, "{\"activeId\":7,\"videoId\":42}")
            val video = app.current()!!
            assertEquals(XsVideoListActivity::class.java, video.javaClass)
            assertEquals(42L, video.intent.getLongExtra("videoId", 0))
            assertEquals("ALONE_VIDEO", video.intent.getStringExtra("videoListType"))
        }
    }
}
