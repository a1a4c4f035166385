package com.galvinor.ui.active

import androidx.recyclerview.widget.RecyclerView
import com.alleza.ui.web.XsCommonWebActivity
import com.galvinor.host.Backend
import com.galvinor.host.Start
import com.google.gson.JsonObject
import com.youth.banner.Banner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** All contests: the screen's banners and contests by status; a status without contests shows the empty state. */
@RunWith(RobolectricTestRunner::class)
class AllActiveTest {
    private val app = Start()

    private fun await(done: () -> Boolean) {
        for (i in 0 until 100) if (!done()) app.settle(100)
        assertTrue(done())
    }

    @Test
    fun theScreenListsContestsAndBannersAndOpensThem() {
        val backend = Backend.ensureStarted().galvinor
        listOf("actives", "banners").forEach { backend.store(it).clear() }
        for ((name, status) in listOf("春季赛" to 2, "往届赛" to 3)) backend.add("actives", JsonObject().apply {
            addProperty("name", name); addProperty("activeStatus", status)
        })
        backend.add("banners", JsonObject().apply { addProperty("local", 1); addProperty("url", "http://127.0.0.1/b") })
        backend.add("banners", JsonObject().apply { addProperty("local", 2) })
        app.stack.push(Robolectric.buildActivity(XsAllActiveActivity::class.java).setup())
        await { "往届赛" in app.texts() }
        assertTrue("春季赛" in app.texts())
        val banner = app.find("xs_all_active_banner") as Banner<*, *>
        assertEquals(1, banner.adapter.realCount)
        banner.adapter.viewHolder.itemView.performClick()
        app.settle(300)
        assertEquals("http://127.0.0.1/b", app.current()!!.intent.getStringExtra("url"))
        assertTrue(app.current() is XsCommonWebActivity)
        app.step("back")
        (app.find("xs_all_active_list_rv_list") as RecyclerView).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        app.settle(300)
        assertTrue(app.current() is XsActiveDetailsActivity)
        app.step("back")
        app.step("tap 预热中")
        await { "春季赛" !in app.texts() }
        assertFalse(app.find("xs_all_active_list_rv_list")?.isShown == true)
    }
}
