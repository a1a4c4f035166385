package com.galvinor.adapter

import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ActivityUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.drakeet.multitype.MultiTypeAdapter
import com.alleza.api.UserSession
import com.alleza.base.BindingViewDelegate
import com.alleza.ktx.formatRelativeTime
import com.alleza.ktx.setDebouncedClick
import com.alleza.ktx.setThrottledClick
import com.alleza.net.BaseUrlProvider
import com.galvinor.R
import com.galvinor.bean.CommentEntity
import com.galvinor.databinding.LayoutXsItemCommentBinding
import com.galvinor.ui.me.XsHomePageActivity
import com.alleza.ui.web.XsCommonWebActivity

class CommentDelegate(private val userId: Long) :
    BindingViewDelegate<CommentEntity, LayoutXsItemCommentBinding>(LayoutXsItemCommentBinding::inflate) {

    private var clickListener: AdapterChangeListener? = null

    fun setClickListener(commentClickListener: AdapterChangeListener) {
        this.clickListener = commentClickListener
    }

    /**
     * All three views are reset to GONE first because bound views are reused. Each is then shown
     * only when its own condition holds. n shows while children exist but are not loaded or are
     * collapsed. g shows only when loaded children exist and are expanded.
     */
    private fun updateChildViews(binding: LayoutXsItemCommentBinding, entity: CommentEntity) {
        binding.d.visibility = View.GONE
        binding.n.visibility = View.GONE
        binding.g.visibility = View.GONE
        if (entity.childFlag) {
            binding.d.visibility = View.VISIBLE
        }
        if (entity.childFlag && (!entity.isChildLoaded || entity.isChildClose)) {
            binding.n.visibility = View.VISIBLE
        }
        if (entity.childFlag && !entity.childList.isNullOrEmpty() && !entity.isChildClose) {
            binding.g.visibility = View.VISIBLE
        }
    }

    override fun bind(holder: LayoutXsItemCommentBinding, item: CommentEntity, position: Int) {
        updateChildViews(holder, item)
        Glide.with(context).load(item.photoImg)
            .placeholder(R.mipmap.xs_video_defult_head_portrait)
            .error(R.mipmap.xs_video_defult_head_portrait)
            .apply(RequestOptions.bitmapTransform(CircleCrop()))
            .into(holder.c)
        holder.i.text = item.createByName
        if (item.authFlag) {
            holder.f.visibility = View.VISIBLE
        } else {
            holder.f.visibility = View.GONE
        }
        holder.k.visibility = View.GONE
        holder.b.setContent(item.commentaryContent ?: "")
        holder.m.text = item.createTime.formatRelativeTime()
        // This stays null when there are no children, so the listener hookup at the end of bind is
        // skipped.
        var childDelegate: ChildCommentDelegate? = null
        if (item.childFlag && !item.childList.isNullOrEmpty()) {
            if (item.isChildClose) {
                holder.e.visibility = View.GONE
            } else {
                holder.e.visibility = View.VISIBLE
            }
            // A fresh adapter and ChildCommentDelegate are built on every bind, so the nested list
            // always reflects this item's childList.
            val adapter = MultiTypeAdapter()
            adapter.register(CommentEntity::class.java, ChildCommentDelegate(userId).also {
                childDelegate = it
            })
            holder.e.layoutManager = LinearLayoutManager(context)
            holder.e.itemAnimator = null
            holder.e.adapter = adapter
            adapter.items = item.childList!!
            adapter.notifyDataSetChanged()
        } else {
            holder.e.visibility = View.GONE
        }

        // h is shown when either the delegate's userId or the comment's author matches the session
        // user. The click handler checks the same condition again at click time.
        if (userId == UserSession.userId || item.createBy == UserSession.userId) {
            Log.e("comment", "createBy:${userId}  itemCreateBy${item.createBy}  userid:${UserSession.userId}")
            holder.h.visibility = View.VISIBLE
        } else {
            holder.h.visibility = View.GONE
        }

        holder.c.setDebouncedClick {
            val b = Bundle()
            b.putLong("userId", item.createBy)
            ActivityUtils.startActivity(b, XsHomePageActivity::class.java)
        }
        holder.i.setDebouncedClick {
            val b = Bundle()
            b.putLong("userId", item.createBy)
            ActivityUtils.startActivity(b, XsHomePageActivity::class.java)
        }
        holder.l.setThrottledClick {
            val b = Bundle()
            b.putString(
                "url",
                BaseUrlProvider.getHostUrl() + "reportcontent?reportId=" + Uri.encode(item.id.toString()) + "&imagepath=" + Uri.encode(item.photoImg) + "&username=" + Uri.encode(item.createByName) + "&content=" + Uri.encode(item.commentaryContent)
            )
            ActivityUtils.startActivity(b, XsCommonWebActivity::class.java)
        }
        holder.h.setThrottledClick {
            if (userId == UserSession.userId || item.createBy == UserSession.userId) {
                clickListener?.onItemInserted(position)
            }
        }
        holder.j.setThrottledClick {
            clickListener?.onItemChanged(position)
        }
        holder.root.setThrottledClick {
            clickListener?.onItemChanged(position)
        }
        holder.n.setDebouncedClick {
            clickListener?.onItemRemoved(position)
        }
        // The toggle flips isChildClose on the item itself, so a later bind of this item shows the
        // same expanded or collapsed state. updateChildViews then refreshes d, n and g to match.
        holder.g.setDebouncedClick {
            item.isChildClose = !item.isChildClose
            if (item.isChildClose) {
                holder.e.visibility = View.GONE
            } else {
                holder.e.visibility = View.VISIBLE
            }
            updateChildViews(holder, item)
        }
        // Child clicks pass the parent position together with the child index, so the listener can
        // find the nested comment.
        childDelegate?.setItemActionListener(object : ItemActionListener {
            override fun onItemClick(childPosition: Int) {
                Log.e("sendComment", "二级评论点击回调:${position}  childIndex:${childPosition}")
                clickListener?.onItemRangeChanged(position, childPosition)
            }

            override fun onItemLongClick(childPosition: Int) {
                clickListener?.onItemRangeMoved(position, childPosition)
            }
        })
    }
}
