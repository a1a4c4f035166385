/*
 * Exercises the video feed on the main screen, XsVideoListActivity, the comment sheet, the share
 * menu and the feed's popups against data written straight into the Backend's galvinor store.
 * setUp clears the session, the videos, comments and dicts stores, the marks and the settings;
 * tearDown destroys every activity left on the app stack. Helpers add videos and comments to the
 * store, log in through the repository, open the list screen with extras, and read the pager: its
 * item ids and the URL text inside the current page's video view. Most tests seed data before
 * opening the screen.
 */
package com.galvinor

import android.net.Uri
import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.viewpager2.widget.ViewPager2
import com.alleza.api.StoragePaths
import com.alleza.api.UserSession
import com.alleza.ui.web.XsCommonWebActivity
import com.alleza.repository.UserRepository
import com.blankj.utilcode.util.SPUtils
import com.galvinor.api.OssUploader
import com.galvinor.bean.VideoEntity
import com.galvinor.bean.VideoShareEntity
import com.galvinor.bean.event.LikeChangeStateEvent
import com.galvinor.host.Backend
import com.galvinor.host.Start
import com.galvinor.repository.XsSysRepository
import com.galvinor.ui.main.XsMainActivity
import com.galvinor.ui.search.XsSearchActivity
import com.galvinor.ui.video.XsVideoChoiceFragment
import com.galvinor.ui.video.XsVideoClassFragment
import com.galvinor.ui.video.XsVideoListActivity
import com.galvinor.ui.video.XsVideoListFragment
import com.galvinor.utils.VideoShareCache
import com.google.gson.JsonObject
import com.skydoves.sandwich.getOrNull
import com.tencent.rtmp.ui.TXCloudVideoView
import kotlinx.coroutines.runBlocking
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration

/** The video feed, the video list screen, playing, likes/follows/shares, comments and the feed popups. */
@RunWith(RobolectricTestRunner::class)
class VideoTest {
    private val app = Start()
    private lateinit var backend: Backend
    /**
     * The getter reads backend on each use, so it works only after setUp has assigned it.
     */
    private val store get() = backend.galvinor

    @Before
    fun setUp() {
        backend = Backend.ensureStarted()
        UserSession.clear()
        // Clearing these stores lets each test count videos and comments from zero; stores such as
        // reports and the users map are not cleared here.
        listOf("videos", "comments", "dicts").forEach { store.store(it).clear() }
        store.marks.clear()
        // Clearing the settings resets the privacy and device-info flags and the filter colour, so
        // the main screen starts as on a first run.
        SPUtils.getInstance("xs_sp_setting").clear()
    }

    /** Utilcode's static activity list would hand later tests these activities (its toasts go there). */
    @After
    fun tearDown() {
        // Pause and stop are tried inside runCatching, and destroy runs afterwards whether they
        // threw or not. Activities that are already destroyed are only popped.
        while (app.stack.isNotEmpty()) app.stack.pop().let { if (!it.get().isDestroyed) runCatching { it.pause().stop() }.also { _ -> it.destroy() } }
    }

    private fun login(phone: String): Long = runBlocking {
        val redisId = UserRepository.getInstance().sendPhoneCode(phone).getOrNull()!!.result.redisId
        val user = UserRepository.getInstance().registerByPhone(phone, backend.lastCode(phone), redisId).getOrNull()!!.result
        UserRepository.getInstance().saveUserInfo(user)
        // Returns the id the backend gave the new user, for use as createBy or in mark keys.
        user.id
    }

    /**
     * fileId is a loopback URL built from the title, which shownUrl later reads back. createTime
     * is 100000 minus the number of videos already stored, so the first video added gets 100000
     * and the next 99999; the feed test expects the first one added on top. setup runs last and
     * can override any field, such as the id 77 or a storage key as fileId.
     */
    private fun video(title: String, by: Long = 0, setup: JsonObject.() -> Unit = {}): Long = store.add("videos", JsonObject().apply {
        addProperty("videoTitle", title)
        addProperty("fileId", "http://127.0.0.1/$title.mp4")
        addProperty("createBy", by)
        addProperty("createTime", 100000L - store.store("videos").size)
        setup()
    }).get("id").asLong

    /**
     * replyId is 0 for a top-level comment and the parent's id for a reply. The stored id is
     * returned.
     */
    private fun comment(videoId: Long, by: Long, text: String, replyId: Long = 0) = store.add("comments", JsonObject().apply {
        addProperty("videoId", videoId)
        addProperty("createBy", by)
        addProperty("commentaryContent", text)
        addProperty("replyId", replyId)
    }).get("id").asLong

    /**
     * On the list screen this is the screen's own fragment; on the main screen it is the home
     * tab's recommend fragment, and !! fails if that fragment is absent.
     */
    private fun fragment() = app.current()!!.let { a -> (a as? XsVideoListActivity)?.fragment ?: home().recommend!! }
    private fun home() = (app.current() as XsMainActivity).supportFragmentManager.fragments.first() as XsVideoClassFragment
    /**
     * Item ids of a list fragment's pager adapter, in pager order; the tests compare them with the
     * ids that video returned.
     */
    private fun ids(list: Fragment?) = (list as XsVideoListFragment).binding.vp2Video.adapter!!.let { a -> (0 until a.itemCount).map { a.getItemId(it) } }

    private fun pager() = fragment().binding.vp2Video
    /**
     * ViewPager2 tags each page's fragment f plus its item id, which is how the current page is
     * found. The first child of its video view is a text view showing the URL being played.
     */
    private fun shownUrl() = fragment().childFragmentManager.findFragmentByTag("f" + pager().adapter!!.getItemId(pager().currentItem))!!
        .requireView().findViewById<TXCloudVideoView>(R.id.xs_video_view).let { (it.getChildAt(0) as TextView).text.toString() }

    private fun openList(vararg extras: Pair<String, Any>) {
        val intent = android.content.Intent(RuntimeEnvironment.getApplication(), XsVideoListActivity::class.java)
        // Long values go in as long extras and everything else as its string, so videoId and
        // userId arrive as longs and the list types as strings.
        extras.forEach { (k, v) -> if (v is Long) intent.putExtra(k, v) else intent.putExtra(k, v.toString()) }
        app.stack.push(Robolectric.buildActivity(XsVideoListActivity::class.java, intent).setup())
        app.settle(800)
    }

    @Test
    fun theHomeTabShowsTheFeedPlaysItsPageAndLoadsTheNextPageNearTheEnd() {
        login("13900000001")
        (1..12).forEach { video("v$it") }
        app.stack.push(Robolectric.buildActivity(XsMainActivity::class.java).setup())
        app.settle(800)
        // Twelve videos are seeded, but the first load shows ten.
        assertEquals(10, pager().adapter!!.itemCount)
        assertEquals("http://127.0.0.1/v1.mp4", shownUrl())
        // Five swipes reach index 5 (v6), near the end of the first ten, and the next page then
        // loads, giving all twelve.
        repeat(5) { app.step("swipe xs_home_vp2_video up") }
        app.settle(500)
        assertEquals(12, pager().adapter!!.itemCount)
        assertEquals("http://127.0.0.1/v6.mp4", shownUrl())
        // Showing v6 counts one play on it in the backend.
        assertEquals(1L, store.store("videos").values.first { it.get("videoTitle").asString == "v6" }.get("playedNum").asLong)
        // the page left behind has paused its player
        val first = fragment().childFragmentManager.findFragmentByTag("f" + fragment().let { 1L })
        // A page the pager has already dropped gives null, which also passes.
        assertTrue(first == null || !first.isResumed)
    }

    @Test
    fun aFailedLoadShowsTheErrorAndRetriesWhenTheCountdownEnds() {
        // No video 77 exists yet, so the load fails with the network toast and shows the reload
        // button.
        openList("videoListType" to "ALONE_VIDEO", "videoId" to 77L)
        assertEquals("网络不给力，我们在努力加载！", ShadowToast.getTextOfLatestToast())
        assertTrue(app.find("btn_reload").isShown)
        video("later") { addProperty("id", 77L) }
        // Sixteen seconds of main-looper time let the retry countdown run out, and the retry then
        // finds the video added with id 77.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(16))
        app.settle(800)
        assertEquals(1, pager().adapter!!.itemCount)
        assertEquals("http://127.0.0.1/later.mp4", shownUrl())
    }

    @Test
    fun anEmptyFollowListShowsItsEmptyStateWhoseButtonGoesToRecommend() {
        login("13900000002")
        video("not followed")
        app.stack.push(Robolectric.buildActivity(XsMainActivity::class.java).setup())
        app.settle(800)
        app.step("tap 关注")
        // The only video is by nobody this user follows, so the follow tab shows its empty state.
        assertTrue(app.find("cl_empty_follow").isShown)
        app.step("tap cl_empty_follow")
        // The empty-state button switches the home pager to index 1.
        assertEquals(1, home().requireView().findViewById<ViewPager2>(R.id.xs_video_class_vp2_video_list).currentItem)
    }

    @Test
    fun theHomeTabListsFollowedAuthorsVideosAndChoiceVideosByLabel() {
        val author = Backend.User().apply { id = 952; name = "作者" }
        backend.users[author.id] = author
        login("13900000007")
        // Following author 952 before the screen opens makes their video the only one on the
        // follow tab.
        runBlocking { UserRepository.getInstance().setFollowActive(true, author.id) }
        val followed = video("followed", author.id) { addProperty("videoLabel", "dance") }
        val other = video("other") { addProperty("videoLabel", "food") }
        // The label tabs come from dicts rows under parentCode video_type. Each dicCode matches a
        // videoLabel, and each dicValue is the tab text tapped below.
        listOf("dance" to "舞蹈", "food" to "美食", "travel" to "旅行").forEach { (code, value) ->
            store.add("dicts", JsonObject().apply { addProperty("parentCode", "video_type"); addProperty("dicCode", code); addProperty("dicValue", value) })
        }
        app.stack.push(Robolectric.buildActivity(XsMainActivity::class.java).setup())
        app.settle(800)
        app.step("tap 关注")
        // The home pager's pages are found by their f-prefixed tags: f0 holds the follow list and
        // f2 the choice tab.
        assertEquals(listOf(followed), ids(home().childFragmentManager.findFragmentByTag("f0")))
        app.step("tap 精选")
        val choice = (home().childFragmentManager.findFragmentByTag("f2") as XsVideoChoiceFragment).childFragmentManager
        // The choice tab opens on its first label, dance, whose only video is the followed one.
        assertEquals(listOf(followed), ids(choice.findFragmentById(R.id.xs_video_choice_fl_container)))
        app.step("tap 美食")
        assertEquals(listOf(other), ids(choice.findFragmentById(R.id.xs_video_choice_fl_container)))
        app.step("wait 1100")
        app.step("tap 旅行") // no videos: 美食's page goes
        assertFalse("other" in app.texts())
        app.step("wait 1100")
        app.step("tap 美食")
        assertTrue("other" in app.texts())
    }

    @Test
    fun theListScreenShowsOneVideoOrTheSharedListAndHandsTheListBackOnBack() {
        login("13900000006")
        // Of the three videos s1 to s3, the single-video list for the second must hold one page,
        // s2.
        val ids = (1..3).map { video("s$it") }
        openList("videoListType" to "ALONE_VIDEO", "videoId" to ids[1])
        assertEquals(1, pager().adapter!!.itemCount)
        assertEquals("http://127.0.0.1/s2.mp4", shownUrl())
        // The shared list is put in VideoShareCache under works, so the list screen finds it
        // through homepageShareKey and opens at position 2 of its 3 items.
        val shared = MutableLiveData(VideoShareEntity(1, ids.map { id -> VideoEntity().apply { this.id = id; fileId = "http://127.0.0.1/s$id.mp4" } }, 3, true, 2))
        VideoShareCache.putLiveData("works", shared)
        openList("homepageShareKey" to "works", "userId" to 5L)
        assertEquals(3, pager().adapter!!.itemCount)
        assertEquals(2, pager().currentItem)
        app.step("back")
        // Going back writes the list state into the same LiveData: isExternalList reads false, the
        // position is 2 and the ids keep their order.
        assertFalse(shared.value!!.isExternalList)
        assertEquals(2, shared.value!!.position)
        assertEquals(ids, shared.value!!.videoList.map { it.id })
    }

    /**
     * Collects every LikeChangeStateEvent that EventBus delivers while it is registered.
     */
    class Events {
        val likes = mutableListOf<LikeChangeStateEvent>()

        @Subscribe
        fun on(event: LikeChangeStateEvent) {
            likes.add(event)
        }
    }

    @Test
    fun likeCollectFollowAndShareReachTheBackendAndPostTheirEvents() {
        val author = Backend.User().apply { id = 950; name = "作者" }
        backend.users[author.id] = author
        val me = login("13900000003")
        val id = video("liked", author.id)
        // The collector is registered before the like so its event is caught, and unregistered at
        // the end of the test.
        val events = Events().also { EventBus.getDefault().register(it) }
        openList("videoListType" to "ALONE_VIDEO", "videoId" to id)
        app.step("tap xs_video_iv_like")
        // A like is stored as the mark like:<user>:<video> and raises the shown count to 1.
        assertTrue(store.marks.contains("like:$me:$id"))
        assertEquals("1", (app.find("xs_video_tv_like") as TextView).text)
        assertEquals(listOf(true), events.likes.map { it.isPraised })
        app.step("tap xs_video_iv_collect")
        assertTrue(store.marks.contains("collect:$me:$id"))
        app.step("tap xs_video_iv_add_follow")
        // Following the author removes the add-follow button from the page.
        assertEquals(null, app.find("xs_video_iv_add_follow"))
        app.step("tap xs_video_iv_share")
        app.step("tap xs_dialog_share_tv_wx")
        // Sharing through xs_dialog_share_tv_wx raises the video's sharedNum to 1.
        assertEquals(1L, store.store("videos")[id]!!.get("sharedNum").asLong)
        assertEquals(listOf("onStart", "onError"), ShadowLog.getLogsForTag("shareutil").map { it.msg }) // the link reached the share SDK
        EventBus.getDefault().unregister(events)
    }

    @Test
    fun commentsListWithRepliesWriteAReplyRefuseAnEmptyOneAndDelete() {
        val author = Backend.User().apply { id = 951; name = "作者" }
        backend.users[author.id] = author
        val id = video("talked", author.id)
        val first = comment(id, author.id, "第一")
        // The reply to the first comment stays folded until xs_item_comment_tv_unfold is tapped.
        comment(id, author.id, "回复一", first)
        login("13900000004")
        openList("videoListType" to "ALONE_VIDEO", "videoId" to id)
        app.step("tap xs_video_iv_comment")
        assertTrue(app.texts().contains("第一"))
        app.step("tap xs_item_comment_tv_unfold")
        assertTrue(app.texts().contains("回复一"))
        app.step("tap xs_comment_cl_send_comment")
        app.step("tap xs_write_comment_tv_send")
        // An empty send is refused with a toast and stores nothing, which the final count of two
        // confirms.
        assertEquals("发送内容不能为空", ShadowToast.getTextOfLatestToast())
        app.step("wait 1000")
        app.step("type xs_write_comment_et_comment_content 新评论")
        System.setProperty("galvinor.location", "北京市") // the device's place: the comment carries it
        app.step("tap xs_write_comment_tv_send")
        // The property is cleared right after the tap so no later test sees the location.
        System.clearProperty("galvinor.location")
        app.settle(500)
        assertTrue(app.texts().contains("新评论"))
        assertEquals("北京市", store.where("comments") { it.get("commentaryContent").asString == "新评论" }.single().get("address").asString)
        app.step("tap xs_item_comment_tv_del")
        assertFalse(app.texts().contains("新评论"))
        // Deleting the new comment leaves only the two seeded ones.
        assertEquals(2, store.store("comments").size)
    }

    @Test
    fun aReplyToACommentWithFoldedRepliesShowsThemAll() {
        val author = Backend.User().apply { id = 954; name = "作者" }
        backend.users[author.id] = author
        val id = video("replied", author.id)
        // The inner call seeds the parent comment and passes its id as the reply's replyId.
        comment(id, author.id, "回复一", comment(id, author.id, "第一"))
        login("13900000013")
        openList("videoListType" to "ALONE_VIDEO", "videoId" to id)
        app.step("tap xs_video_iv_comment")
        app.step("tap xs_item_comment_tv_reply")
        app.step("type xs_write_comment_et_comment_content 新回复")
        app.step("tap xs_write_comment_tv_send")
        app.settle(500)
        // Replying to a comment whose replies are folded must show both the new reply and the
        // folded one.
        assertTrue(app.texts().toString(), app.texts().containsAll(listOf("新回复", "回复一")))
    }

    @Test
    fun theVideosAuthorDeletesAnotherUsersComment() {
        // The logged-in user is the video's author, and the comment is by user 952.
        val id = video("mine", login("13900000007"))
        comment(id, 952, "别人的")
        openList("videoListType" to "ALONE_VIDEO", "videoId" to id)
        app.step("tap xs_video_iv_comment")
        app.step("tap xs_item_comment_tv_del")
        // Polls up to 30 times while the comments store still holds the comment.
        repeat(30) { if (store.store("comments").isNotEmpty()) app.settle(100) }
        app.settle(300)
        assertEquals(0, store.store("comments").size)
        assertFalse(app.texts().contains("别人的"))
    }

    @Test
    fun aVideoWithoutCommentsShowsTheEmptyCommentState() {
        openList("videoListType" to "ALONE_VIDEO", "videoId" to video("quiet"))
        app.step("tap xs_video_iv_comment")
        // The sheet shows a count of zero and no comment rows.
        assertTrue(app.texts().contains("0条评论"))
        assertEquals(null, app.find("xs_item_comment_tv_name"))
    }

    @Test
    fun thePopupsSetTheWatchModeTheEyeCareFilterAndTheVideosPermissions() {
        val me = login("13900000005")
        // activeId, videoAuditStatus 2 and activeName tie the user's own video to an active, whose
        // name the permission screen is expected to show.
        val id = video("mine", me) { addProperty("activeId", 3L); addProperty("videoAuditStatus", 2); addProperty("activeName", "赛事") }
        app.stack.push(Robolectric.buildActivity(XsMainActivity::class.java).setup())
        app.settle(800)
        app.step("tap 观看模式")
        app.step("tap 哈哈镜")
        // The 哈哈镜 watch mode flips the video view, so scaleX becomes -1.
        assertEquals(-1f, app.find("xs_video_view").scaleX)
        app.step("tap 健康模式")
        app.step("tap 护眼模式")
        // Eye-care mode saves the filter colour that the main screen applies as its window
        // foreground, as StartTest checks.
        assertEquals("#33FFB612", SPUtils.getInstance("xs_sp_setting").getString("xs_sp_filter_color"))
        // Opens the user's own works list, where the seeded video's permission controls are shown.
        openList("homePageFirstTab" to "WORKS", "userId" to me)
        app.step("tap xs_home_tv_permission_active_data")
        assertTrue(app.texts().contains("赛事"))
        app.step("back")
        app.step("tap xs_home_tv_permission_setting")
        app.step("tap xs_dialog_setting_tv_visible_range")
        app.step("tap xs_dialog_tv_private")
        // Choosing private sets videoRange to 1 on the backend and changes the label to the
        // self-only text.
        assertEquals(1L, store.store("videos")[id]!!.get("videoRange").asLong)
        assertTrue(app.texts().contains("谁可以看：仅自己"))
        app.step("tap xs_dialog_setting_tv_del")
        app.step("tap 删除")
        assertFalse(store.store("videos").containsKey(id))
        // Deleting removes the video from the store and leaves either no activity or one that is
        // not the list screen.
        assertTrue(app.stack.isEmpty() || app.current() !is XsVideoListActivity)
    }

    @Test
    fun theShareMenuReportsTakesFeedbackDownloadsWhenAllowedAndSavesTheCover() {
        login("13900000008")
        // The objects sit under a xianshi/ prefix ahead of the fileId and img given below, which
        // is where the download and save-image actions are expected to find them.
        backend.oss.objects["xianshi/video/m.mp4"] = "movie".toByteArray()
        backend.oss.objects["xianshi/img/m.png"] = "cover".toByteArray()
        // The OSS client is built from the params the backend hands out.
        OssUploader.initOssClient(runBlocking { XsSysRepository.instance.getOssParams() }.getOrNull()!!.result)
        // downFlag 1 shows the download icon; downFlag 2 on the later video hides it.
        val id = video("menu") { addProperty("fileId", "video/m.mp4"); addProperty("img", "img/m.png"); addProperty("downFlag", 1) }
        openList("videoListType" to "ALONE_VIDEO", "videoId" to id)
        app.step("tap xs_video_iv_share")
        app.step("tap xs_dialog_share_tv_report")
        // The report page URL carries the video id as reportId.
        assertTrue((app.current() as XsCommonWebActivity).intent.getStringExtra("url")!!.contains("reportcontent?reportId=$id"))
        app.step("back")
        app.step("wait 1100") // the share icon takes one tap a second
        app.step("tap xs_video_iv_share")
        app.step("tap xs_dialog_share_iv_feedback")
        app.step("type xs_dialog_upload_feedback_content 声音太小")
        app.step("tap xs_dialog_upload_feedback")
        assertTrue(store.store("reports").values.any { it.get("reportContent").asString == "声音太小" })
        app.step("wait 1100") // the share icon takes one tap a second
        app.step("tap xs_video_iv_share")
        app.step("tap xs_dialog_share_iv_download")
        app.settle(500)
        // The download is written to the public video directory under the object's file name.
        assertEquals("movie", File(StoragePaths.PUBLIC_VIDEO_DIR, "m.mp4").readText())
        app.step("wait 1100") // the share icon takes one tap a second
        app.step("tap xs_video_iv_share")
        app.step("tap xs_dialog_share_tv_save_img")
        app.settle(500)
        // The saved cover's file name is not fixed, so the test passes if any file in the public
        // image directory holds the cover bytes.
        assertTrue(File(StoragePaths.PUBLIC_IMAGE_DIR).listFiles()!!.any { it.readText() == "cover" })
        // ossClient is static, so it is cleared before the second video, which must offer no
        // download icon.
        OssUploader.ossClient = null
        openList("videoListType" to "ALONE_VIDEO", "videoId" to video("kept") { addProperty("downFlag", 2) })
        app.step("tap xs_video_iv_share")
        assertEquals(null, app.find("xs_dialog_share_iv_download"))
    }

    @Test
    fun theReportPageGetsTheWholeTitle() {
        login("13900000014")
        // & and # in the title would split or cut the query if left unencoded, leaving 日出 as the
        // content. The content parameter must decode back to the whole title.
        openList("videoListType" to "ALONE_VIDEO", "videoId" to video("日出&日落#1"))
        app.step("tap xs_video_iv_share")
        app.step("tap xs_dialog_share_tv_report")
        val url = (app.current() as XsCommonWebActivity).intent.getStringExtra("url")!!
        assertEquals("日出&日落#1", Uri.parse(url).getQueryParameter("content"))
    }

    @Test
    fun aLikeMadeInTheListScreenShowsOnTheFeed() {
        login("13900000009")
        val id = video("elsewhere")
        app.stack.push(Robolectric.buildActivity(XsMainActivity::class.java).setup())
        app.settle(800)
        // The feed's like-count view is captured before the list screen opens, so the check reads
        // that same view after going back.
        val feedLike = app.find("xs_video_tv_like") as TextView
        openList("videoListType" to "ALONE_VIDEO", "videoId" to id)
        app.step("tap xs_video_iv_like")
        app.step("back")
        // The like made on the list screen shows on the feed: the count reads 1 and the like icon
        // is selected.
        assertEquals("1", feedLike.text)
        assertTrue(app.find("xs_video_iv_like")!!.isSelected)
    }

    @Test
    fun aVideoSearchListsTheMatchingVideosAndOpensTheListAtOne() {
        login("13900000010")
        // Two of the three titles contain 海边.
        listOf("海边日落", "山里", "海边日出").forEach { video(it) }
        app.stack.push(Robolectric.buildActivity(XsSearchActivity::class.java).setup())
        app.step("type xs_search_et_content 海边")
        app.step("tap xs_search_tv_search")
        app.step("tap 视频")
        app.settle(500)
        assertTrue(app.texts().containsAll(listOf("海边日落", "海边日出")))
        assertFalse(app.texts().contains("山里"))
        // Tapping a result opens the list at that video.
        app.step("tap 海边日出")
        assertEquals("http://127.0.0.1/海边日出.mp4", shownUrl())
    }

    @Test
    fun draggingTheSeekBarHoldsThePagerAndSeeksAndLeavingThePageReportsThePlayTime() {
        login("13900000012")
        val first = video("d1")
        video("d2")
        app.stack.push(Robolectric.buildActivity(XsMainActivity::class.java).setup())
        app.settle(800)
        // Holding the seek bar at 50 turns off pager swipes, and releasing it turns them back on.
        app.step("drag xs_video_sb_play_seekbar 50")
        assertFalse(pager().isUserInputEnabled)
        app.step("drag xs_video_sb_play_seekbar up")
        assertTrue(pager().isUserInputEnabled)
        app.step("swipe xs_home_vp2_video up")
        app.settle(300)
        // Leaving d1 reports its play time, which must fall between 7500 and 9000.
        val played = store.store("videos")[first]!!.get("playTime").asLong
        assertTrue("$played", played in 7500..9000)
    }

    @Test
    fun theCommentSheetShowsSeveralComments() {
        val id = video("busy")
        (1..6).forEach { comment(id, 953, "评论$it") }
        openList("videoListType" to "ALONE_VIDEO", "videoId" to id)
        app.step("tap xs_video_iv_comment")
        // Six comments are seeded, and the first four must all appear in the sheet's text.
        assertTrue(app.texts().containsAll(listOf("评论1", "评论2", "评论3", "评论4")))
    }
}
