/*
 * Exercises the me tab and the screens reached from it under Robolectric against the in-process
 * Backend: profile edits, teen mode, verification, wallet orders, log off, logout, an expired
 * login, other users' pages with search, and the WeChat bind of the withdrawal page. setUp clears
 * the xs_sp_setting preferences and the session, and points ARouter's stored context at this
 * test's Application. Each test signs in through login and opens screens with open or by tapping
 * through the main activity. It drives them with Start's step commands, then checks the backend's
 * user record, the session, the preferences or the latest toast.
 */
package com.galvinor.me

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.widget.ImageView
import com.alibaba.android.arouter.launcher.ARouter
import com.alleza.api.UserSession
import com.alleza.repository.UserRepository
import com.blankj.utilcode.util.SPUtils
import com.galvinor.api.OssUploader
import com.galvinor.host.Backend
import com.galvinor.host.MeRoutes
import com.galvinor.host.Start
import com.galvinor.host.WeChat
import com.galvinor.ui.me.*
import com.galvinor.repository.XsSysRepository
import com.galvinor.ui.search.XsSearchActivity
import com.galvinor.ui.video.XsVideoListActivity
import com.huicheng.galvinor.wxapi.WXEntryActivity
import com.skydoves.sandwich.getOrNull
import kotlinx.coroutines.runBlocking
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

/** The "me" pages: the tab, settings, profile, teen mode, verification, wallet, log off, user pages, search. */
@RunWith(RobolectricTestRunner::class)
class MeTest {
    /**
     * Start holds the activity stack and the step, settle, find and texts helpers every test uses.
     */
    private val app = Start()
    private val backend = Backend.ensureStarted()
    /**
     * A getter, so each use fetches the preferences instance by its name.
     */
    private val sp get() = SPUtils.getInstance("xs_sp_setting")

    @Before
    fun setUp() {
        // Cleared so flags such as privacy consent or teen mode start unset in every test.
        sp.clear()
        UserSession.clear()
        // ARouter inits once per process and keeps that Application; each test has its own.
        Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext")
            .apply { isAccessible = true }.set(null, RuntimeEnvironment.getApplication())
    }

    /**
     * Sends a phone code, registers with the backend's last code for that phone and the redisId
     * from the send, and saves the user into UserSession. It returns the backend's record, whose
     * fields the tests read after the UI has changed them.
     */
    private fun login(phone: String): Backend.User = runBlocking {
        val repo = UserRepository.getInstance()
        val redisId = repo.sendPhoneCode(phone).getOrNull()!!.result.redisId
        repo.saveUserInfo(repo.registerByPhone(phone, backend.lastCode(phone), redisId).getOrNull()!!.result)
        backend.byPhone(phone)
    }

    /**
     * Only Int and Long extras are handled: any other value fails the cast to Long.
     */
    private fun open(type: Class<out android.app.Activity>, vararg extras: Pair<String, Any>) {
        val intent = Intent(RuntimeEnvironment.getApplication(), type)
        extras.forEach { (k, v) -> if (v is Int) intent.putExtra(k, v) else intent.putExtra(k, v as Long) }
        // The built activity goes onto Start's stack so step and find act on it; the settle lets
        // its first loads finish.
        app.stack.push(Robolectric.buildActivity(type, intent).setup())
        app.settle(500)
    }

    /**
     * Runs a step, settles 500 ms and returns the text of the latest toast, or null if none was
     * shown.
     */
    private fun toast(step: String): String? {
        app.step(step)
        app.settle(500)
        return ShadowToast.getTextOfLatestToast()
    }

    @Test
    fun theMeTabShowsTheSignedInUserAndLeadsToSettings() {
        sp.put("XS_SP_AGREE_PRIVACY", true)
        sp.put("XS_SP_SHOW_DEVICE_INFO_DIALOG", true)
        sp.put("XS_SP_SHOW_TEEN_MODE_DIALOG", true)
        val me = login("13800000011")
        // Three works with falling createTime; only the third has videoRange 1, and after the
        // privacy tab is tapped it is still shown while the first is not.
        listOf("作品一", "作品二", "私密的").forEachIndexed { i, t -> backend.galvinor.add("videos", com.google.gson.JsonObject().apply {
            addProperty("videoTitle", t); addProperty("createBy", me.id); addProperty("createTime", 9000L - i); addProperty("videoRange", if (i == 2) 1 else 3) }) }
        // One like mark per work of this user, so the likes count sums to 3.
        backend.galvinor.where("videos") { it["createBy"].asLong == me.id }.forEach { backend.galvinor.marks.add("like:7:" + it["id"].asLong) }
        app.launch()
        app.step("tap xs_main_tab_cl_me")
        app.settle(500)
        assertTrue(app.texts().containsAll(listOf(me.name, "作品一", "作品二", "私密的")))
        assertEquals("3", (app.find("xs_homepage_tv_like_num") as android.widget.TextView).text.toString()) // 获赞: likes on all the works
        com.blankj.utilcode.util.Utils.init(RuntimeEnvironment.getApplication()) // utilcode's toasts go to the app it was given first
        val toasts = ShadowToast.shownToastCount()
        app.step("tap 作品二") // the works grid opens the list at that video, as the owner's works
        assertTrue(app.current() is XsVideoListActivity)
        // The list opens at index 1, the second work's place in the grid.
        assertEquals(1, (app.find("xs_home_vp2_video") as androidx.viewpager2.widget.ViewPager2).currentItem)
        assertTrue(app.texts().contains("权限设置"))
        app.step("swipe xs_home_vp2_video up")
        assertEquals(toasts, ShadowToast.shownToastCount()) // a works list fetches no more on a page change: no "暂无更多作品"
        app.step("back")
        app.step("tap xs_homepage_first_tab_privacy")
        app.settle(500)
        assertFalse(app.texts().contains("作品一"))
        assertTrue(app.texts().contains("私密的"))
        app.step("tap xs_homepage_iv_more")
        assertTrue(app.current() is XsSettingActivity)
        app.step("tap xs_setting_cl_favour") // ARouter /app/favourSetting
        assertTrue(app.current() is XsFavourSettingActivity)
    }

    @Test
    fun settingsSwitchesAndTeenModeRefuseAWrongPassword() {
        login("13800000012")
        open(XsSettingActivity::class.java)
        // The health switch stores this filter colour in the preferences.
        app.step("tap xs_setting_switch_health_model")
        assertEquals("#33FFB612", sp.getString("xs_sp_filter_color"))
        app.step("tap xs_setting_switch_teen_model")
        assertTrue(app.current() is XsTeenModePasswordActivity)
        // The password is entered twice: a different second entry gives the mismatch toast, and
        // the next two matching entries set the flag and return to settings.
        app.step("type xs_teen_mode_password 1234")
        assertEquals("两次密码不一致", toast("type xs_teen_mode_password 4321"))
        app.step("type xs_teen_mode_password 1234")
        app.step("type xs_teen_mode_password 1234")
        assertTrue(sp.getBoolean("XS_SP_SHOW_TEEN_MODE_OPEN"))
        assertTrue(app.current() is XsSettingActivity)
        // Waits past the one-second window in which a repeated tap is dropped before the switch is
        // tapped again.
        app.step("wait 1100")
        app.step("tap xs_setting_switch_teen_model")
        // Turning teen mode off asks for the password once: a wrong one gives the error toast and
        // the right one clears the flag.
        assertEquals("密码错误", toast("type xs_teen_mode_password 9999"))
        app.step("type xs_teen_mode_password 1234")
        assertFalse(sp.getBoolean("XS_SP_SHOW_TEEN_MODE_OPEN"))
    }

    @Test
    fun theNameIsSavedAndAnEmptyNameRefused() {
        val me = login("13800000013")
        open(XsUserSettingActivity::class.java)
        app.step("tap xs_user_setting_cl_name")
        // A name made only of spaces must be refused.
        app.step("type xs_dialog_edit_name_content   ")
        assertEquals("发送内容不能为空", toast("tap xs_dialog_edit_name_ok"))
        app.step("type xs_dialog_edit_name_content 新名字")
        app.step("wait 1100")
        app.step("tap xs_dialog_edit_name_ok")
        app.settle(500)
        // Both the backend's user and the session hold the new name.
        assertEquals("新名字", me.name)
        assertEquals("新名字", UserSession.user?.name)
        assertTrue(app.texts().contains("新名字"))
        app.step("tap xs_user_setting_cl_birthday") // no birthday yet: the wheels start at today
        // One tap on the year-minus control moves the wheel a year back from today, which the
        // assert below computes.
        app.step("tap 年-")
        app.step("tap xs_dialog_birthday_ok")
        app.settle(500)
        val today = java.util.Calendar.getInstance()
        // Calendar months are zero-based, hence the +1; the expected string has no zero padding.
        assertEquals("${today[java.util.Calendar.YEAR] - 1}-${today[java.util.Calendar.MONTH] + 1}-${today[java.util.Calendar.DAY_OF_MONTH]}", me.birthday)
        app.step("wait 1100")
        // With a birthday already in the session the wheels start at it, so confirming unchanged
        // saves the same date.
        UserSession.user = UserSession.user!!.copy(birthday = "2000-5-6")
        app.step("tap xs_user_setting_cl_birthday")
        app.step("tap xs_dialog_birthday_ok")
        app.settle(500)
        assertEquals("2000-5-6", me.birthday)
    }

    @Test
    fun theAvatarIsPutOnStorageAndShowsOnTheProfileAndTheMePage() {
        sp.put("XS_SP_AGREE_PRIVACY", true)
        sp.put("XS_SP_SHOW_DEVICE_INFO_DIALOG", true)
        sp.put("XS_SP_SHOW_TEEN_MODE_DIALOG", true)
        val me = login("13800000014")
        app.launch()   // the main screen starts the OSS client
        open(XsUserSettingActivity::class.java)
        // The head-portrait tap sends an intent out of the app; its result is fed back below.
        app.step("tap xs_user_setting_cl_head_portrait")
        val picked = java.io.File(app.current()!!.cacheDir, "picked.png")
        // An 8x8 solid red PNG; image type 1 is BufferedImage.TYPE_INT_RGB.
        javax.imageio.ImageIO.write(java.awt.image.BufferedImage(8, 8, 1).apply { graphics.apply { color = java.awt.Color.RED; fillRect(0, 0, 8, 8) } }, "png", picked)
        // receiveResult answers the last intent the app sent out with RESULT_OK and the picked
        // file's Uri.
        org.robolectric.Shadows.shadowOf(app.current()).receiveResult(app.outside.last(), android.app.Activity.RESULT_OK, Intent().setData(android.net.Uri.fromFile(picked)))
        fun shown(id: String): Int? {   // the avatar's colour, once Glide has loaded it from storage
            val colour = { ((app.find(id) as ImageView).drawable as? BitmapDrawable)?.bitmap?.getPixel(1, 1) }
            // Polls up to 50 times at 100 ms while the pixel is not yet red.
            repeat(50) { if (colour() != Color.RED) app.settle(100) }
            return colour()
        }
        assertEquals(Color.RED, shown("xs_user_setting_iv_head_portrait"))
        // The object under the fixed prefix and the user's photoImg holds the picked file's bytes.
        assertArrayEquals(picked.readBytes(), backend.oss.objects["xianshi/" + me.photoImg])
        app.step("back")
        app.step("tap xs_main_tab_cl_me")
        assertEquals(Color.RED, shown("xs_homepage_iv_head_portrait"))
    }

    @Test
    fun verificationSavesTheIdCard() {
        val me = login("13800000014")
        open(XsVerifyActivity::class.java)
        app.step("type xs_verify_et_name 张三")
        app.step("type xs_verify_et_idcard 11010119900101123X")
        app.step("tap xs_verify_iv_agreement")
        app.step("tap xs_verify_tv_ok")
        app.settle(500)
        // The backend stores the id card, and the session's releaseName takes the entered name.
        assertEquals("11010119900101123X", me.idCard)
        assertEquals("张三", UserSession.user?.releaseName)
    }

    @Test
    fun aTopUpStaysUnpaidAndPaidOrdersAreListed() {
        val me = login("13800000015")
        open(XsMyWalletActivity::class.java)
        app.step("tap xs_wallet_tv_pay")
        assertTrue(app.current() is XsCoinPayActivity)
        app.settle(500)
        app.step("tap xs_pay_tv_pay")
        // Choosing this pay option and confirming leaves the payment unfinished, which the toast
        // reports.
        app.step("tap xs_dialog_select_pay_cl_zfb")
        assertEquals("支付未完成", toast("tap xs_dialog_select_pay_tv_confirm"))
        // The newest order of this user stays unpaid until markPaid sets it on the backend.
        val order = MeRoutes.orders.last { it.userId == me.id }
        assertFalse(order.paid)
        MeRoutes.markPaid(backend, order.id)
        open(XsTransactionDetailActivity::class.java)
        // After markPaid the transaction list shows the order's number.
        assertTrue(app.texts().contains("订单号：${order.id}"))
    }

    @Test
    fun logOffRemovesTheAccountAndEndsTheSession() {
        val me = login("13800000016")
        open(XslogoffActivity::class.java)
        // Confirming before the consent icon is tapped is refused with a toast.
        assertEquals("请先同意注销协议", toast("tap xs_logoff_tv_confirm"))
        app.step("tap xs_logoff_iv_consent")
        // The wait keeps the second confirm tap from being dropped as too quick after the first.
        app.step("wait 1100")
        app.step("tap xs_logoff_tv_confirm")
        app.step("tap xs_logoff_verify_get_code")
        // The code is the one the backend last issued for the user's phone.
        app.step("type xslogoff_verify_code " + backend.lastCode(me.phone))
        app.step("tap xs_logoff_tv_confirm")
        app.settle(500)
        // The backend no longer holds the user, and the session is logged out.
        assertNull(backend.users[me.id])
        assertFalse(UserSession.isLoggedIn())
    }

    @Test
    fun aLogoutLeavesNoUserOnTheSettingsAndMainScreens() {
        sp.put("XS_SP_SHOW_TEEN_MODE_DIALOG", true)
        val me = login("13800000019")
        // A system message for the user makes the unread badge appear on the main tab.
        backend.galvinor.add("sysMessages", com.google.gson.JsonObject().apply { addProperty("userId", me.id) })
        open(com.galvinor.ui.main.XsMainActivity::class.java)
        assertNotNull(app.find("xs_main_tab_tv_unread_count")) // the badge
        app.step("tap xs_main_tab_cl_me")
        app.settle(500)
        assertTrue(app.texts().contains(me.name))
        app.step("tap xs_homepage_iv_more")
        assertTrue(app.texts().contains(me.phone))
        app.step("tap xs_setting_tv_logout")
        app.step("tap 确定")
        assertTrue(app.current() is com.alleza.ui.login.XsLoginCodeActivity)
        // LocalBroadcastManager outlives a test: each earlier test's app left a logout receiver, each opening login
        while (app.current() is com.alleza.ui.login.XsLoginCodeActivity) app.step("back")
        // Once every login screen is closed, settings is on top again, now without the phone.
        assertTrue(app.current() is XsSettingActivity)
        assertFalse(app.texts().contains(me.phone))
        app.step("back")
        assertFalse(app.texts().contains(me.name))
        // The badge view is gone, so find returns null.
        assertNull(app.find("xs_main_tab_tv_unread_count"))
    }

    @Test
    fun theProfileKeepsNoUserAfterAnExpiredLogin() {
        val me = login("13800000020")
        open(XsUserSettingActivity::class.java)
        assertTrue(app.texts().contains(me.name))
        // After expire, the name save is the first request the profile makes.
        backend.expire(me.phone)
        app.step("tap xs_user_setting_cl_name")
        app.step("tap xs_dialog_edit_name_ok")
        app.step("tap 确定")
        while (app.current() is com.alleza.ui.login.XsLoginCodeActivity) app.step("back")
        // Back past every login screen, the profile is on top and no longer shows the old name.
        assertTrue(app.current() is XsUserSettingActivity)
        assertFalse(app.texts().contains(me.name))
    }

    @Test
    fun aUserPageFollowsAndSearchFindsUsers() {
        // Two logins in a row: the session ends with me, who then follows other.
        val other = login("13800000017")
        val me = login("13800000018")
        // userId is a Long, so open puts it as a Long extra.
        open(XsHomePageActivity::class.java, "userId" to other.id)
        assertTrue(app.texts().contains(other.name))
        app.step("tap xs_homepage_tv_follow1")
        app.settle(500)
        assertTrue(app.texts().contains("已关注"))
        // The fans list of the followed user now holds me.
        app.step("tap xs_homepage_tv_fans")
        assertTrue(app.current() is XsUserListActivity)
        assertTrue(app.texts().contains(me.name))
        // The search screen opens through its ARouter path, which relies on the context setUp gave
        // ARouter.
        ARouter.getInstance().build("/app/search").navigation()
        app.settle(300)
        assertTrue(app.current() is XsSearchActivity)
        app.step("type xs_search_et_content " + other.name)
        app.step("tap xs_search_tv_search")
        app.settle(500)
        assertTrue(app.texts().contains("岘视号：${other.xsId}"))
    }

    @Test
    fun theWithdrawalPageBindsWeChatWithTheCodeOfWeChatsReply() {
        val me = login("13800000019")
        open(XsActiveForGetMoneyWebActivity::class.java)
        // Before the wechat step the js call only toasts.
        assertEquals("请安装微信", toast("js weCahtAuthorization {}"))
        app.step("wechat")
        // The same js call, sent again after the wechat step, leads on to the reply handled below.
        app.step("js weCahtAuthorization {}")
        // WeChat's reply goes to <application id>.wxapi.WXEntryActivity: started here by its class
        app.stack.push(Robolectric.buildActivity(WXEntryActivity::class.java, WeChat.reply(app.outside, "0421")).setup())
        repeat(30) { if (ShadowToast.getTextOfLatestToast() != "绑定成功") app.settle(100) } // the app's answer after the backend's
        // The backend binds an openid built from the reply's code.
        assertEquals("wx-0421", me.wxOpenid)
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast())
    }
}
