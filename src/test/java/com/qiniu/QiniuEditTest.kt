/*
 * Checks the common player and the video transcoder from the short-video libraries under
 * Robolectric. Both tests use files written to the cache directory, each with an 8000 ms duration
 * registered in the shadow metadata retriever. The first test builds two videos whose playable
 * params name different environments, one admitting playback and one refusing it. It checks that
 * switching follows each environment's authentication, that listener and environment see only the
 * admitted video, and that layers are added to the container and removed on release. The second
 * test transcodes an existing and a missing source through one callback and checks the events in
 * order.
 */
package com.qiniu

import android.media.MediaMetadataRetriever
import android.widget.FrameLayout
import com.qiniu.pili.droid.shortvideo.EditCallback
import com.qiniu.pili.droid.shortvideo.VideoTranscoder
import com.qiniu.qmedia.component.player.QMediaModelBuilder
import com.qiniu.qmedia.component.player.QURLType
import com.qiniu.qmedia.render.screen.QTextureRenderView
import com.qiniu.qplayer2ext.commonplayer.CommonPlayer
import com.qiniu.qplayer2ext.commonplayer.CommonPlayerConfig
import com.qiniu.qplayer2ext.commonplayer.CommonPlayerCore
import com.qiniu.qplayer2ext.commonplayer.ILogicProvider
import com.qiniu.qplayer2ext.commonplayer.controller.ICommonPlayerVideoSwitcher
import com.qiniu.qplayer2ext.commonplayer.data.CommonPlayableParams
import com.qiniu.qplayer2ext.commonplayer.data.CommonPlayerDataSource
import com.qiniu.qplayer2ext.commonplayer.data.CommonVideoParams
import com.qiniu.qplayer2ext.commonplayer.data.DisplayOrientation
import com.qiniu.qplayer2ext.commonplayer.enviroment.ICommonPlayerEnvironment
import com.qiniu.qplayer2ext.commonplayer.layer.control.ControlPanelConfig
import com.qiniu.qplayer2ext.commonplayer.layer.control.ControlPanelConfigElement
import com.qiniu.qplayer2ext.commonplayer.screen.ScreenType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import java.io.File

/** The common player over the native player stand-in, and the editing wrappers over the engine stand-ins. */
@RunWith(RobolectricTestRunner::class)
class QiniuEditTest {
    private val ctx = RuntimeEnvironment.getApplication()

    /**
     * The text becomes the file's content, which transcode output is later compared against; the
     * registered duration lets metadata reads treat the file as an 8000 ms clip.
     */
    private fun video(name: String, text: String = "frames of $name"): File {
        val file = File(ctx.cacheDir, name).apply { writeText(text) }
        ShadowMediaMetadataRetriever.addMetadata(file.path, MediaMetadataRetriever.METADATA_KEY_DURATION, "8000")
        return file
    }

    /**
     * name keys this environment in the player's map, authentication returns admits, and started
     * counts start() calls.
     */
    private class Environment(override val name: String, val admits: Boolean) :
        ICommonPlayerEnvironment<ILogicProvider, CommonPlayableParams, CommonVideoParams> {
        var started = 0
        override val serviceTypes = null
        override fun authentication(playableParams: CommonPlayableParams, videoParams: CommonVideoParams?) = admits
        override fun bindPlayerCore(playerCore: CommonPlayerCore<ILogicProvider, CommonPlayableParams, CommonVideoParams>) {}
        override fun start() { started++ }
        override fun stop() {}
    }

    @Test
    fun theCommonPlayerPlaysWhatItsEnvironmentAdmitsInItsLayers() {
        // One audio-and-video stream over the cache file; the same built model serves both videos.
        val model = QMediaModelBuilder().apply { addStreamElement("", QURLType.QAUDIO_AND_VIDEO, 0, video("c.mp4").path, true) }.build(false)
        // Video 1's params are keyed normal and video 2's vip, which is how each reaches its
        // environment in the map given to the player.
        val source = CommonPlayerDataSource.DataSourceBuilder<CommonPlayableParams, CommonVideoParams>()
            .addVideo(CommonVideoParams(1), listOf(CommonPlayableParams("normal", model)))
            .addVideo(CommonVideoParams(2), listOf(CommonPlayableParams("vip", model))).build()
        val normal = Environment("normal", true)
        // A single control-panel layout for half screen in landscape, registered for the normal
        // environment only.
        val panel = ControlPanelConfig(listOf(ControlPanelConfigElement(com.qiniu.qplayer2ext.R.layout.toast_message_common_player_normal,
            arrayListOf(ScreenType.HALF_SCREEN), DisplayOrientation.LANDSCAPE)))
        val container = FrameLayout(ctx)
        val player = CommonPlayer<Unit, ILogicProvider, CommonPlayableParams, CommonVideoParams>(CommonPlayerConfig(
            CommonPlayerConfig.PlayerCoreConfig(container, source, hashMapOf("normal" to normal, "vip" to Environment("vip", false)),
                hashMapOf("normal" to panel))))
        // Collects the ids whose start the switcher reports to the listener.
        val started = ArrayList<Long>()
        @Suppress("UNCHECKED_CAST")
        (player.playerVideoSwitcher as ICommonPlayerVideoSwitcher<CommonPlayableParams, CommonVideoParams>).addVideoPlayEventListener(
            object : ICommonPlayerVideoSwitcher.ICommonVideoPlayEventListener<CommonPlayableParams, CommonVideoParams> {
                override fun onVideoParamsStart(videoParams: CommonVideoParams) { started.add(videoParams.id) }
            })
        // Video 1's environment admits it, so the switch succeeds; video 2's refuses, so
        // switchVideo returns false and the listener hears only 1.
        assertTrue(player.playerVideoSwitcher.switchVideo(1))
        assertFalse(player.playerVideoSwitcher.switchVideo(2))
        assertEquals(listOf(1L), started)
        // The refused switch leaves video 1 current, and the normal environment was started
        // exactly once.
        assertEquals(1L, player.playerVideoSwitcher.getCurrentVideoId())
        assertEquals(1, normal.started)
        // The container's first child holds the texture render view and its second holds the one
        // panel layout; release() then empties the container.
        assertTrue((container.getChildAt(0) as FrameLayout).getChildAt(0) is QTextureRenderView)
        assertEquals(1, (container.getChildAt(1) as FrameLayout).childCount)
        player.release()
        assertEquals(0, container.childCount)
    }

    @Test
    fun aTranscodeWritesItsFileThroughTheEngineAndAMissingSourceFails() {
        // The output lies in an edit subdirectory of the cache, not beside the source.
        val out = File(ctx.cacheDir, "edit/t.mp4")
        val events = ArrayList<String>()
        val callback = object : EditCallback {
            override fun onSaved(path: String) { events.add("saved $path") }
            override fun onStop() {}
            override fun onError(errorCode: Int) { events.add("error $errorCode") }
            override fun onProgress(percentage: Float) {}
        }
        val source = video("src.mp4")
        // width and frameCount are read from these entries, so the asserts below expect 720 and
        // 240.
        ShadowMediaMetadataRetriever.addMetadata(source.path, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "720")
        ShadowMediaMetadataRetriever.addMetadata(source.path, MediaMetadataRetriever.METADATA_KEY_VIDEO_FRAME_COUNT, "240")
        val transcoder = VideoTranscoder(ctx, source.path, out.path)
        assertEquals(720, transcoder.width)
        assertEquals(240, transcoder.frameCount)
        // A successful run reports the output path through onSaved, and the output must hold
        // exactly the source's text.
        assertTrue(transcoder.transcodeVideo(480, 848, 1_000_000, callback))
        assertEquals("frames of src.mp4", out.readText())
        // A source that does not exist makes transcodeVideo return false and report error -1
        // through the same callback, after the earlier saved event.
        assertFalse(VideoTranscoder(ctx, File(ctx.cacheDir, "none.mp4").path, out.path).transcodeVideo(480, 848, 1_000_000, callback))
        assertEquals(listOf("saved ${out.path}", "error -1"), events)
    }
}
