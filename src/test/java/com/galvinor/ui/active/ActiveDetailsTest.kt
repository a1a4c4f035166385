package com.galvinor.ui.active

import android.app.Activity
import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import com.galvinor.host.Backend
import com.galvinor.host.Start
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assume.assumeTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Contest details and its video list. These screens join the build with the home page [me] and the
 * video list [video] (their works rows open them); until then the test has nothing to run.
 */
@RunWith(RobolectricTestRunner::class)
class ActiveDetailsTest {
    private val app = Start()

    @Suppress("UNCHECKED_CAST")
    private fun screen(name: String) = runCatching { Class.forName("com.galvinor.ui.active.$name") as Class<Activity> }.getOrNull()

    @Test
    fun detailsShowTheContestItsWorksAndRankingAndOpenAllWorks() {
        val details = screen("XsActiveDetailsActivity")
        assumeTrue(details != null)
        val backend = Backend.ensureStarted().galvinor
        val active = backend.add("actives", JsonObject().apply { addProperty("name", "夏日赛"); addProperty("activeStatus", 2) })
        val id = active.get("id").asLong
        for ((title, plays) in listOf("甲" to 5, "乙" to 50)) backend.add("videos", JsonObject().apply {
            addProperty("activeId", id); addProperty("videoTitle", title); addProperty("playedNum", plays); addProperty("activeName", "夏日赛"); addProperty("createBy", 77)
        })
        val intent = Intent(RuntimeEnvironment.getApplication(), details).putExtra("activeId", id)
        app.stack.push(Robolectric.buildActivity(details!!, intent).setup())
        for (i in 0 until 100) if ("暂未上榜" !in app.texts()) app.settle(100)
        assertTrue("夏日赛" in app.texts())
        assertTrue("暂未上榜" in app.texts())
        assertEquals(2, (app.find("xs_active_details_rv_works") as RecyclerView).adapter!!.itemCount)
        app.step("tap xs_active_details_tv_more_works")
        assertEquals(screen("XsActiveVideoListActivity"), app.current()!!.javaClass)
        for (i in 0 until 100) if ((app.find("xs_active_video_rl_video") as RecyclerView).adapter!!.itemCount < 2) app.settle(100)
        assertEquals(2, (app.find("xs_active_video_rl_video") as RecyclerView).adapter!!.itemCount)
    }
}
