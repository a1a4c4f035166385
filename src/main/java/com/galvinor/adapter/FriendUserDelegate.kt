/*
 * Fills a friend-list row from a UserEntity with the same circular avatar, name and "备注:" remark
 * as the follow list. The state button depends only on whether ownerId equals UserSession.userId,
 * never on the entity. On the session user's own list it shows "去聊聊" on the release background
 * with white text. On any other owner's list it shows "去看看" on gray. Taps go to the listener given
 * to setListener.
 */
package com.galvinor.adapter

import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.alleza.api.UserSession
import com.alleza.base.BindingViewDelegate
import com.alleza.bean.UserEntity
import com.alleza.ktx.setThrottledClick
import com.galvinor.R
import com.galvinor.databinding.LayoutXsItemFriendUserBinding

/**
 *  朋友列表适配器
 */
class FriendUserDelegate(val ownerId: Long) :
    BindingViewDelegate<UserEntity, LayoutXsItemFriendUserBinding>(FriendUserInflater) {

    /**
     * Null until setListener is called. The click lambdas read it at tap time, so taps before then
     * do nothing.
     */
    private var listener: OnItemClickListener? = null

    override fun bind(holder: LayoutXsItemFriendUserBinding, item: UserEntity, position: Int) {
        Glide.with(context)
            .load(item.photoImg)
            .placeholder(R.mipmap.xs_video_defult_head_portrait)
            .error(R.mipmap.xs_video_defult_head_portrait)
            .apply(RequestOptions.bitmapTransform(CircleCrop()))
            .into(holder.xsItemUserHeadPortrait)
        holder.xsItemUserName.text = item.name
        holder.xsItemUserRemark.text = "备注:" + item.name
        // Example: with ownerId 42 and UserSession.userId 7, every row takes this branch; if both
        // are 42, every row takes the else branch.
        if (ownerId != UserSession.userId) {
            holder.xsItemUserState.text = "去看看"
            holder.xsItemUserState.background =
                ContextCompat.getDrawable(context, R.drawable.shape_xs_gray_radiu_bg2)
            holder.xsItemUserState.setTextColor(ContextCompat.getColor(context, R.color.xs_c_ff333333))
        } else {
            holder.xsItemUserState.text = "去聊聊"
            holder.xsItemUserState.background =
                ContextCompat.getDrawable(context, R.drawable.shape_xs_release_bg)
            holder.xsItemUserState.setTextColor(ContextCompat.getColor(context, R.color.white))
        }
        // Same click split as the other user lists: the state button goes to onStateClick and
        // the row to onItemClick.
        holder.xsItemUserState.setThrottledClick { listener?.onStateClick(position) }
        holder.root.setThrottledClick { listener?.onItemClick(position) }
    }

    fun setListener(listener: OnItemClickListener) {
        this.listener = listener
    }
}
