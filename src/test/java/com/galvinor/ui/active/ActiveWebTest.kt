/*
 * Drives the contest web page through its JavaScript bridge under Robolectric and checks which
 * screens each bridge action opens. open() sets up each test the same way: it seeds one banner
 * pointing at url, starts the home page of user 1 and taps that banner, leaving page set to the
 * resulting XsActiveWebActivity. close() tears down every activity left on app.stack. Each test
 * posts actions through send() and lets the app settle. It then checks app.current(), views found
 * by id, or stored messages and files.
 */
package com.galvinor.ui.active

import android.os.Bundle
import com.alleza.net.BaseUrlProvider
import com.alleza.ui.web.XsCommonWebActivity
import com.blankj.utilcode.util.ActivityUtils
import com.galvinor.host.Backend
import com.galvinor.host.Start
import com.galvinor.ui.video.XsVideoListActivity
import android.Manifest
import android.content.Intent
import android.widget.TextView
import com.alleza.api.StoragePaths
import com.alleza.repository.UserRepository
import com.galvinor.api.OssUploader
import com.galvinor.im.message.XsActiveMessageContent
import com.galvinor.repository.XsSysRepository
import com.galvinor.ui.me.XsHomePageActivity
import com.galvinor.ui.release.XsVideoReleaseActivity
import com.google.gson.JsonObject
import com.qiniu.shortvideo.app.activity.VideoRecordActivity
import com.skydoves.sandwich.getOrNull
import io.rong.imkit.IMCenter
import io.rong.imlib.model.Conversation
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.robolectric.RuntimeEnvironment
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The contest H5 page on a host page: its bridge actions open the contest's works and single videos. */
@RunWith(RobolectricTestRunner::class)
class ActiveWebTest {
    /**
     * One driver per test instance; its stack, current(), find(), texts() and step() are what
     * every test reads and acts through.
     */
    private val app = Start()

    /**
     * The page the banner points to; the first test expects the WebView to have loaded exactly
     * this string.
     */
    private val url = BaseUrlProvider.getHostUrl() + "useragreement"
    private lateinit var page: XsActiveWebActivity

    /**
     * Goes through the object the page registered with its WebView under "android", so the page's
     * own bridge code handles the action; the 300 ms settle lets any activity it starts reach the
     * front before the caller reads app.current().
     */
    private fun send(action: String, json: String) {
        (shadowOf(page.agentWeb()!!.webCreator.webView).getJavascriptInterface("android") as XsCommonWebActivity.JsBridge).postMessage(action, json)
        app.settle(300)
    }

    @Before
    fun open() { // a banner of a user page opens its contest page
        val backend = Backend.ensureStarted().galvinor
        // Clearing the store first leaves the banner added next as the only one, so the later tap
        // opens url.
        backend.store("banners").clear()
        backend.add("banners", JsonObject().apply { addProperty("local", 1); addProperty("img", ""); addProperty("url", url) })
        // userId 1 selects whose home page opens; the 500 ms settle lets its banners load before
        // the tap.
        ActivityUtils.startActivity(Bundle().apply { putLong("userId", 1) }, XsHomePageActivity::class.java)
        app.settle(500)
        app.step("tap xs_homepage_banner")
        // The cast throws if the tap opened anything but the contest page, so every test starts on
        // it.
        page = app.current() as XsActiveWebActivity
    }

    @After
    fun close() = app.stack.forEach { it.pause().stop().destroy() }

    @Test
    fun bridgeActionsOpenWorksAndVideos() {
        assertEquals(url, shadowOf(page.agentWeb()!!.webCreator.webView).lastLoadedUrl)

        // allWorks carries activeId and activeName; the asserts below expect both as extras, the
        // id as a Long (7 becomes 7L).
        send("allWorks", "{\"activeId\":7,\"activeName\":\"春季赛\"}")
        val works = app.current()!!
        assertEquals(XsActiveVideoListActivity::class.java, works.javaClass)
        assertEquals(7L, works.intent.getLongExtra("activeId", 0))
        assertEquals("春季赛", works.intent.getStringExtra("activeName"))

        // Both actions get the same JSON and must open a single-video list for videoId 42 marked
        // ALONE_VIDEO; activeId is sent but not checked.
        for (action in listOf("playVideo", "myWords")) {
            send(action, "{\"activeId\":7,\"videoId\":42}")
            val video = app.current()!!
            assertEquals(XsVideoListActivity::class.java, video.javaClass)
            assertEquals(42L, video.intent.getLongExtra("videoId", 0))
            assertEquals("ALONE_VIDEO", video.intent.getStringExtra("videoListType"))
        }
    }

    @Test
    fun gotoPostExplainsThePermissionsThenRecordsForTheContest() {
        // Here the contest id and name sit under activeInfo, not in a flat activeId as in the
        // other actions.
        val post = "{\"activeInfo\":{\"id\":5,\"name\":\"春季赛\"}}"
        send("gotoPost", post)
        // Without the permissions, the first gotoPost shows an explanation text beginning 相机:
        // instead of recording.
        assertTrue(app.texts().any { it.startsWith("相机:") })
        app.step("tap xs_permission_explain_tv_disagree")
        // Declining leaves the contest page in front, so nothing was started.
        assertEquals(page, app.current())
        // With camera, audio and storage granted, the same message goes straight to the recorder.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        send("gotoPost", post)
        val record = app.current() as VideoRecordActivity
        // The release screen is started by hand from the recorder with a clip path; it must still
        // show the contest name from gotoPost, so the contest travels through the recorder.
        record.startActivity(Intent(record, XsVideoReleaseActivity::class.java).putExtra("videoPath", "/clip.mp4"))
        app.settle(300)
        assertEquals("春季赛", (app.find("xs_release_tv_active") as TextView).text.toString())
    }

    @Test
    fun theShareDialogThatTheSystemRestoresCloses() {
        send("share", "{\"imageAliUrl\":\"img/poster.png\",\"activeId\":5,\"backImg\":\"b.png\"}")
        // The in-app friends entry opens a dialog with a search field.
        app.step("tap 站内好友")
        assertTrue(app.find("xs_share_user_et_content") != null)
        // recreate() rebuilds the top activity; the assert after it expects the dialog not to be
        // rebuilt with it.
        app.stack.peek().recreate()   // a configuration change, or the process back from its death
        app.settle(300)
        assertEquals(null, app.find("xs_share_user_et_content"))
    }

    @Test
    fun theShareMenuSavesTheImageFromStorageAndSendsTheContestToAUser() {
        val backend = Backend.ensureStarted()
        val repo = UserRepository.getInstance()
        // Sends a code, reads it back from the backend by phone and registers with it and the
        // redis id; getOrNull()!! fails at once if either call did not succeed.
        fun register(phone: String) = runBlocking {
            val redisId = repo.sendPhoneCode(phone).getOrNull()!!.result.redisId
            repo.registerByPhone(phone, backend.lastCode(phone), redisId).getOrNull()!!.result
        }
        // The first user is the friend to be found by search; the second is saved as the signed-in
        // user who shares.
        val friend = register("13800000961").id
        repo.saveUserInfo(register("13800000962"))
        // The stored key is xianshi/ followed by the imageAliUrl of the share message, so saving
        // the image fetches these bytes.
        backend.oss.objects["xianshi/img/poster.png"] = "poster".toByteArray()
        // The storage client is set up from the system repository's parameters before the save
        // that reads through it.
        OssUploader.initOssClient(runBlocking { XsSysRepository.instance.getOssParams() }.getOrNull()!!.result)
        val share = "{\"imageAliUrl\":\"img/poster.png\",\"activeId\":5,\"backImg\":\"b.png\"}"
        send("share", share)
        app.step("tap 保存图片")
        app.settle(500)
        // Passes if any file in the public image directory holds the poster bytes.
        assertTrue(File(StoragePaths.PUBLIC_IMAGE_DIR).listFiles()!!.any { it.readText() == "poster" })
        OssUploader.ossClient = null
        send("share", share)
        app.step("tap 站内好友")
        // The search text ends with the last four digits of the friend's phone number.
        app.step("type xs_share_user_et_content 用户0961")
        app.step("tap xs_share_user_tv_search")
        app.settle(500)
        app.step("tap xs_item_share_user_share")
        // The last private message to the friend must be a contest message carrying activeId 5
        // from the share JSON.
        val sent = IMCenter.getInstance().getHistoryMessages(Conversation.ConversationType.PRIVATE, friend.toString())
        assertEquals(5L, (sent.last().content as XsActiveMessageContent).activeId)
    }
}
