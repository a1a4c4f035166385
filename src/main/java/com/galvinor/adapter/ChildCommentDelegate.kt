/*
 * Binds one reply row: the avatar cropped to a circle with a placeholder, the name, and an author
 * tag when the reply's creator is the userId given at construction. It also shows an optional
 * reply-to name, the content and the relative time. The comment row's buttons and nested-list
 * parts of the shared layout are hidden, and taps go to the ItemActionListener by position.
 */
package com.galvinor.adapter

import android.view.View
import com.alleza.base.BindingViewDelegate
import com.alleza.ktx.formatRelativeTime
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.galvinor.R
import com.galvinor.bean.CommentEntity
import com.galvinor.databinding.LayoutXsItemCommentBinding

/**
 * A reply under a comment (in CommentDelegate's nested list), on the comment row's layout without
 * the row's own buttons: a tap replies to it, a long press asks to delete it.
 */
class ChildCommentDelegate(private val userId: Long) :
    BindingViewDelegate<CommentEntity, LayoutXsItemCommentBinding>(LayoutXsItemCommentBinding::inflate) {

    /**
     * Optional; without it, taps and long presses do nothing, though the long press is still
     * consumed.
     */
    private var listener: ItemActionListener? = null

    fun setItemActionListener(listener: ItemActionListener) {
        this.listener = listener
    }

    override fun bind(binding: LayoutXsItemCommentBinding, item: CommentEntity, position: Int) {
        Glide.with(context).load(item.photoImg).placeholder(R.mipmap.xs_video_defult_head_portrait)
            .apply(RequestOptions.bitmapTransform(CircleCrop())).into(binding.xsItemCommentIvHeadPortrait)
        binding.xsItemCommentTvName.text = item.createByName
        binding.xsItemCommentTvAuthorSign.visibility = if (item.createBy == userId) View.VISIBLE else View.GONE
        binding.xsItemCommentTvReplyToName.visibility = if (item.parentNameFlag) View.VISIBLE else View.GONE
        // The text is set even when the label is hidden, and a null parentName shows just the
        // arrow.
        binding.xsItemCommentTvReplyToName.text = "▶ " + (item.parentName ?: "")
        binding.xsItemCommentEtvContent.setContent(item.commentaryContent ?: "")
        binding.xsItemCommentTvTime.text = item.createTime.formatRelativeTime()
        // These views are hidden on every bind because the layout is the full comment row's and a
        // reused view may have them shown.
        listOf(binding.xsItemCommentLine2, binding.xsItemCommentRlChildContent, binding.xsItemCommentTvClose, binding.xsItemCommentTvDel, binding.xsItemCommentTvReply, binding.xsItemCommentTvReport, binding.xsItemCommentTvUnfold).forEach { it.visibility = View.GONE }
        binding.root.setOnClickListener { listener?.onItemClick(position) }
        binding.root.setOnLongClickListener {
            listener?.onItemLongClick(position)
            true
        }
    }
}
