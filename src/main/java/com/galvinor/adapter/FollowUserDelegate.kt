/*
 * Fills a follow-list row from a UserEntity: a circular avatar with the default head image as
 * placeholder and error image, the name, and a remark line. Unlike the fan and friend rows, bind
 * does not restyle the state button. It only routes the button's clicks and the row's clicks to
 * the listener given to setListener.
 */
package com.galvinor.adapter

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.alleza.base.BindingViewDelegate
import com.alleza.bean.UserEntity
import com.alleza.ktx.setThrottledClick
import com.galvinor.R
import com.galvinor.databinding.LayoutXsItemFollowUserBinding

/**
 * 关注列表适配器
 */
class FollowUserDelegate(val ownerId: Long) :
    BindingViewDelegate<UserEntity, LayoutXsItemFollowUserBinding>(FollowUserInflater) {

    /**
     * Null until setListener is called. It is read when a tap happens, not when the row is bound.
     */
    private var listener: OnItemClickListener? = null

    override fun bind(holder: LayoutXsItemFollowUserBinding, item: UserEntity, position: Int) {
        Glide.with(context)
            .load(item.photoImg)
            .placeholder(R.mipmap.xs_video_defult_head_portrait)
            .error(R.mipmap.xs_video_defult_head_portrait)
            .apply(RequestOptions.bitmapTransform(CircleCrop()))
            .into(holder.xsItemUserHeadPortrait)
        holder.xsItemUserName.text = item.name
        // The remark is built from item.name, so a user named "A" shows "备注:A".
        holder.xsItemUserRemark.text = "备注:" + item.name
        // State button goes to onStateClick and the row to onItemClick, both with the position
        // from this bind; nothing fires before setListener.
        holder.xsItemUserState.setThrottledClick { listener?.onStateClick(position) }
        holder.root.setThrottledClick { listener?.onItemClick(position) }
    }

    fun setListener(listener: OnItemClickListener) {
        this.listener = listener
    }
}
