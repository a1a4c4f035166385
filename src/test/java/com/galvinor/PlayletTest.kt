/*
 * Runs the drama screens through Start against dramas seeded in the Backend's galvinor store. It
 * covers the main tab, XsPlayletActivity's pager and episode chooser, the More dialog and search.
 * setUp seeds two dramas of four episodes each and clears the session and the videos store. The
 * open helper builds an activity from an intent and waits before returning it; watch uses it to
 * open drama 1. Tests that need a user log in first through the repository. Episode 3, the only
 * one seeded with isFree 1, is the one the tests expect to be locked.
 */
package com.galvinor

import android.content.Intent
import com.alleza.api.UserSession
import com.alleza.repository.UserRepository
import com.alleza.ui.web.XsCommonWebActivity
import com.blankj.utilcode.util.SPUtils
import com.galvinor.bean.PlayletEpisodeEntity
import com.galvinor.host.Backend
import com.galvinor.host.Start
import com.galvinor.ui.playlet.XsPlayletActivity
import com.google.gson.JsonParser
import com.skydoves.sandwich.getOrNull
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

/** Dramas: the tab, watching, choosing an episode (locked ones stay locked), More, list and search. */
@RunWith(RobolectricTestRunner::class)
class PlayletTest {
    private val app = Start()
    private lateinit var backend: Backend

    @Before
    fun setUp() {
        backend = Backend.ensureStarted()
        // The emptiness check keeps a later setUp from adding the same two dramas again.
        val dramas = backend.galvinor.store("dramas")
        if (dramas.isEmpty()) for (id in 1..2) backend.galvinor.add("dramas", JsonParser.parseString(
            """{"id":$id,"title":"剧$id","introduction":"简介$id","dicCode":"short_1","isEnd":true,"total":4,"detailList":[
            {"num":1,"isFree":0,"videoUrl":"v$id-1.mp4"},{"num":2,"isFree":0,"videoUrl":"v$id-2.mp4"},
            {"num":3,"isFree":1,"videoUrl":"v$id-3.mp4"},{"num":4,"isFree":0,"videoUrl":"v$id-4.mp4"}]}""").asJsonObject)
        UserSession.clear()
        // A logged-out home feed with videos asks for login, which would cover the tabs.
        backend.galvinor.store("videos").clear()
    }

    private fun login(phone: String) = runBlocking {
        val redisId = UserRepository.getInstance().sendPhoneCode(phone).getOrNull()!!.result.redisId
        val user = UserRepository.getInstance().registerByPhone(phone, backend.lastCode(phone), redisId).getOrNull()!!.result
        UserRepository.getInstance().saveUserInfo(user)
    }

    private fun open(type: Class<*>, intent: Intent): android.app.Activity {
        // setClass fills in the component, so callers pass only extras; the unchecked cast lets
        // any activity class go to Robolectric.buildActivity.
        app.stack.push(Robolectric.buildActivity(type as Class<android.app.Activity>, intent.setClass(RuntimeEnvironment.getApplication(), type)).setup())
        app.settle(500)
        return app.current()!!
    }

    private fun watch(): XsPlayletActivity = open(XsPlayletActivity::class.java, Intent().putExtra("shortId", 1L)) as XsPlayletActivity

    @Test
    fun theTabListsTheDramasAndOpensOne() {
        // Both flags set to true let launch go straight to the main screen, past the privacy and
        // device-info dialogs a first run shows.
        SPUtils.getInstance("xs_sp_setting").put("XS_SP_AGREE_PRIVACY", true)
        SPUtils.getInstance("xs_sp_setting").put("XS_SP_SHOW_DEVICE_INFO_DIALOG", true)
        app.launch()
        app.step("tap xs_main_tab_cl_playlet")
        app.settle(500)
        // 全4集 comes from the seeded total of 4.
        assertTrue(app.texts().containsAll(listOf("剧1", "剧2", "全4集")))
        app.step("tap 剧2")
        app.settle(500)
        assertTrue(app.current() is XsPlayletActivity)
        // The player's URL appears among the screen texts, so v2-1.mp4 shows that drama 2 opened
        // at episode 1.
        assertTrue(app.texts().contains("v2-1.mp4"))
    }

    @Test
    fun watchingPlaysStoresThePositionAndCollects() {
        login("13800000011")
        val screen = watch()
        assertTrue(app.texts().containsAll(listOf("剧1", "第1集", "简介1", "v1-1.mp4")))
        // Pager page 1 is episode 2. Moving there records 1 in the backend history under the key
        // of user id and drama id 1.
        screen.binding.xsPlayletVp2.currentItem = 1
        app.settle(500)
        assertTrue(app.texts().contains("v1-2.mp4"))
        assertEquals(1L, backend.galvinor.history[UserSession.userId.toString() + ":1"])
        app.step("tap xs_playlet_episode_iv_collect")
        app.settle(300)
        // Collecting leaves the mark shortCollect:<user>:<drama> on the backend and switches the
        // label to the collected text.
        assertTrue(backend.galvinor.marks.contains("shortCollect:" + UserSession.userId + ":1"))
        assertTrue(app.texts().contains("已收藏"))
    }

    @Test
    fun choosingAnEpisodePlaysItAndALockedOneAsksToBuyAndStaysLocked() {
        login("13800000012")
        val screen = watch()
        app.step("tap xs_playlet_episode_tv_selete")
        app.step("tap 4")   // digits are the episode's text, not a view id
        // Episode 4 sits at pager index 3, one less than its number.
        assertEquals(3, screen.binding.xsPlayletVp2.currentItem)
        assertTrue(app.texts().contains("v1-4.mp4"))
        app.step("tap xs_playlet_episode_tv_selete")
        app.step("tap 3")
        // Episode 3 is locked, so choosing it shows the purchase prompt instead of moving the
        // pager.
        assertTrue(app.texts().contains("第3集需购买后观看"))
        app.step("tap 购买本集")
        app.settle(300)
        // The payment does not complete, and the pager stays on episode 4 at index 3.
        assertEquals("支付未完成", ShadowToast.getTextOfLatestToast())
        assertEquals(3, screen.binding.xsPlayletVp2.currentItem)
        // Swiping onto it is refused the same way.
        screen.binding.xsPlayletVp2.currentItem = 2
        app.settle(300)
        // Setting index 2 (episode 3) directly is undone, leaving index 3.
        assertEquals(3, screen.binding.xsPlayletVp2.currentItem)
        app.step("tap xs_playlet_episode_tv_selete")
        app.step("tap 1") // also the id that the pager's own list was given
        assertEquals(0, screen.binding.xsPlayletVp2.currentItem)
    }

    @Test
    fun anEpisodeIsLockedOnlyWhenNotFreeAndNotBought() {
        // In the three cases shown, isFree 0 is open, isFree 1 is locked, and isBuy true opens an
        // isFree 1 episode.
        assertFalse(XsPlayletActivity.isLocked(PlayletEpisodeEntity(num = 1, isFree = 0)))
        assertTrue(XsPlayletActivity.isLocked(PlayletEpisodeEntity(num = 1, isFree = 1)))
        assertFalse(XsPlayletActivity.isLocked(PlayletEpisodeEntity(num = 1, isFree = 1, isBuy = true)))
    }

    @Test
    fun moreChangesTheSpeedAndOpensTheReport() {
        val screen = watch()
        app.step("tap xs_playlet_iv_more")
        app.step("tap xs_dialog_playlet_more_iv_speed")
        app.step("tap 1.5x")
        // The chosen speed lands in the screen's speed field and is echoed as a toast.
        assertEquals(1.5f, screen.speed)
        assertEquals("1.5x", ShadowToast.getTextOfLatestToast())
        app.settle(1000) // the more button takes one tap a second
        app.step("tap xs_playlet_iv_more")
        app.step("tap xs_dialog_playlet_more_iv_report")
        assertTrue(app.current() is XsCommonWebActivity)
        // The web screen lists its URL with a (web) prefix, and the report page gets the drama id
        // as shortId.
        assertTrue(app.texts().contains("(web) " + backend.url() + "report?shortId=1"))
    }

    @Test
    fun feedbackReachesTheBackendWithItsText() {
        login("13800000013")
        watch()
        app.step("tap xs_playlet_iv_more")
        app.step("tap xs_dialog_playlet_more_iv_feedback")
        app.step("type xs_dialog_upload_feedback_content 第二集卡顿")
        app.step("tap xs_dialog_upload_feedback")
        app.settle(300)
        // The feedback must reach the reports store with the typed text as reportContent.
        assertTrue(backend.galvinor.where("reports") { it["reportContent"]?.asString == "第二集卡顿" }.isNotEmpty())
        assertEquals("反馈成功", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun theTabsSearchIconFindsDramasAndContests() {
        // The contest's name contains the search text, so the contests tab has a match.
        backend.galvinor.add("actives", JsonParser.parseString("""{"name":"剧2杯"}""").asJsonObject)
        // ARouter inits once per process and keeps that Application; each test has its own.
        Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext")
            .apply { isAccessible = true }.set(null, RuntimeEnvironment.getApplication())
        SPUtils.getInstance("xs_sp_setting").put("XS_SP_AGREE_PRIVACY", true)
        SPUtils.getInstance("xs_sp_setting").put("XS_SP_SHOW_DEVICE_INFO_DIALOG", true)
        app.launch()
        app.step("tap xs_main_tab_cl_playlet")
        app.step("tap xs_playlet_iv_search")
        app.step("type xs_search_et_content 剧2")
        app.step("tap xs_search_tv_search")
        app.step("tap 短剧")
        app.settle(500)
        // 剧2 matches only drama 2's title, so drama 1 must be absent.
        assertTrue(app.texts().contains("剧2"))
        assertFalse(app.texts().contains("剧1"))
        app.step("tap 赛事")
        app.settle(500)
        assertTrue(app.texts().contains("剧2杯"))
    }
}
