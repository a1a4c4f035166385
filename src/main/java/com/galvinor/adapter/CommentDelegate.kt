/*
 * Binds one top-level comment row: avatar, name, author badge, content, relative time and a nested
 * list of its child comments. The child list gets a new MultiTypeAdapter and ChildCommentDelegate
 * on each bind. Taps are reported to the CommentActionListener with the row's position, and
 * child-row taps also carry the child's index. The expanded or collapsed state is kept on the
 * entity's isChildClose flag. updateChildViews reads that flag together with childFlag,
 * isChildLoaded and childList to choose which toggle views show. With no listener set, every tap
 * does nothing.
 */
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

/**
 * userId is compared with the session user to decide whether delete is offered, and it is handed
 * on to each ChildCommentDelegate.
 */
class CommentDelegate(private val userId: Long) :
    BindingViewDelegate<CommentEntity, LayoutXsItemCommentBinding>(LayoutXsItemCommentBinding::inflate) {

    /**
     * Every callback uses a safe call, so taps made before setClickListener runs are dropped.
     */
    private var clickListener: CommentActionListener? = null

    fun setClickListener(commentClickListener: CommentActionListener) {
        this.clickListener = commentClickListener
    }

    /**
     * All three views are reset to GONE first because bound views are reused. Each is then shown
     * only when its own condition holds. xsItemCommentTvUnfold shows while children exist but are not loaded or are
     * collapsed. xsItemCommentTvClose shows only when loaded children exist and are expanded.
     */
    private fun updateChildViews(binding: LayoutXsItemCommentBinding, entity: CommentEntity) {
        binding.xsItemCommentLine2.visibility = View.GONE
        binding.xsItemCommentTvUnfold.visibility = View.GONE
        binding.xsItemCommentTvClose.visibility = View.GONE
        if (entity.childFlag) {
            binding.xsItemCommentLine2.visibility = View.VISIBLE
        }
        if (entity.childFlag && (!entity.isChildLoaded || entity.isChildClose)) {
            binding.xsItemCommentTvUnfold.visibility = View.VISIBLE
        }
        if (entity.childFlag && !entity.childList.isNullOrEmpty() && !entity.isChildClose) {
            binding.xsItemCommentTvClose.visibility = View.VISIBLE
        }
    }

    /**
     * Every view's visibility is set on each path here, so a reused row never keeps state from the
     * item it showed before.
     */
    override fun bind(holder: LayoutXsItemCommentBinding, item: CommentEntity, position: Int) {
        updateChildViews(holder, item)
        Glide.with(context).load(item.photoImg)
            .placeholder(R.mipmap.xs_video_defult_head_portrait)
            .error(R.mipmap.xs_video_defult_head_portrait)
            .apply(RequestOptions.bitmapTransform(CircleCrop()))
            .into(holder.xsItemCommentIvHeadPortrait)
        holder.xsItemCommentTvName.text = item.createByName
        if (item.authFlag) {
            holder.xsItemCommentTvAuthorSign.visibility = View.VISIBLE
        } else {
            holder.xsItemCommentTvAuthorSign.visibility = View.GONE
        }
        // The reply-to name is hidden for every top-level comment.
        holder.xsItemCommentTvReplyToName.visibility = View.GONE
        // A null content is shown as an empty string.
        holder.xsItemCommentEtvContent.setContent(item.commentaryContent ?: "")
        holder.xsItemCommentTvTime.text = item.createTime.formatRelativeTime()
        // Kept so the child listener can be attached at the end of bind; it stays null when there
        // are no children, and then no child listener is set.
        var childDelegate: ChildCommentDelegate? = null
        // Example: childFlag true with an empty childList (children not loaded yet) hides this
        // list, while updateChildViews still shows the unfold view.
        if (item.childFlag && !item.childList.isNullOrEmpty()) {
            if (item.isChildClose) {
                holder.xsItemCommentRlChildContent.visibility = View.GONE
            } else {
                holder.xsItemCommentRlChildContent.visibility = View.VISIBLE
            }
            // A new adapter is made on every bind, so the child rows are rebuilt in full rather
            // than diffed.
            val adapter = MultiTypeAdapter()
            adapter.register(CommentEntity::class.java, ChildCommentDelegate(userId).also {
                childDelegate = it
            })
            holder.xsItemCommentRlChildContent.layoutManager = LinearLayoutManager(context)
            // Item animations are turned off, so replacing the child list doesn't animate its
            // rows.
            holder.xsItemCommentRlChildContent.itemAnimator = null
            holder.xsItemCommentRlChildContent.adapter = adapter
            // The non-null assertion holds because of the isNullOrEmpty check in the enclosing
            // condition.
            adapter.items = item.childList!!
            adapter.notifyDataSetChanged()
        } else {
            holder.xsItemCommentRlChildContent.visibility = View.GONE
        }

        // xsItemCommentTvDel is shown when either the delegate's userId or the comment's author matches the session
        // user. The click handler checks the same condition again at click time.
        if (userId == UserSession.userId || item.createBy == UserSession.userId) {
            Log.e("comment", "createBy:${userId}  itemCreateBy${item.createBy}  userid:${UserSession.userId}")
            holder.xsItemCommentTvDel.visibility = View.VISIBLE
        } else {
            holder.xsItemCommentTvDel.visibility = View.GONE
        }

        // The avatar and the name both open the author's home page, passing createBy under the
        // "userId" key.
        holder.xsItemCommentIvHeadPortrait.setDebouncedClick {
            val b = Bundle()
            b.putLong("userId", item.createBy)
            ActivityUtils.startActivity(b, XsHomePageActivity::class.java)
        }
        holder.xsItemCommentTvName.setDebouncedClick {
            val b = Bundle()
            b.putLong("userId", item.createBy)
            ActivityUtils.startActivity(b, XsHomePageActivity::class.java)
        }
        // Each query value is passed through Uri.encode, so spaces or '&' in the name or content
        // don't split the report URL's parameters.
        holder.xsItemCommentTvReport.setThrottledClick {
            val b = Bundle()
            b.putString(
                "url",
                BaseUrlProvider.getHostUrl() + "reportcontent?reportId=" + Uri.encode(item.id.toString()) + "&imagepath=" + Uri.encode(item.photoImg) + "&username=" + Uri.encode(item.createByName) + "&content=" + Uri.encode(item.commentaryContent)
            )
            ActivityUtils.startActivity(b, XsCommonWebActivity::class.java)
        }
        holder.xsItemCommentTvDel.setThrottledClick {
            if (userId == UserSession.userId || item.createBy == UserSession.userId) {
                clickListener?.onDelete(position)
            }
        }
        // The reply button and a tap anywhere on the row both call onReply.
        holder.xsItemCommentTvReply.setThrottledClick {
            clickListener?.onReply(position)
        }
        holder.root.setThrottledClick {
            clickListener?.onReply(position)
        }
        // Nothing changes here; only the position is reported, and loading the children is left to
        // the listener.
        holder.xsItemCommentTvUnfold.setDebouncedClick {
            clickListener?.onExpandReplies(position)
        }
        // The toggle flips isChildClose on the item itself, so a later bind of this item shows the
        // same expanded or collapsed state. updateChildViews then refreshes the line, unfold and close views to match.
        holder.xsItemCommentTvClose.setDebouncedClick {
            item.isChildClose = !item.isChildClose
            if (item.isChildClose) {
                holder.xsItemCommentRlChildContent.visibility = View.GONE
            } else {
                holder.xsItemCommentRlChildContent.visibility = View.VISIBLE
            }
            updateChildViews(holder, item)
        }
        // Child-row taps report the parent's position together with the child's index.
        childDelegate?.setItemActionListener(object : ItemActionListener {
            override fun onItemClick(childPosition: Int) {
                Log.e("sendComment", "二级评论点击回调:${position}  childIndex:${childPosition}")
                clickListener?.onReplyToChild(position, childPosition)
            }

            override fun onItemLongClick(childPosition: Int) {
                clickListener?.onChildLongClick(position, childPosition)
            }
        })
    }
}
