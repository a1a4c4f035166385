/*
 * Shows one video of a vertical list. The page keeps only the video id and reads the VideoEntity
 * from the parent fragment's XsVideoListViewModel, so changes made there show on the next render.
 * Playback goes through the model's playerPool: onResume takes the entity for this video's index
 * and either binds it to this page's view and starts it, or resumes it. onPause pauses the player
 * and reports progress, and the list calls onPageSelected to count the play. Like, collect and
 * follow call the repositories, post an EventBus event on success and re-render; the share menu's
 * codes choose among sending, sharing, reporting, downloading, feedback and saving.
 */
package com.galvinor.ui.video

import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.alleza.ktx.onActionClick
import com.alleza.ktx.setThrottledClick
import com.alleza.net.ApiCallback
import com.alleza.repository.UserRepository
import com.alleza.net.BaseUrlProvider
import com.alleza.ui.web.XsCommonWebActivity
import com.alleza.utils.ShareUtils
import com.alleza.view.ShareDialog
import com.blankj.utilcode.util.ActivityUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.galvinor.R
import com.galvinor.bean.VideoEntity
import com.galvinor.bean.event.CollectChangeStateEvent
import com.galvinor.bean.event.FollowChangeStateEvent
import com.galvinor.bean.event.LikeChangeStateEvent
import com.galvinor.bean.event.OSSParamEvent
import com.galvinor.bean.event.UserInputStateEvent
import com.galvinor.api.OssUploader
import com.galvinor.ui.active.saveImageToGallery
import com.galvinor.repository.VideoRepository
import com.galvinor.ui.video.viewmodel.XsVideoListViewModel
import com.galvinor.im.message.XsVideoMessageContent
import com.galvinor.view.DownloadVideoDialog
import com.galvinor.view.UploadFeedbackDialog
import com.galvinor.view.XsExpandTextView
import com.galvinor.view.XsShareUserDialogFragment
import io.rong.imkit.IMCenter
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message
import com.skydoves.sandwich.operator
import com.tencent.rtmp.TXVodPlayer
import com.umeng.socialize.bean.SHARE_MEDIA
import com.tencent.rtmp.ui.TXCloudVideoView
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

/**
 * One page of the vertical list: plays its video through the list's player pool while it is the
 * current page, and likes, collects, follows, comments and shares it.
 */
class XsVideoFragment : Fragment(R.layout.fragment_xs_video) {
    /**
     * The owner is the parent fragment, so every page of one list shares this model, its videoList
     * and its playerPool.
     */
    private val viewModel by viewModels<XsVideoListViewModel>({ requireParentFragment() })
    /**
     * Looked up by id on each access, so it is null once the list no longer holds the video, and
     * each user of it then returns early.
     */
    private val video: VideoEntity?
        get() = viewModel.videoList.firstOrNull { it.id == requireArguments().getLong("videoId") }
    /**
     * Set in onResume from the pool entity; until then taps on the video and the end of a seek-bar
     * drag do nothing.
     */
    private var player: TXVodPlayer? = null
    private lateinit var videoView: TXCloudVideoView

    companion object {
        fun newInstance(videoId: Long) = XsVideoFragment().apply { arguments = bundleOf("videoId" to videoId) }
    }

    /**
     * Works only once the view exists, since it goes through requireView.
     */
    private fun <T : View> find(id: Int): T = requireView().findViewById(id)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // With no matching video the page stays blank and no listeners are set.
        val video = video ?: return
        videoView = find(R.id.xs_video_view)
        Glide.with(this).load(video.img).into(find(R.id.xs_video_cover))
        Glide.with(this).load(video.photoImg).placeholder(R.mipmap.xs_video_defult_head_portrait)
            .apply(RequestOptions.bitmapTransform(CircleCrop())).into(find(R.id.xs_video_iv_head_portrait))
        find<TextView>(R.id.xs_video_tv_name).text = "@" + (video.createByName ?: "")
        find<XsExpandTextView>(R.id.xs_video_tv_content_des).setContent(video.videoTitle ?: "")
        find<TextView>(R.id.xs_video_tv_activity_name).text = video.activeName ?: ""
        render()
        find<View>(R.id.xs_video_iv_like).onActionClick { like(video) }
        find<View>(R.id.xs_video_iv_collect).onActionClick { collect(video) }
        find<View>(R.id.xs_video_iv_add_follow).onActionClick { follow(video) }
        find<View>(R.id.xs_video_iv_comment).setThrottledClick {
            XsCommentDialogFragment.newInstance(video.id, video.activeId, video.createBy, video.commentNum)
                .show(childFragmentManager, "XsCommentDialogFragment")
        }
        find<View>(R.id.xs_video_iv_share).setThrottledClick { share(video) }
        videoView.setOnClickListener {
            val player = player ?: return@setOnClickListener
            // The play icon shows while paused; it follows isPlaying as read right after the call.
            if (player.isPlaying) player.pause() else player.resume()
            find<View>(R.id.xs_video_iv_play_player).visibility = if (player.isPlaying) View.GONE else View.VISIBLE
        }
        find<SeekBar>(R.id.xs_video_sb_play_seekbar).setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {}

            // while the bar is dragged the pager does not swipe; the video goes on from where it is let go
            override fun onStartTrackingTouch(seekBar: SeekBar) {
                // The range is in millisecond steps while duration is in seconds, e.g. 12.5 s
                // gives max 12500.
                player?.let { seekBar.max = (it.duration * 1000).toInt() }
                EventBus.getDefault().post(UserInputStateEvent(false))
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                // Converts back to seconds for seek, e.g. progress 6000 seeks to 6.0 s.
                player?.seek(seekBar.progress / 1000f)
                EventBus.getDefault().post(UserInputStateEvent(true))
            }
        })
        // Each page applies the list-wide watch mode whenever it changes.
        viewModel.watchModel.observe(viewLifecycleOwner) { applyWatchModel(it) }
    }

    /** Shows the counts and states the list holds for this video. */
    fun render() {
        val video = video ?: return
        find<TextView>(R.id.xs_video_tv_like).text = video.praisedNum.toString()
        find<TextView>(R.id.xs_video_tv_collect).text = video.collectNum.toString()
        find<TextView>(R.id.xs_video_tv_comment).text = video.commentNum.toString()
        // A share count of zero shows the word 分享 instead of 0.
        find<TextView>(R.id.xs_video_tv_share).text = if (video.sharedNum > 0) video.sharedNum.toString() else "分享"
        find<ImageView>(R.id.xs_video_iv_like).isSelected = video.isPraised
        find<ImageView>(R.id.xs_video_iv_collect).isSelected = video.isCollect
        // The follow button is hidden once the author is followed.
        find<View>(R.id.xs_video_iv_add_follow).visibility = if (video.isFollow) View.GONE else View.VISIBLE
    }

    private fun like(video: VideoEntity) = lifecycleScope.launch {
        // The target is the opposite of the current state; this method does not change the entity,
        // only the posted event carries the new state.
        val praise = !video.isPraised
        // This is the same call collect makes; the two are told apart by the second argument (1
        // here, 2 there).
        VideoRepository.getInstance().updateActiveState(praise, 1, video.id, video.activeId).operator(ApiCallback({
            EventBus.getDefault().post(LikeChangeStateEvent(video.id, praise))
            render()
        }, { showToast(it.message) }))
    }

    private fun collect(video: VideoEntity) = lifecycleScope.launch {
        val collect = !video.isCollect
        VideoRepository.getInstance().updateActiveState(collect, 2, video.id, video.activeId).operator(ApiCallback({
            EventBus.getDefault().post(CollectChangeStateEvent(video.id, collect))
            render()
        }, { showToast(it.message) }))
    }

    private fun follow(video: VideoEntity) = lifecycleScope.launch {
        // The success value is the follow state the server returns, and it is posted as it comes.
        UserRepository.getInstance().setFollowActive(!video.isFollow, video.createBy).operator(ApiCallback({ follow: Boolean ->
            EventBus.getDefault().post(FollowChangeStateEvent(video.createBy, follow))
            render()
        }, { showToast(it.message) }))
    }

    /** A share to any target counts once on the server; the menu offers download when the video allows it. */
    private fun share(video: VideoEntity) {
        ShareDialog(requireContext()).apply {
            setOnShareListener { code ->
                // 101 sends the video as a card to a chosen user
                if (code == 101) XsShareUserDialogFragment { user ->
                    IMCenter.getInstance().sendMessage(Message.obtain(user.id.toString(), Conversation.ConversationType.PRIVATE,
                        XsVideoMessageContent().apply { content = "[分享视频]"; videoId = video.id; photoImg = video.img ?: "" }), null, null, null)
                }.show(childFragmentManager, "XsShareUserDialogFragment")
                // 102-105 share the video's link to 微信, 朋友圈, 微博, QQ
                if (code in 102..105) ShareUtils.instance.shareWeb(video.fileId ?: "", video.videoTitle ?: "", video.videoTitle ?: "", video.videoTitle ?: "",
                    arrayOf(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.SINA, SHARE_MEDIA.QQ)[code - 102], video.img)
                // Codes 101 to 105 are the share targets; each reports code - 100 to the server
                // and raises the local count on success, e.g. 103 reports 3.
                if (code in 101..105) lifecycleScope.launch {
                    VideoRepository.getInstance().sendActiveRecord(video.activeId, code - 100, video.id).operator(ApiCallback({
                        video.sharedNum++
                        render()
                    }, { showToast(it.message) }))
                }
                when (code) {
                    // Codes 1 and 3 both open the web report page, with the image, the name and
                    // the title URL-encoded as query values.
                    1, 3 -> ActivityUtils.startActivity(bundleOf("url" to BaseUrlProvider.getHostUrl() + "reportcontent?reportId=" + video.id +
                        "&imagepath=" + Uri.encode(video.img) + "&username=" + Uri.encode(video.createByName) + "&content=" + Uri.encode(video.videoTitle)), XsCommonWebActivity::class.java)
                    2 -> DownloadVideoDialog(requireContext()).download(video.fileId ?: "")
                    4 -> UploadFeedbackDialog(requireContext()).setOnSubmitListener { viewModel.reportContent(it) {} }.show()
                    5 -> {
                        // When the uploader has no client yet, an OSSParamEvent is posted before
                        // the image is saved.
                        if (OssUploader.ossClient == null) EventBus.getDefault().post(OSSParamEvent(true))
                        requireContext().saveImageToGallery(video.img ?: "")
                    }
                }
            }
        }.applyShareType(if (video.downFlag == 1) 3 else 4)
    }

    private fun showToast(msg: String?) = android.widget.Toast.makeText(context, msg, android.widget.Toast.LENGTH_SHORT).show()

    /** 2 mirrors the picture, 3 shows it in black and white. */
    private fun applyWatchModel(model: Int) {
        // A negative x scale flips the view left to right; any other model sets it back to 1.
        videoView.scaleX = if (model == 2) -1f else 1f
        // Saturation 0 removes the colour; the filter is applied through the layer paint, so only
        // model 3 gets a hardware layer, and any other model drops the layer.
        val paint = if (model == 3) Paint().apply { colorFilter = ColorMatrixColorFilter(ColorMatrix().apply { setSaturation(0f) }) } else null
        videoView.setLayerType(if (paint == null) View.LAYER_TYPE_NONE else View.LAYER_TYPE_HARDWARE, paint)
    }

    /** Called by the list when this page becomes the current one: the play is counted. */
    fun onPageSelected() {
        val video = video ?: return
        lifecycleScope.launch {
            // playedNum goes up only when the server call succeeds.
            VideoRepository.getInstance().setVideoFlag(video.id).operator(ApiCallback({ video.playedNum++ }))
        }
    }

    override fun onResume() {
        super.onResume()
        val video = video ?: return
        // The pool entry is found by the video's index in the list, with the fileId used to load
        // it.
        val entity = viewModel.playerPool.getOrLoadEntity(viewModel.videoList.indexOf(video), video.fileId ?: "")
        // The video starts afresh when the entity was reset or its player last drew into another
        // view; otherwise the same player resumes where onPause left it.
        if (entity.reset || entity.videoView !== videoView) {
            entity.videoView = videoView
            entity.player.setPlayerView(videoView)
            entity.player.startVodPlay(video.fileId)
            // Cleared so that the next resume of this same view only resumes.
            entity.reset = false
        } else {
            entity.player.resume()
        }
        player = entity.player
        // Same millisecond range that a drag of the bar sets.
        find<SeekBar>(R.id.xs_video_sb_play_seekbar).max = (entity.player.duration * 1000).toInt()
        find<View>(R.id.xs_video_cover).visibility = View.GONE
        find<View>(R.id.xs_video_iv_play_player).visibility = View.GONE
    }

    /** Leaving the page (or the screen) pauses the video and reports how long it played. */
    override fun onPause() {
        super.onPause()
        // If nothing has played yet, there is nothing to pause or report.
        val player = player ?: return
        player.pause()
        val video = video ?: return
        lifecycleScope.launch {
            // Both times are in milliseconds, e.g. 3.2 s of 15 s is reported as 3200 and 15000.
            VideoRepository.getInstance().reportPlayProgress(video.id, (player.currentPlaybackTime * 1000).toLong(), (player.duration * 1000).toLong())
        }
    }
}
