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

    private var listener: ItemActionListener? = null

    fun setItemActionListener(listener: ItemActionListener) {
        this.listener = listener
    }

    override fun bind(binding: LayoutXsItemCommentBinding, item: CommentEntity, position: Int) {
        Glide.with(context).load(item.photoImg).placeholder(R.mipmap.xs_video_defult_head_portrait)
            .apply(RequestOptions.bitmapTransform(CircleCrop())).into(binding.c)
        binding.i.text = item.createByName
        binding.f.visibility = if (item.createBy == userId) View.VISIBLE else View.GONE
        binding.k.visibility = if (item.parentNameFlag) View.VISIBLE else View.GONE
        binding.k.text = "▶ " + (item.parentName ?: "")
        binding.b.setContent(item.commentaryContent ?: "")
        binding.m.text = item.createTime.formatRelativeTime()
        listOf(binding.d, binding.e, binding.g, binding.h, binding.j, binding.l, binding.n).forEach { it.visibility = View.GONE }
        binding.root.setOnClickListener { listener?.onItemClick(position) }
        binding.root.setOnLongClickListener {
            listener?.onItemLongClick(position)
            true
        }
    }
}
