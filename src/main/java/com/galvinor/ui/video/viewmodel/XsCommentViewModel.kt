package com.galvinor.ui.video.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.alleza.base.XsBaseViewModel
import com.alleza.net.ApiCallback
import com.blankj.utilcode.util.ToastUtils
import com.galvinor.bean.CommentEntity
import com.galvinor.repository.VideoRepository
import com.skydoves.sandwich.operator
import kotlinx.coroutines.launch

/**
 * The comments of one video (XsCommentDialogFragment): top comments page by page, each with its
 * replies loaded on demand. commentsChange carries the count of new top comments (-1 on failure,
 * -2 when only rows changed).
 */
class XsCommentViewModel : XsBaseViewModel() {
    var videoId = 0L
    var activeId = 0L
    var page = 1
    val comments = mutableListOf<CommentEntity>()
    val commentsChange = MutableLiveData<Int>()
    val commentNum = MutableLiveData<Int>()
    /** The comment to reply to and its top comment; (null, null) writes a new top comment. */
    val replyTarget = MutableLiveData<Pair<CommentEntity?, CommentEntity?>>()

    private val repository get() = VideoRepository.getInstance()

    fun loadComments() = viewModelScope.launch {
        repository.getCommentReplies(page, 0, videoId).operator(ApiCallback({
            if (page == 1) comments.clear()
            if (it.records.isEmpty()) page--
            comments.addAll(it.records)
            commentNum.value = it.total
            commentsChange.value = it.records.size
        }, {
            page--
            commentsChange.value = -1
        }))
    }

    /** Loads (or shows again) the replies of the top comment at index. */
    fun loadChildren(index: Int) = viewModelScope.launch {
        val root = comments.getOrNull(index) ?: return@launch
        root.isChildClose = false
        if (root.isChildLoaded) {
            commentsChange.value = -2
            return@launch
        }
        repository.getCommentReplies(1, root.id, videoId, 100).operator(ApiCallback({
            root.childList = it.records.toMutableList()
            root.isChildLoaded = true
            commentsChange.value = -2
        }))
    }

    /** A tap on a comment (childIndex -1) or on one of its replies: reply to it. */
    fun clickComment(index: Int, childIndex: Int) {
        val root = comments.getOrNull(index) ?: return
        val target = if (childIndex < 0) root else root.childList?.getOrNull(childIndex) ?: return
        replyTarget.value = target to root
    }

    /** Sends text as a comment on the video (entity null) or as a reply to entity under root. */
    fun reply(entity: CommentEntity?, root: CommentEntity?, text: String, address: String?) = viewModelScope.launch {
        repository.postReply(
            text, entity?.id ?: 0, entity?.createByName ?: "", entity != null && entity !== root,
            root?.id ?: 0, videoId, activeId, address
        ).operator(ApiCallback({
            if (root == null) {
                comments.add(0, it)
                commentsChange.value = 1
            } else {
                root.childFlag = true
                if (root.isChildLoaded) root.childList?.add(it) else loadChildren(comments.indexOf(root))
                root.isChildClose = false
                commentsChange.value = -2
            }
            commentNum.value = (commentNum.value ?: 0) + 1
        }, { ToastUtils.showShort(it.message) }))
    }

    /** Deletes the comment at index (childIndex -1) or one of its replies. */
    fun deleteComment(index: Int, childIndex: Int) = viewModelScope.launch {
        val root = comments.getOrNull(index) ?: return@launch
        val target = if (childIndex < 0) root else root.childList?.getOrNull(childIndex) ?: return@launch
        repository.deleteComment(target.id, videoId, activeId).operator(ApiCallback({
            if (target === root) comments.remove(root) else root.childList?.remove(target)
            commentNum.value = (commentNum.value ?: 1) - 1
            commentsChange.value = if (comments.isEmpty()) 0 else -2
        }, { ToastUtils.showShort(it.message) }))
    }
}
