/*
 * Checks the contest tab of the main activity against the backend's actives store: listing by
 * status, the date-range dialog, paging and contest search. setUp empties the actives and videos
 * stores and adds two contests, one with status 2 that started 30 days ago and one with status 3
 * that started 800 days ago. It then opens the main activity on the contest tab and waits for the
 * older one to show, so each test starts with both loaded.
 */
package com.galvinor.ui.active

import androidx.recyclerview.widget.RecyclerView
import com.galvinor.host.Backend
import com.galvinor.host.Start
import com.galvinor.ui.main.XsMainActivity
import com.galvinor.ui.search.XsSearchActivity
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The contest tab: contests by status from the backend, the date-range filter, an empty range; contest search. */
@RunWith(RobolectricTestRunner::class)
class ActiveTest {
    private val app = Start()
    /**
     * One day in milliseconds, for the startDateTime offsets.
     */
    private val day = 86_400_000L

    @Before
    fun setUp() {
        val backend = Backend.ensureStarted().galvinor
        // Cleared so only the contests added here are listed.
        backend.store("actives").clear()
        backend.store("videos").clear() // a logged-out home feed with videos asks for login

        fun contest(name: String, status: Int, daysAgo: Long) = backend.add("actives", JsonObject().apply {
            addProperty("name", name); addProperty("activeStatus", status)
            addProperty("startDateTime", System.currentTimeMillis() - daysAgo * day)
        })
        contest("春季赛", 2, 30)
        contest("往届赛", 3, 800)
        app.stack.push(Robolectric.buildActivity(XsMainActivity::class.java).setup())
        app.step("tap xs_main_tab_cl_active")
        await { "往届赛" in app.texts() }
    }

    /**
     * Polls up to 100 times with 100 ms settles, then asserts, so a condition never met fails the
     * test.
     */
    private fun await(done: () -> Boolean) {
        for (i in 0 until 100) if (!done()) app.settle(100)
        assertTrue(done())
    }

    @Test
    fun theTabListsContestsAndATapOpensTheContest() {
        assertTrue("春季赛" in app.texts())
        val rows = app.find("xs_active_rv_content") as RecyclerView
        rows.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // The row tap starts the details activity, read back from the application's started
        // intents.
        val opened = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals("com.galvinor.ui.active.XsActiveDetailsActivity", opened.component!!.className)
        assertTrue(opened.getLongExtra("activeId", 0) > 0)
    }

    @Test
    fun anEndBeforeTheStartIsRefusedAndARangeFiltersTheList() {
        app.step("tap xs_active_iv__select_time")
        // With the start and then the end each moved a year back, OK is refused; two year-plus
        // taps on the end then move it forward before confirming.
        app.step("tap 年-")
        app.step("tap xs_dialog_tv_end_time")
        app.step("tap 年-")
        app.step("tap xs_dialog_ok")
        assertEquals("结束时间不能小于开始时间", ShadowToast.getTextOfLatestToast())
        app.step("tap 年+")
        app.step("tap 年+")
        app.step("wait 1000") // a second tap within a second is dropped
        app.step("tap xs_dialog_ok")
        // The 800-day-old contest falls outside the range and goes, while the 30-day-old one
        // stays.
        await { "往届赛" !in app.texts() }
        assertTrue("春季赛" in app.texts())
    }

    @Test
    fun theSearchScreenFindsContestsByName() {
        app.stack.push(Robolectric.buildActivity(XsSearchActivity::class.java).setup())
        app.step("type xs_search_et_content 春")
        app.step("tap xs_search_tv_search")
        app.step("tap 赛事")
        await { "春季赛" in app.texts() }
        assertFalse("往届赛" in app.texts())
    }

    @Test
    fun aListScrolledToItsEndLoadsItsNextPages() {
        // Eleven more contests with status 2, one day old, so that list needs more than one page.
        for (i in 1..11) Backend.ensureStarted().galvinor.add("actives", JsonObject().apply {
            addProperty("name", "加赛$i"); addProperty("activeStatus", 2); addProperty("startDateTime", System.currentTimeMillis() - day)
        })
        app.step("tap 进行中")
        await { "春季赛" in app.texts() }
        app.step("scroll xs_active_rv_content") // past the first page's end: the second loads
        app.step("scroll xs_active_rv_content")
        // The last contest added appears only once a later page has loaded.
        await { "加赛11" in app.texts() }
    }

    @Test
    fun aRangeWithoutContestsShowsTheEmptyState() {
        app.step("tap xs_active_iv__select_time")
        // Start and end are both moved a year ahead, a range no contest falls in.
        app.step("tap 年+")
        app.step("tap xs_dialog_tv_end_time")
        app.step("tap 年+")
        app.step("tap xs_dialog_ok")
        await { "春季赛" !in app.texts() }
        // The list is hidden or absent in the empty state.
        assertFalse(app.find("xs_active_rv_content")?.isShown == true)
    }
}
