/*
 * Shows a video's comment sheet. initView reads the video, activity and author ids and the comment
 * count that newInstance put in the arguments, registers CommentDelegate on an adapter over the
 * view model's own comments list, and asks XsCommentViewModel for the first page. From then on the
 * view model's LiveData drive the view: commentsChange refreshes the list and picks the empty,
 * error or content state, commentNum sets the title, and replyTarget opens the shared
 * XsWriteCommentDialog. That dialog reports back through CommentSendListener: a submit starts a
 * location fix that sends the text, and a draft is kept and shown in the send bar.
 */
package com.galvinor.ui.video

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.alleza.api.UserSession
import com.alleza.base.XsBaseBottomDialogFragment
import com.alleza.ktx.onActionClick
import com.blankj.utilcode.util.ScreenUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.drakeet.multitype.MultiTypeAdapter
import com.galvinor.adapter.CommentActionListener
import com.galvinor.api.LocationHelper
import com.galvinor.adapter.CommentDelegate
import com.galvinor.bean.CommentEntity
import com.galvinor.databinding.DialogXsCommentBinding
import com.galvinor.ui.video.viewmodel.XsCommentViewModel
import ui.states.CommentEmptyView

/**
 * The comment sheet of a video: its comments with their replies, writing a comment or a reply
 * (XsWriteCommentDialog), deleting, reporting and expanding; an empty state when there are none.
 */
class XsCommentDialogFragment : XsBaseBottomDialogFragment<DialogXsCommentBinding>(), CommentSendListener {
    /**
     * Holds the comment list, the paging and the reply target; the fragment only observes and
     * calls it.
     */
    val viewModel by viewModels<XsCommentViewModel>()
    private val adapter = MultiTypeAdapter()
    /**
     * Created on first use and reused for every comment and reply, so the replyTarget observer can
     * check whether it is already showing; the fragment is its CommentSendListener.
     */
    private val writeDialog by lazy { XsWriteCommentDialog(requireContext()).apply { setListener(this@XsCommentDialogFragment) } }
    /** The unsent text of the write dialog. */
    private var draft: String? = null

    override val contentView: View get() = binding.loadingStateView
    /**
     * Two thirds of the screen with integer division after the multiply, e.g. 1600 px gives 1066
     * px; initView also uses it as the root's minimum height.
     */
    override val height: Int get() = ScreenUtils.getScreenHeight() * 2 / 3

    companion object {
        /**
         * These are the keys initView reads back; getLong and getInt give 0 for any key left out.
         */
        fun newInstance(videoId: Long, activeId: Long, authorId: Long, commentNum: Int) = XsCommentDialogFragment().apply {
            arguments = bundleOf("videoId" to videoId, "activeId" to activeId, "authorId" to authorId, "commentNum" to commentNum)
        }
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) =
        DialogXsCommentBinding.inflate(inflater, container, false)

    /** The sheet opens whole, not at its peek height (which showed one row at the bottom). */
    override fun onCreateDialog(savedInstanceState: Bundle?) =
        (super.onCreateDialog(savedInstanceState) as BottomSheetDialog).apply { behavior.state = BottomSheetBehavior.STATE_EXPANDED }

    override fun initView() {
        // A second call finds the adapter already set and leaves the delegate, the list and the
        // loading request as they are.
        if (binding.rvContent.adapter != null) return
        binding.root.minHeight = height // the list fills the sheet however few comments there are
        registerView(CommentEmptyView())
        val args = requireArguments()
        viewModel.videoId = args.getLong("videoId")
        viewModel.activeId = args.getLong("activeId")
        // Seeded from the video's count; the title then shows whatever the view model posts later.
        viewModel.commentNum.value = args.getInt("commentNum")
        // The delegate gets the video's author id; its clicks pass the row position, and for
        // replies also the reply's index in childList.
        adapter.register(CommentEntity::class.java, CommentDelegate(args.getLong("authorId")).apply {
            setClickListener(object : CommentActionListener {
                override fun onDelete(position: Int) {
                    // Passing -1 as the child index deletes the top-level comment at position, not
                    // one of its replies (compare onChildLongClick).
                    viewModel.deleteComment(position, -1)
                }

                override fun onReply(position: Int) = CommentClickAction(this@XsCommentDialogFragment, position).invoke()

                override fun onExpandReplies(position: Int) {
                    viewModel.loadChildren(position)
                }

                override fun onReplyToChild(position: Int, childPosition: Int) =
                    ChildCommentClickAction(this@XsCommentDialogFragment, position, childPosition).invoke()

                override fun onChildLongClick(position: Int, childPosition: Int) {
                    // getOrNull on both levels, so a position that has gone stale since the list
                    // changed gives null and nothing is deleted.
                    val child = viewModel.comments.getOrNull(position)?.childList?.getOrNull(childPosition)
                    // A long press deletes only the signed-in user's own replies; on anyone else's
                    // reply it does nothing.
                    if (child?.createBy == UserSession.userId) viewModel.deleteComment(position, childPosition)
                }
            })
        })
        // The adapter uses the view model's list itself, so changes there show after the
        // notifyDataSetChanged call in the commentsChange observer.
        adapter.items = viewModel.comments
        binding.rvContent.layoutManager = LinearLayoutManager(context)
        binding.rvContent.adapter = adapter
        // Pull-to-refresh is off; only load-more (set in initListener) is used.
        binding.refreshLayout.setEnableRefresh(false)
        showLoading()
        viewModel.loadComments()
    }

    override fun initData() {
    }

    override fun initListener() {
        binding.refreshLayout.setOnLoadMoreListener { loadNextPage() }
        // The send bar writes a top-level comment: a null parent and a null root, which the
        // replyTarget observer opens the write dialog with.
        binding.clSendComment.onActionClick { viewModel.replyTarget.value = null to null }
    }

    /**
     * The page number is advanced first, so loadComments fetches the page after the last one
     * loaded.
     */
    override fun loadNextPage() {
        viewModel.page++
        viewModel.loadComments()
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun initObserver() {
        // The observers are added only once per fragment instance, with the fragment rather than
        // its view as the owner.
        if (viewModel.commentsChange.hasObservers()) return
        viewModel.commentsChange.observe(this) {
            binding.refreshLayout.finishLoadMore()
            // Also when the last comment is deleted: its row must go.
            adapter.notifyDataSetChanged()
            when {
                // A negative value marks a failed load: with no comments it shows the error state,
                // otherwise the empty state; when there are comments the list shows either way.
                viewModel.comments.isEmpty() -> if (it < 0) showError() else showEmpty()
                else -> showContent()
            }
        }
        viewModel.commentNum.observe(this) { binding.numText.text = "${it}条评论" }
        // The pair holds the parent and the root of the comment being answered; both are null for
        // a new comment.
        viewModel.replyTarget.observe(this) { (parent, root) ->
            if (writeDialog.isShowing) return@observe
            // The dialog is shown before setupReply is called, and the saved draft is passed so
            // that unsent text comes back.
            writeDialog.show()
            writeDialog.setupReply(parent, root, draft)
        }
    }

    override fun onSubmit(content: String) {
        // The reply is sent with the place once the location fix arrives (LocationReceiver).
        val locationHelper = LocationHelper()
        // The dialog's parent and root comment are read here, before dismiss; the receiver gets
        // them, the text and the helper itself.
        locationHelper.start(requireContext(), LocationReceiver(this, writeDialog.parentComment, writeDialog.rootComment, content, locationHelper))
        writeDialog.dismiss()
    }

    override fun onDraftSave(content: String) {
        // Kept for the next time the write dialog opens, and shown in the send bar in the
        // meantime.
        draft = content
        binding.commentContentText.text = content
    }
}
