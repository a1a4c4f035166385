/*
 * Exercises the recorder screen, the draft box, the player and the player's toast list from the
 * short-video libraries under Robolectric; the tests are independent of one another. The record
 * test clicks the record button in a fixed order and runs the main looper past the maximum
 * duration. It then reads the joined file, the section bar and the activity started next. The
 * draft test round-trips settings and a segment through JSON and through saving and deleting in
 * the clip manager. The player test drives play, pause and a licence check on one control handler,
 * and the toast tests bind adapter rows by hand.
 */
package com.qiniu

import android.app.Activity
import android.content.Intent
import android.media.MediaMetadataRetriever
import android.os.Environment
import android.os.Looper
import com.alleza.api.StoragePaths
import com.galvinor.host.Start
import com.qiniu.droid.shortvideo.draft.ClipManager
import com.qiniu.droid.shortvideo.draft.Draft
import com.qiniu.pili.droid.shortvideo.MediaClipManager
import com.qiniu.pili.droid.shortvideo.RecordSetting
import com.qiniu.pili.droid.shortvideo.CameraSetting
import com.qiniu.pili.droid.shortvideo.core.Segment
import com.qiniu.qmedia.component.player.QLogLevel
import com.qiniu.qmedia.component.player.QMediaModelBuilder
import com.qiniu.qmedia.component.player.QPlayerContext
import com.qiniu.qmedia.component.player.QPlayerState
import com.qiniu.qmedia.component.player.QURLType
import com.qiniu.qplayer2ext.commonplayer.layer.toast.PlayerToast
import com.qiniu.qplayer2ext.commonplayer.layer.toast.PlayerToastConfig
import com.qiniu.qplayer2ext.commonplayer.layer.toast.left.AbsToastListAdapter
import android.widget.FrameLayout
import android.widget.TextView
import com.qiniu.shortvideo.app.activity.MediaSelectActivity
import com.qiniu.shortvideo.app.activity.VideoRecordActivity
import com.galvinor.ui.release.XsVideoReleaseActivity
import com.qiniu.shortvideo.app.view.SectionProgressBar
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import java.io.File
import java.time.Duration
import java.util.Stack

/** Record, drafts and the player of the qiniu part, through their stand-ins (album and trim: DraftsTest). */
@RunWith(RobolectricTestRunner::class)
class QiniuTest {
    /**
     * Its stack and find() let tests look up views of an activity pushed onto it.
     */
    private val app = Start()
    /**
     * Runs the paused main looper forward by ms, firing every delayed task due in that span; the
     * recording and player steps advance only through it.
     */
    private fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /**
     * Creates the clip under DCIM/Camera in shared storage, parent folders included, and registers
     * an 8000 ms duration for it.
     */
    private fun video(name: String): File {
        val file = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera/$name")
        file.parentFile!!.mkdirs()
        file.writeText("frames of $name")
        ShadowMediaMetadataRetriever.addMetadata(file.path, MediaMetadataRetriever.METADATA_KEY_DURATION, "8000")
        return file
    }

    @Test
    fun twoSectionsAreRecordedAndHandedOnAsOneFile() {
        // setup() takes the recorder through create, start and resume; pushing the controller lets
        // app.find reach record_btn in it.
        val record = Robolectric.buildActivity(VideoRecordActivity::class.java).setup()
        app.stack.push(record)
        val button = app.find("record_btn")
        // The first click starts a section and 2000 ms of looper time records it; the second click
        // ends it and the third starts another, which then runs until the limit.
        button.performClick()
        idle(2000)
        button.performClick()
        button.performClick()
        // Walks the private fields recorder, recorder and setting, each read from the previous
        // object's own class, to reach the RecordSetting holding the output path.
        val out = listOf("recorder", "recorder", "setting").fold<String, Any>(record.get()) { o, f -> o.javaClass.getDeclaredField(f).apply { isAccessible = true }.get(o) }
        // A 4 by 4 frame at time 0 for the record file, so a cover can be taken from it.
        ShadowMediaMetadataRetriever.addFrame((out as RecordSetting).recordFilePath, 0, android.graphics.Bitmap.createBitmap(4, 4, android.graphics.Bitmap.Config.ARGB_8888))
        // Idling the full maximum duration lets the second section run up to the limit, which ends
        // recording.
        idle(VideoRecordActivity.MAX_RECORD_DURATION)
        val bar = record.get().findViewById<SectionProgressBar>(com.qiniu.shortvideo.app.R.id.section_progress_bar)
        assertEquals(2, bar.breakPoints.size)
        // The second break point sits at the maximum, so both sections together fill the whole
        // allowed length.
        assertEquals(VideoRecordActivity.MAX_RECORD_DURATION, bar.breakPoints[1])
        assertTrue(record.get().isFinishing)
        // The joined path comes back as the activity's result under MediaSelectActivity's extra
        // and must be the fixed record path.
        val path = shadowOf(record.get()).resultIntent.getStringExtra(MediaSelectActivity.EXTRA_VIDEO_PATH)!!
        assertEquals(StoragePaths.RECORD_FILE_PATH, path)
        // The joined file holds one line starting section section_ per recorded section, two here.
        assertEquals(2, File(path).readLines().count { it.startsWith("section section_") })
        // The recorder also starts the release screen, passing the same video path and the fixed
        // cover path.
        val release = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(XsVideoReleaseActivity::class.java.name, release.component!!.className)
        assertEquals(path, release.getStringExtra("videoPath"))
        assertEquals(StoragePaths.COVER_PATH, release.getStringExtra("coverPath"))
        assertTrue(File(release.getStringExtra("coverPath")!!).length() > 0) // its first frame
    }

    @Test
    fun draftRoundTripsThroughJsonAndTheDraftBox() {
        val draft = Draft("d1")
        // A front camera and a 9000 ms limit are set so the round trip can be seen to keep both.
        draft.setCameraSetting(CameraSetting().apply { setFacing(CameraSetting.CameraFacingId.CAMERA_FACING_FRONT) })
        draft.setRecordSetting(RecordSetting().apply { setMaxRecordDuration(9000) })
        draft.setSections(Stack<Segment>().apply { push(Segment("/tmp/a.mp4", 0, 0, 0, 1500, 45, 45)) })
        val ctx = RuntimeEnvironment.getApplication()
        // The JSON is written to text and parsed again, so only what survives text form passes.
        val back = Draft.fromJson(ctx, JSONObject(draft.toJson().toString()))
        assertEquals(CameraSetting.CameraFacingId.CAMERA_FACING_FRONT, back.cameraSetting.facing)
        assertEquals(9000L, back.recordSetting.maxRecordDuration)
        assertEquals(1500L, back.sections[0].durationMs)
        // Saving through ClipManager makes the draft visible to a MediaClipManager created
        // afterwards, under tag d1 and with its 1500 ms segment.
        assertTrue(ClipManager.getInstance(ctx).saveDraft(draft))
        val clips = MediaClipManager.create(ctx)
        assertEquals("d1", clips.getClip("d1").tag)
        assertEquals(1500L, clips.clips[0].getSegmentDuration(0))
        // Deleting d1, the only clip, leaves the list empty.
        clips.deleteClip("d1", false)
        assertTrue(clips.clips.isEmpty())
    }

    @Test
    fun playerPreparesPlaysPausesAndRefusesTheLicence() {
        val player = QPlayerContext(QLogLevel.LOG_INFO, "/tmp").getPlayerControlHandler()
        // init must succeed before any model can be played.
        assertTrue(player.init(RuntimeEnvironment.getApplication()))
        val model = QMediaModelBuilder().apply { addStreamElement("", QURLType.QAUDIO_AND_VIDEO, 0, video("p.mp4").path, true) }
        // Playback starts at position 0; the state changes only after the looper runs, hence the
        // idle before each state check.
        assertTrue(player.playMediaModel(model.build(false), 0))
        idle(10)
        assertEquals(QPlayerState.PLAYING, player.currentPlayerState)
        assertTrue(player.pauseRender())
        idle(10)
        assertEquals(QPlayerState.PAUSED_RENDER, player.currentPlayerState)
        // The network licence check is refused, and a model built with no stream element cannot be
        // played.
        assertFalse(player.forceAuthenticationFromNetwork())
        assertFalse(player.playMediaModel(QMediaModelBuilder().build(false), 0))
    }

    @Test
    fun anActionToastShowsItsTitleAndIsRemovedByItsAction() {
        var action = 0
        // An action toast carries a title and, under extra_action_text, its action label; the
        // listener records which click id arrives.
        val toast = PlayerToast(PlayerToast.TYPE_ACTION).apply {
            putExtra(PlayerToastConfig.EXTRA_TITLE, "清晰度已切换")
            putExtra("extra_action_text", "撤销")
            clickListener = object : PlayerToast.MessageClickListener {
                override fun onAction(id: Int) { action = id }
                override fun onDismiss() {}
            }
        }
        val adapter = AbsToastListAdapter().apply { addToast(toast) }
        val parent = FrameLayout(RuntimeEnvironment.getApplication())
        // The row is created and bound at position 0 by hand, as a RecyclerView would do.
        val holder = adapter.onCreateViewHolder(parent, adapter.getItemViewType(0))
        adapter.onBindViewHolder(holder, 0)
        assertEquals("清晰度已切换", holder.itemView.findViewById<TextView>(com.qiniu.qplayer2ext.R.id.title).text)
        // Clicking the action reports CLICK_ID1 and removes the toast, leaving the adapter empty.
        holder.itemView.findViewById<TextView>(com.qiniu.qplayer2ext.R.id.action).performClick()
        assertEquals(PlayerToast.MessageClickListener.CLICK_ID1, action)
        assertEquals(0, adapter.itemCount)
    }

    @Test
    fun aCustomToastMovesToTheRowThatBindsItLast() {
        val custom = TextView(RuntimeEnvironment.getApplication())
        val adapter = AbsToastListAdapter().apply { addToast(PlayerToast(PlayerToast.TYPE_CUSTOM, custom)) }
        val parent = FrameLayout(RuntimeEnvironment.getApplication())
        // The same custom view is bound into two rows in turn; as a view has one parent, it must
        // end up inside the row bound last.
        val rows = List(2) { adapter.onCreateViewHolder(parent, PlayerToast.TYPE_CUSTOM).also { adapter.onBindViewHolder(it, 0) } }
        assertEquals(rows[1].itemView, custom.parent)
    }
}
