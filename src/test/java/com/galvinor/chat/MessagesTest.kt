/*
 * UI tests for the chat tab, the system, interaction and new-fans lists, custom chat messages, and
 * sharing to a user. Each test logs in through the phone-code flow, seeds records into the
 * backend's collections, launches the app and drives it with step commands. It then reads views by
 * id or visible text, polling until the app reflects answers that arrive on other threads. Records
 * for user 0 and records left by other tests stay in the shared backend, so counts are taken
 * relative to a starting read.
 */
package com.galvinor.chat

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import com.alleza.api.UserSession
import com.alleza.repository.UserRepository
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.SPUtils
import com.galvinor.host.Backend
import com.galvinor.host.Start
import com.galvinor.im.message.XsActiveMessageContent
import com.galvinor.im.message.XsCardMessageContent
import com.galvinor.im.message.XsVideoMessageContent
import com.galvinor.repository.XsSysRepository
import com.galvinor.ui.chat.XsChatActivity
import com.galvinor.ui.chat.XsInteractMessageActivity
import com.galvinor.ui.chat.XsSystemMessageActivity
import com.galvinor.ui.main.XsMainActivity
import com.galvinor.ui.me.XsHomePageActivity
import com.galvinor.ui.video.XsVideoListActivity
import com.google.gson.JsonObject
import com.skydoves.sandwich.getOrNull
import io.rong.imkit.IMCenter
import io.rong.imlib.IRongCallback
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message
import io.rong.imlib.model.MessageContent
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The chat tab, the message lists, custom chat messages and sharing to a user. */
@RunWith(RobolectricTestRunner::class)
class MessagesTest {
    private val app = Start()
    private lateinit var backend: Backend

    @Before
    fun setUp() {
        // The same started backend is shared across tests. Clearing the session and setting both
        // settings flags gives every test the same starting state before launch.
        backend = Backend.ensureStarted()
        UserSession.clear()
        SPUtils.getInstance("xs_sp_setting").put("XS_SP_AGREE_PRIVACY", true)
        SPUtils.getInstance("xs_sp_setting").put("XS_SP_SHOW_DEVICE_INFO_DIALOG", true)
    }

    /**
     * Asks for a code, reads back the code the backend last issued for that phone, and registers
     * with it. The session is cleared before saveUserInfo, so after the call it holds only this
     * user. Calling it again with another phone switches the session, which later tests use to act
     * as two users in turn.
     */
    private fun login(phone: String): Long = runBlocking {
        val redisId = UserRepository.getInstance().sendPhoneCode(phone).getOrNull()!!.result.redisId
        val user = UserRepository.getInstance().registerByPhone(phone, backend.lastCode(phone), redisId).getOrNull()!!.result
        UserSession.clear()
        UserRepository.getInstance().saveUserInfo(user)
        UserSession.userId
    }

    /**
     * Numbers stay JSON numbers and everything else is stored as its string. An id passed as a
     * Long can then be compared with asLong on the backend side.
     */
    private fun add(kind: String, vararg pairs: Pair<String, Any>) = backend.galvinor.add(kind, JsonObject().apply {
        pairs.forEach { (k, v) -> if (v is Number) addProperty(k, v) else addProperty(k, v.toString()) }
    })

    /**
     * Returns null when no view with that id is found. This is why expect(null, id) checks that a
     * badge is gone.
     */
    private fun text(id: String) = (app.find(id) as TextView?)?.text?.toString()

    /** Lets the app run until the condition holds or 5 s pass (the backend answers on other threads). */
    private fun until(condition: () -> Boolean): Boolean {
        // 50 polls with 100 ms settles between them give the 5 s limit. A final check runs after
        // the loop.
        repeat(50) { if (condition()) return true else app.settle(100) }
        return condition()
    }

    private fun expect(expected: String?, id: String) {
        // The result of until is ignored, so that on timeout the assert reports the value actually
        // shown.
        until { text(id) == expected }
        assertEquals(expected, text(id))
    }

    /**
     * Returns null unless onError ran before sendMessage returned. The refused message at the
     * UNKNOWN_MESSAGE_TYPE check depends on the error being reported that early.
     */
    private fun send(to: String, content: MessageContent): RongIMClient.ErrorCode? {
        var error: RongIMClient.ErrorCode? = null
        IMCenter.getInstance().sendMessage(Message.obtain(to, Conversation.ConversationType.PRIVATE, content), null, null,
            object : IRongCallback.ISendMessageCallback {
                override fun onAttached(message: Message?) {}
                override fun onSuccess(message: Message?) {}
                override fun onError(message: Message?, errorCode: RongIMClient.ErrorCode?) { error = errorCode }
            })
        return error
    }

    @Test
    fun chatTabShowsTheUnreadCountsOnItsHeaderAndTheTabBadge() {
        val me = login("13900000001")
        // Messages for everyone (userId 0) that other tests left count too.
        val before = runBlocking { XsSysRepository.instance.getUnReadCount() }.getOrNull()!!.result
        add("sysMessages", "userId" to me, "title" to "系统通知一", "content" to "内容一", "dateTime" to 1L)
        add("sysMessages", "userId" to me, "title" to "系统通知二", "content" to "内容二", "dateTime" to 2L)
        add("interactions", "toUserId" to me, "userName" to "小明", "content" to "赞了你的作品", "type" to 1, "isRead" to 0)
        assertTrue(app.launch() is XsMainActivity)
        // The tab badge sums both kinds. For example, a starting read of 4 system and 1
        // interaction, plus the 2 system and 1 interaction added here, expects "8".
        expect("${before.sysNum + before.interactNum + 3}", "xs_main_tab_tv_unread_count")
        app.step("tap xs_main_tab_cl_chat")
        expect("${before.sysNum + 2}", "xs_chat_tv_system_msg_unread")
        expect("${before.interactNum + 1}", "xs_chat_tv_interact_msg_unread")
    }

    @Test
    fun bothMessageListsComeFromTheBackendAndReadingClearsTheirCounts() {
        val me = login("13900000002")
        add("sysMessages", "userId" to me, "title" to "系统通知三", "content" to "内容三", "dateTime" to 3L)
        add("interactions", "toUserId" to me, "userName" to "小红", "content" to "评论了你的作品", "type" to 3, "isRead" to 0)
        app.launch()
        app.step("tap xs_main_tab_cl_chat")
        app.step("tap xs_chat_tv_system_msg")
        assertTrue(app.current() is XsSystemMessageActivity)
        assertTrue(until { app.texts().containsAll(listOf("系统通知三", "内容三")) })
        app.step("back")
        // Opening the system list marks its messages read, so its badge disappears on return.
        expect(null, "xs_chat_tv_system_msg_unread")
        app.step("tap xs_chat_tv_interact_msg")
        assertTrue(app.current() is XsInteractMessageActivity)
        assertTrue(until { app.texts().containsAll(listOf("小红", "评论了你的作品")) })
        app.step("back")
        // With both lists read, the main tab's total badge is gone as well.
        expect(null, "xs_main_tab_tv_unread_count")
    }

    @Test
    fun customMessagesShowInTheirLayoutsAndUnregisteredOnesAreRefused() {
        login("13900000003")
        app.launch()
        // The three registered custom types send without error. An anonymous type with an empty
        // encoding is refused.
        assertEquals(null, send("41", XsCardMessageContent().apply { name = "名片用户"; content = "[名片]"; userId = 41 }))
        assertEquals(null, send("41", XsActiveMessageContent.obtain("[分享赛事]", 5, "a.png")))
        assertEquals(null, send("41", XsVideoMessageContent().apply { content = "[分享视频]"; videoId = 7 }))
        val unknown = object : MessageContent() { override fun encode() = ByteArray(0) }
        assertEquals(RongIMClient.ErrorCode.UNKNOWN_MESSAGE_TYPE, send("41", unknown))
        app.step("tap xs_main_tab_cl_chat")
        // The conversation row is found by its target id text.
        app.step("tap 41")
        assertTrue(app.current() is XsChatActivity)
        assertEquals("名片用户", text("xs_im_user_name"))
        assertTrue(app.find("xs_im_active") is ImageView && app.find("xs_im_video_cover") is ImageView)
        // Index 2 is the third successful send, the video. The test relies on the refused message
        // not being stored in history.
        val video = IMCenter.getInstance().getHistoryMessages(Conversation.ConversationType.PRIVATE, "41")[2].content
        assertEquals(7L, (video as XsVideoMessageContent).videoId)
        app.step("tap xs_im_video_cover") // the cover takes no tap itself: its card's does
        assertEquals(7L, app.current()!!.intent.getLongExtra("videoId", 0))
    }

    @Test
    fun theHeadersNewFansListTheFansAndReadingClearsTheirCount() {
        val me = login("13900000006")
        // The second user follows the first, then the session switches back, so the first user
        // sees exactly one new fan.
        login("13900000007")
        runBlocking { UserRepository.getInstance().setFollowActive(true, me) }
        login("13900000006")
        app.launch()
        app.step("tap xs_main_tab_cl_chat")
        expect("1", "xs_chat_tv_new_fans_unread")
        app.step("tap xs_chat_tv_new_fans")
        // The expected name ends with the follower phone's last four digits.
        assertTrue(until { app.texts().containsAll(listOf("用户0007", "关注了你")) })
        assertTrue(app.find("xs_item_user_follow_time") is TextView)   // a FansDelegate row: the follow time
        app.step("back")
        expect(null, "xs_chat_tv_new_fans_unread")
    }

    @Test
    fun theMePagesShareSendsTheUsersCardWhichOpensTheirPage() {
        login("13900000008")
        // The session ends on the 0009 user, so the Me page shares that user's card with 0008.
        // Tapping the name in the card opens 0009's home page.
        login("13900000009")
        app.launch()
        app.step("tap xs_main_tab_cl_me")
        app.step("tap xs_homepage_iv_share")
        app.step("type xs_share_user_et_content 用户0008")
        app.step("tap xs_share_user_tv_search")
        assertTrue(until { app.texts().contains("用户0008") })
        app.step("tap xs_item_share_user_share")
        app.step("tap xs_main_tab_cl_chat")
        // The conversation is found by the preview text of its last message.
        app.step("tap [分享名片]")
        assertTrue(app.current() is XsChatActivity)
        app.step("tap 用户0009")
        assertTrue(app.current() is XsHomePageActivity)
        assertTrue(until { app.texts().contains("用户0009") })
    }

    @Test
    fun theFeedsShareToAUserSearchesAndSendsTheVideoAsACard() {
        login("13900000004")
        val friend = login("13900000005")
        val video = add("videos", "videoTitle" to "分享的", "fileId" to "http://127.0.0.1/s.mp4").get("id").asLong
        // Opens the video list on a single video by Bundle, without going through the main screen.
        // Settling gives the page time to load it.
        ActivityUtils.startActivity(Bundle().apply { putString("videoListType", "ALONE_VIDEO"); putLong("videoId", video) }, XsVideoListActivity::class.java)
        app.settle(800)
        app.step("tap xs_video_iv_share")
        app.step("tap 站内好友")
        app.settle(300)
        app.step("type xs_share_user_et_content 用户0005")
        app.step("tap xs_share_user_tv_search")
        assertTrue(until { app.texts().contains("用户0005") })
        app.step("tap xs_item_share_user_share")
        val sent = IMCenter.getInstance().getHistoryMessages(Conversation.ConversationType.PRIVATE, friend.toString())
        // The friend's conversation holds exactly one message, the shared video's card. The search
        // list is gone once sharing is done.
        assertEquals(video, (sent.single().content as XsVideoMessageContent).videoId)
        assertFalse(app.texts().contains("用户0005"))
    }
}
