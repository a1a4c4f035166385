/*
 * Drives the phone-and-code login screen through the Start helper and checks UserSession against
 * the users the Backend keeps. Each test starts from a cleared session with a web activity pushed
 * on the app stack, so a gated tap has a screen to leave from. The private login helper takes the
 * repository path the screen takes (send a code, register with the backend's last code, save the
 * user), so later tests can begin logged in. Expiry is forced on the backend after login, and the
 * next request must end in the dialog and a logout rather than in either callback.
 */
package com.alleza

import android.view.View
import com.alleza.api.UserSession
import com.alleza.ktx.onActionClick
import com.alleza.net.ApiCallback
import com.alleza.repository.UserRepository
import com.alleza.ui.login.XsLoginCodeActivity
import com.alleza.ui.web.XsCommonWebActivity
import com.galvinor.host.Backend
import com.galvinor.host.Start
import com.skydoves.sandwich.getOrNull
import com.skydoves.sandwich.operator
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** Login with phone + SMS code, the session, and the expired-login answer. */
@RunWith(RobolectricTestRunner::class)
class LoginTest {
    private val app = Start()
    private lateinit var backend: Backend

    @Before
    fun setUp() {
        backend = Backend.ensureStarted()
        UserSession.clear()
        app.stack.push(Robolectric.buildActivity(XsCommonWebActivity::class.java).setup())
    }

    /** The toast the step shows; answers from the backend may take a while on a busy machine. */
    private fun toast(step: String): String? {
        // Waits on the toast count rather than a fixed time. Up to 100 settle(100) calls run only
        // while no new toast has appeared, and then the latest text is returned. If the step
        // showed no toast, that text is an older toast or null.
        val before = ShadowToast.shownToastCount()
        app.step(step)
        for (i in 0 until 100) if (ShadowToast.shownToastCount() == before) app.settle(100)
        return ShadowToast.getTextOfLatestToast()
    }

    @Test
    fun aGatedTapOpensLoginAndPhonePlusCodeLogsIn() {
        // The empty action is not what the test expects to run: with the session cleared,
        // onActionClick is expected to send the tap to the login screen instead.
        View(app.current()).apply { onActionClick { } }.performClick()
        app.settle(100)
        assertTrue(app.current() is XsLoginCodeActivity)
        assertEquals("请输入手机号", toast("tap xs_login_tv_get_auth_code"))
        app.step("type xs_login_et_phone 1380000")
        app.step("wait 1000")
        // Seven digits get a format toast that differs from the empty-field toast; eleven digits
        // then get the code-sent toast.
        assertEquals("请输入正确的手机号", toast("tap xs_login_tv_get_auth_code"))
        app.step("type xs_login_et_phone 13800000001")
        app.step("wait 1000")
        assertEquals("验证码已发送", toast("tap xs_login_tv_get_auth_code"))
        val code = backend.lastCode("13800000001")
        // Picks a code sure to differ from the real one: if the backend issued 000000, the wrong
        // code is 111111, and otherwise it is 000000.
        app.step("type xs_login_et_auth_code " + (if (code == "000000") "111111" else "000000"))
        // The agreement box is ticked once and stays ticked for both login attempts.
        app.step("tap xs_login_iv_agreement_checkbox")
        assertEquals("验证码错误", toast("tap xs_login_tv_login"))
        app.step("type xs_login_et_auth_code $code")
        app.step("wait 1000")
        assertEquals("登录成功", toast("tap xs_login_tv_login"))
        assertFalse(app.current() is XsLoginCodeActivity)
        assertTrue(UserSession.isLoggedIn())
        assertEquals("13800000001", UserSession.user?.phone)
        // The saved token must be the one the backend holds for that phone, not just any non-null
        // value.
        assertEquals(backend.byPhone("13800000001").token, UserSession.token)
    }

    /** Logs in through the repository, as the login screen does. */
    private fun login(phone: String) = runBlocking {
        // Each !! fails the test at once if a call returns no body; the redisId from the code
        // request must travel with the code into registerByPhone.
        val redisId = UserRepository.getInstance().sendPhoneCode(phone).getOrNull()!!.result.redisId
        val user = UserRepository.getInstance().registerByPhone(phone, backend.lastCode(phone), redisId).getOrNull()!!.result
        UserRepository.getInstance().saveUserInfo(user)
    }

    @Test
    fun sessionComesFromTheSavedUserAndClears() {
        login("13800000002")
        UserSession.user = null // read again from SP
        assertEquals("13800000002", UserSession.user?.phone)
        assertTrue(UserSession.isLoggedIn())
        // Logging in again with the saved token must return the same user id the session holds.
        val again = runBlocking { UserRepository.getInstance().loginWithToken(UserSession.token!!, null) }
        assertEquals(UserSession.userId, again.getOrNull()!!.result.id)
        UserSession.clear()
        assertFalse(UserSession.isLoggedIn())
        assertEquals(null, UserSession.token)
    }

    @Test
    fun anExpiredLoginShowsTheDialogAndLogsOut() {
        login("13800000003")
        backend.expire("13800000003")
        var called = false
        // Both callbacks set the flag, so the later check that it stays false expects neither the
        // success path nor the error path to run for an expired login.
        runBlocking { UserRepository.getInstance().getUserById(0) }.operator(ApiCallback({ called = true }, { called = true }))
        app.settle(100)
        assertTrue(app.texts().contains("登录已失效，请重新登录"))
        assertFalse(app.texts().contains("取消")) // only 确定: the dialog is left by logging out
        app.step("tap 确定")
        assertFalse(called)
        assertFalse(UserSession.isLoggedIn())
        // Confirming the dialog clears the session and lands on the login screen.
        assertTrue(app.current() is XsLoginCodeActivity)
    }
}
