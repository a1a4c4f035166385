/*
 * Checks the contest details screen against contests and videos added to the in-process backend:
 * its works list, ranking row and more-works list, sharing, and the record button. That button
 * either opens recording with the contest preset or refuses a user who already has a work in the
 * contest. Each test starts XsActiveDetailsActivity with an activeId extra and polls texts or
 * adapters until the backend's data has loaded; close destroys every activity afterwards.
 */
package com.galvinor.ui.active

import android.Manifest
import android.widget.TextView
import com.alleza.api.UserSession
import com.galvinor.ui.release.XsVideoReleaseActivity
import com.galvinor.ui.video.XsVideoListActivity
import com.qiniu.shortvideo.app.activity.VideoRecordActivity
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast
import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import com.galvinor.host.Backend
import com.galvinor.host.Start
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Contest details and its video list. */
@RunWith(RobolectricTestRunner::class)
class ActiveDetailsTest {
    private val app = Start()

    @After
    fun close() = app.stack.forEach { it.pause().stop().destroy() }

    @Test
    fun detailsShowTheContestItsWorksAndRankingAndOpenAllWorks() {
        val backend = Backend.ensureStarted().galvinor
        // A contest with activeStatus 2; add returns the stored record with its assigned id.
        val active = backend.add("actives", JsonObject().apply { addProperty("name", "夏日赛"); addProperty("activeStatus", 2) })
        val id = active.get("id").asLong
        for ((title, plays) in listOf("甲" to 5, "乙" to 50)) backend.add("videos", JsonObject().apply {
            addProperty("activeId", id); addProperty("videoTitle", title); addProperty("playedNum", plays); addProperty("activeName", "夏日赛"); addProperty("createBy", 77)
            // expectRanking is plays followed by 0元, so the 50-play work gets 500元.
            addProperty("expectRanking", "${plays}0元")
        })
        val intent = Intent(RuntimeEnvironment.getApplication(), XsActiveDetailsActivity::class.java).putExtra("activeId", id)
        app.stack.push(Robolectric.buildActivity(XsActiveDetailsActivity::class.java, intent).setup())
        // Polls up to 100 times at 100 ms until the ranking text appears, a sign that loading has
        // ended.
        for (i in 0 until 100) if ("暂未上榜" !in app.texts()) app.settle(100)
        assertTrue("夏日赛" in app.texts())
        assertTrue("暂未上榜" in app.texts())
        assertEquals(2, (app.find("xs_active_details_rv_works") as RecyclerView).adapter!!.itemCount)
        assertTrue("预估奖金 500元" in app.texts()) // the work's bonus, as the backend sent it
        app.step("tap xs_active_details_rv_top_list") // the top row (most heat) opens its work
        assertEquals(XsVideoListActivity::class.java, app.current()!!.javaClass)
        // The opened list's videoId extra is the backend id of 乙, the work with more plays.
        assertEquals(backend.where("videos") { it.get("videoTitle").asString == "乙" }[0].get("id").asLong, app.current()!!.intent.getLongExtra("videoId", 0))
        app.step("back")
        app.step("tap xs_active_details_tv_more_works")
        assertEquals(XsActiveVideoListActivity::class.java, app.current()!!.javaClass)
        // The full list loads on its own; the poll waits until both works are in its adapter.
        for (i in 0 until 100) if ((app.find("xs_active_video_rl_video") as RecyclerView).adapter!!.itemCount < 2) app.settle(100)
        assertEquals(2, (app.find("xs_active_video_rl_video") as RecyclerView).adapter!!.itemCount)
    }

    @Test
    fun goActiveRecordsForTheContestUnlessJoinedAndShareOpensTheMenu() {
        val backend = Backend.ensureStarted().galvinor
        val id = backend.add("actives", JsonObject().apply { addProperty("name", "秋季赛") }).get("id").asLong
        val intent = Intent(RuntimeEnvironment.getApplication(), XsActiveDetailsActivity::class.java).putExtra("activeId", id)
        app.stack.push(Robolectric.buildActivity(XsActiveDetailsActivity::class.java, intent).setup())
        for (i in 0 until 100) if ("秋季赛" !in app.texts()) app.settle(100)
        app.step("tap xs_active_details_iv_share") // a contest without an image shares too
        app.step("tap 微信")
        // The share tap leaves an onStart and then an onError entry in the shareutil log.
        assertEquals(listOf("onStart", "onError"), ShadowLog.getLogsForTag("shareutil").map { it.msg })
        // Granted so the go-active tap can reach the record screen.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        app.step("tap xs_active_details_tv_go_active")
        app.settle(300)
        val record = app.current() as VideoRecordActivity
        record.startActivity(Intent(record, XsVideoReleaseActivity::class.java).putExtra("videoPath", "/clip.mp4"))
        app.settle(300)
        // The release screen started from the record screen shows the contest's name, carried over
        // from the details screen.
        assertEquals("秋季赛", (app.find("xs_release_tv_active") as TextView).text.toString())
        // Every screen but the details closes before a work by the current user in this contest is
        // added.
        app.stack.forEach { if (it.get() !is XsActiveDetailsActivity) it.get().finish() }
        app.settle(1000)
        backend.add("videos", JsonObject().apply { addProperty("activeId", id); addProperty("createBy", UserSession.userId) })
        app.step("tap xs_active_details_tv_go_active")
        app.settle(300)
        // The user now has a work in the contest, so the tap only toasts and the details stay on
        // top.
        assertEquals("已经参与,选其他比赛吧", ShadowToast.getTextOfLatestToast())
        assertTrue(app.current() is XsActiveDetailsActivity)
    }
}
