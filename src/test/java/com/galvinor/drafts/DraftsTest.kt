/*
 * Drives the app under Robolectric to check how recorded or picked videos become rows in the video
 * DAO, how the release screen saves drafts or publishes, and how uploads reach the backend's
 * object store. setUp registers and signs in one phone user against the in-process Backend. It
 * then nulls XsDatabase's static instance field, clears the uploader's static client and video,
 * and pushes the main activity onto Start's stack. Tests step through the UI by view id or visible
 * text, then check DAO rows by the user's id and videoStatus, the backend stores and the OSS
 * object map. tearDown destroys every activity and idles the main looper.
 */
package com.galvinor.drafts

import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.os.Environment
import com.alleza.api.StoragePaths
import android.os.Looper
import com.alleza.api.UserSession
import com.alleza.repository.UserRepository
import com.skydoves.sandwich.getOrNull
import kotlinx.coroutines.runBlocking
import com.galvinor.api.OssUploader
import com.galvinor.bean.VideoEntity
import com.galvinor.dao.XsDatabase
import com.galvinor.host.Backend
import com.galvinor.host.Start
import com.galvinor.repository.XsSysRepository
import com.galvinor.ui.active.XsActiveVideoListActivity
import com.galvinor.ui.main.XsMainActivity
import com.galvinor.ui.release.XsVideoReleaseActivity
import com.galvinor.ui.video.XsVideoListActivity
import com.galvinor.ui.video.XsVideoClassFragment
import com.qiniu.shortvideo.app.activity.VideoRecordActivity
import com.google.gson.JsonObject
import com.kunminx.architecture.domain.message.MutableResult
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.Shadows.shadowOf
import java.io.File

/** Drafts database, the release screen, the upload to the OSS stand-in and draft edits. */
@RunWith(RobolectricTestRunner::class)
class DraftsTest {
    /**
     * Start is the harness every test drives: its stack holds the activity controllers that
     * tearDown destroys, and step, settle, current, texts and find act on them.
     */
    private val app = Start()
    private lateinit var backend: Backend
    private lateinit var me: Backend.User
    /**
     * A getter rather than a stored value, so each use reads XsDatabase.database again after setUp
     * has cleared the cached instance.
     */
    private val dao get() = XsDatabase.database.videoDao()

    @Before
    fun setUp() {
        backend = Backend.ensureStarted()
        // Cleared before the login so the session holds only this test's user.
        UserSession.clear()
        // Sends a code, registers with the code the backend last issued for that phone and the
        // redisId from the send step, and saves the returned user into the session. me is then the
        // backend's own record for the phone, and its id is the createBy the DAO queries filter
        // on.
        me = runBlocking {
            val repo = UserRepository.getInstance()
            val redisId = repo.sendPhoneCode("13800000951").getOrNull()!!.result.redisId
            repo.saveUserInfo(repo.registerByPhone("13800000951", backend.lastCode("13800000951"), redisId).getOrNull()!!.result)
            backend.byPhone("13800000951")
        }
        // Reflection nulls XsDatabase's private static instance, so this test does not reach the
        // instance kept from an earlier one.
        XsDatabase::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        // The uploader keeps its client and current video in static fields; both are reset here,
        // and aMissingFileFailsTheUploadAndKeepsTheDraftWaiting builds the client again itself.
        OssUploader.ossClient = null
        OssUploader.video = null
        // The main activity is the base of every flow: record and the intents of the draft tests
        // start from it.
        app.stack.push(Robolectric.buildActivity(XsMainActivity::class.java).setup())
    }

    /**
     * Activities left alive would stay subscribed to EventBus in the next test; an event still queued for the main
     * thread (an OSSParamEvent) is handed out, as Robolectric would drop it and EventBus then hold
     * every later one.
     */
    @After
    fun tearDown() {
        app.stack.forEach { it.pause().stop().destroy() }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Polls up to 100 times, settling 100 ms whenever the condition is still false, then asserts
     * it once more so a condition never met fails the test.
     */
    private fun waitFor(test: () -> Boolean) {
        for (i in 0 until 100) if (!test()) app.settle(100)
        assertTrue(test())
    }

    /** The post tab's record path up to the release screen, which then saves or publishes. */
    private fun record(title: String) {
        app.step("tap xs_main_tab_cl_post")
        app.step("tap xs_release_iv_video")
        // The video button must land on the record screen, whose activity then serves as the
        // Context that writes the clip and cover and starts the release screen.
        val record = app.current()!!
        assertTrue(record is VideoRecordActivity)
        // The record and edit screens hand a clip and its cover on to the release screen.
        val clip = java.io.File(record.cacheDir, "clip.mp4").apply { writeText("clip") }
        val cover = java.io.File(record.cacheDir, "cover.png").apply { writeText("cover") }
        // Recording itself is skipped: the release screen only needs the videoPath and coverPath
        // extras.
        record.startActivity(android.content.Intent(record, XsVideoReleaseActivity::class.java)
            .putExtra("videoPath", clip.path).putExtra("coverPath", cover.path))
        app.settle(300)
        assertTrue(app.current() is XsVideoReleaseActivity)
        // The title goes into the description field; the draft tests read it back as videoTitle.
        app.step("type xs_release_tv_des $title")
    }

    @Test
    fun theLiveButtonSavesARecordThatIsListedForItsUser() {
        app.step("tap xs_main_tab_cl_post")
        app.step("tap xs_release_iv_live")
        assertTrue(app.current() is XsActiveVideoListActivity)
        // The live button leaves exactly one row for the user, with videoStatus 1, the status the
        // other tests read as a draft.
        val saved = dao.findByUserOrderedById(me.id)
        assertEquals(listOf(1), saved.map { it.videoStatus })
    }

    @Test
    fun theReleaseScreenSavesTitleClassifyContestAndRangeAsADraft() {
        // The classify and contest lists fill from these backend records; the dict's dicCode and
        // dicValue come back as the draft's videoLabel and videoLabelValue.
        backend.galvinor.add("dicts", JsonObject().apply { addProperty("parentCode", "video_type"); addProperty("dicCode", "dance"); addProperty("dicValue", "舞蹈") })
        backend.galvinor.add("actives", JsonObject().apply { addProperty("name", "春季赛") })
        record("第一条")
        app.step("tap xs_release_cl_classify")
        // The lists load from the backend, so the wait lets their rows appear before they are
        // tapped by text.
        app.step("wait 500")
        app.step("tap 舞蹈")
        app.step("tap xs_release_cl_active")
        app.step("wait 500")
        app.step("tap 春季赛")
        app.step("tap xs_release_cl_visible_range")
        app.step("tap 私密")
        app.step("tap 存草稿")
        // single() fails unless exactly one status-1 row exists for the user.
        val draft = dao.findByUserAndStatus(me.id, 1).single()
        // videoRange is compared as a string: the private range tapped above is stored as 1.
        assertEquals(listOf("第一条", "dance", "舞蹈", "春季赛", "1"),
            listOf(draft.videoTitle, draft.videoLabel, draft.videoLabelValue, draft.activeName, draft.videoRange.toString()))
        // fileId is a local path, and a file must exist there.
        assertTrue(File(draft.fileId!!).isFile)
    }

    @Test
    fun publishingPutsCoverAndVideoOnOssAndSavesTheVideo() {
        record("发布的")
        app.step("tap 发布")
        // Status 4 marks a finished publish; the wait covers the upload, which completes
        // asynchronously.
        waitFor { dao.findByUserAndStatus(me.id, 4).isNotEmpty() }
        val done = dao.findByUserAndStatus(me.id, 4).single()
        // The object key is the fixed prefix plus aliFileId, and its bytes must match the local
        // file named by fileId.
        assertArrayEquals(File(done.fileId!!).readBytes(), backend.oss.objects["xianshi/" + done.aliFileId])
        waitFor { backend.oss.objects.containsKey("xianshi/" + done.aliImg) } // the cover is put beside the video, and may end after it
        // Finds the backend video by title, skipping records whose videoTitle is missing or not a
        // primitive, so asString is never called on a JSON null or object.
        val saved = backend.galvinor.where("videos") { "发布的" == it.get("videoTitle")?.takeIf { t -> t.isJsonPrimitive }?.asString }
        // The backend's video must point at the same object key as the local row.
        assertEquals(done.aliFileId, saved.single().get("fileId").asString)
        // back on the main screen (the record screen closes itself after its save), the home feed shows the
        // saved video as its current page, without reloading
        app.current()!!.finish()
        app.settle(300)
        // The main activity is at the base of the stack; its first fragment is taken as the video
        // class fragment, whose recommend page holds the feed's ViewPager2.
        val feed = ((app.stack.last.get() as XsMainActivity).supportFragmentManager.fragments.first() as XsVideoClassFragment).recommend!!
        // The item id of the current page must equal the backend's id for the saved video.
        assertEquals(saved.single().get("id").asLong, feed.binding.vp2Video.let { it.adapter!!.getItemId(it.currentItem) })
    }

    @Test
    fun saveToLocalCopiesTheVideoIntoTheAlbum() {
        record("存本地")
        app.step("tap 保存到本地")
        // The album copy is found by its content, since the test does not know its file name.
        assertTrue(File(StoragePaths.PUBLIC_VIDEO_DIR).listFiles()!!.any { it.readText() == "clip" })
    }

    @Test
    fun theAlbumsPickIsTrimmedAndReleasedInPlaceOfTheRecordScreen() {
        // A file in DCIM's camera folder for the album picker to list.
        val picked = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera/picked.mp4")
        picked.parentFile!!.mkdirs()
        picked.writeText("picked")
        // The shadow retriever reports 8000 ms for the pick, which the picker must show as 00:08.
        ShadowMediaMetadataRetriever.addMetadata(picked.path, MediaMetadataRetriever.METADATA_KEY_DURATION, "8000")
        // A 4x4 frame registered for the trimmed path at time 0, so reading a frame from the
        // trimmed video yields a bitmap.
        ShadowMediaMetadataRetriever.addFrame(StoragePaths.TRIMMED_VIDEO_PATH, 0, Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888))
        app.step("tap xs_main_tab_cl_post")
        app.step("tap xs_release_iv_video")
        val record = app.current()!!
        // photos_btn opens the album picker from the record screen.
        app.step("tap photos_btn")
        assertTrue(app.texts().contains("00:08"))
        app.step("tap media_recycleView")
        assertTrue(record.isFinishing) // the pick's FinishEvent closes the record screen
        // Confirming the pick starts the release screen with the trimmed video path and the fixed
        // cover path instead of the record screen's extras.
        app.step("tap confirm_btn")
        val release = app.current() as XsVideoReleaseActivity
        assertEquals(StoragePaths.TRIMMED_VIDEO_PATH, release.intent.getStringExtra("videoPath"))
        assertEquals(StoragePaths.COVER_PATH, release.intent.getStringExtra("coverPath"))
        app.step("tap 存草稿")
        val draft = dao.findByUserAndStatus(me.id, 1).single()
        // The text written to the picked file must reach the draft's own file.
        assertEquals("picked", File(draft.fileId!!).readText())
        assertTrue(listOf(draft.fileId, draft.img).all { it!!.startsWith(StoragePaths.DRAFTS_DIR) }) // its own copies
    }

    @Test
    fun anEditedDraftStaysOneRecord() {
        // insert returns the new row's id, which the release screen gets as mDraftsVideoId to open
        // that draft for editing.
        val id = dao.insert(VideoEntity().apply { createBy = me.id; videoStatus = 1; videoTitle = "旧" })
        app.current()!!.startActivity(android.content.Intent(app.current(), XsVideoReleaseActivity::class.java).putExtra("mDraftsVideoId", id))
        app.settle(300)
        app.step("type xs_release_tv_des 新")
        app.step("tap 存草稿")
        // Still one row for the user, with the same id and the new title, so the save updated the
        // opened draft in place.
        assertEquals(listOf(id to "新"), dao.findByUserOrderedById(me.id).map { it.id to it.videoTitle })
    }

    @Test
    fun theDraftsFeedListsTheDraftsAndDeletesOneFromTheDatabase() {
        // One draft and one published row; the drafts list must show only the status-1 one.
        val id = dao.insert(VideoEntity().apply { createBy = me.id; videoStatus = 1; videoTitle = "草稿一" })
        dao.insert(VideoEntity().apply { createBy = me.id; videoStatus = 4; videoTitle = "已发布" })
        // homePageSecondTab set to DRAFTS opens the list in its drafts mode.
        app.current()!!.startActivity(android.content.Intent(app.current(), XsVideoListActivity::class.java).putExtra("homePageSecondTab", "DRAFTS"))
        app.settle(500)
        assertTrue(app.texts().contains("草稿一"))
        assertFalse(app.texts().contains("已发布"))
        // The delete asks for confirmation; afterwards the draft is gone from the DAO and the
        // published row is left.
        app.step("tap xs_home_tv_drafts_del")
        app.step("tap 确定")
        assertNull(dao.findById(id))
        assertEquals(listOf("已发布"), dao.findByUserOrderedById(me.id).map { it.videoTitle })
    }

    @Test
    fun theDraftsBoxOfTheMeTabOpensADraftInDraftsMode() {
        // Two drafts, one inserted directly and one saved through the UI; tapping the second in
        // the drafts box must open the list at index 1.
        dao.insert(VideoEntity().apply { createBy = me.id; videoStatus = 1; videoTitle = "草稿甲" })
        record("草稿乙")
        app.step("tap 存草稿")
        app.step("back")
        app.step("tap xs_main_tab_cl_me")
        app.step("tap 草稿箱")
        app.step("tap 草稿乙")
        assertTrue(app.current() is XsVideoListActivity)
        assertEquals(1, (app.find("xs_home_vp2_video") as androidx.viewpager2.widget.ViewPager2).currentItem)
        // The drafts-mode delete control must be visible on the opened list.
        assertTrue(app.find("xs_home_tv_drafts_del").isShown)
        app.step("tap xs_home_tv_drafts_feedback")   // feedback on the draft reaches the backend as a report
        app.step("type xs_dialog_upload_feedback_content 传不上去")
        app.step("tap xs_dialog_upload_feedback")
        assertTrue(backend.galvinor.where("reports") { it["reportContent"]?.asString == "传不上去" }.isNotEmpty())
    }

    @Test
    fun aMissingFileFailsTheUploadAndKeepsTheDraftWaiting() {
        // A status-2 row whose video and cover paths do not exist.
        dao.insert(VideoEntity().apply { createBy = me.id; videoStatus = 2; fileId = "/nowhere.mp4"; img = "/nowhere.png" })
        // every result posted: LiveData hands an observer only the last of quick posts
        val results = java.util.Collections.synchronizedList(mutableListOf<Int>())
        val uploadResult = OssUploader.uploadResult
        // Wraps postValue so each value is also kept in results; the original is put back after
        // the wait.
        OssUploader.uploadResult = object : MutableResult<Int>() {
            override fun postValue(value: Int) = super.postValue(value).also { results.add(value) }
        }
        // The OSS params come from the backend through the repository, and the client is built
        // from them before pending uploads are resumed.
        OssUploader.initOssClient(runBlocking { XsSysRepository.instance.getOssParams() }.getOrNull()!!.result)
        OssUploader.resumePendingUploads()
        // Waits for 3 among the results, then settles 500 ms so any further attempt would have
        // time to post another 1.
        waitFor { results.contains(3) }
        app.settle(500)
        // Put back before the asserts, so they leave the shared static field as it was.
        OssUploader.uploadResult = uploadResult
        assertEquals(listOf(1), results.filter { it == 1 })   // one try, not one more after each failure
        // The row stays in status 2 after the failure.
        assertEquals(1, dao.findByUserAndStatus(me.id, 2).size)
        // No object key names the missing files, so nothing was put.
        assertTrue(backend.oss.objects.keys.none { it.contains("nowhere") })
    }

    @Test
    fun draftQueriesFilterByUserAndStatusAndDeleteById() {
        // Rows for users 7 and 8 with mixed statuses check the queries directly, without the UI.
        val a = dao.insert(VideoEntity().apply { createBy = 7; videoStatus = 1 })
        val b = dao.insert(VideoEntity().apply { createBy = 7; videoStatus = 2 })
        dao.insert(VideoEntity().apply { createBy = 8; videoStatus = 1 })
        // Newest id comes first: b, inserted after a, is listed before it, and user 8's row is
        // left out.
        assertEquals(listOf(b, a), dao.findByUserOrderedById(7).map { it.id })
        assertEquals(listOf(a), dao.findByUserAndStatus(7, 1).map { it.id })
        // delete returns the number of removed rows: 1 here for an existing row, and 0 below once
        // that row is gone.
        assertEquals(1, dao.delete(dao.findById(a)!!))
        assertNull(dao.findById(a))
        // Deleting matches by primary key, so a fresh entity carrying a's id removes nothing after
        // a was deleted.
        assertEquals(0, dao.delete(VideoEntity().apply { id = a }))
    }
}
