/*
 * Fills a fan-list row from a UserEntity: a circular avatar with the default head image as
 * placeholder and error image, the name, and a relation label chosen by item.followedByMe. The
 * state button's text, background and text color depend on followedByMe and on whether ownerId
 * equals UserSession.userId. Taps on the button and on the row go to the listener given to
 * setListener. FansUserInflater supplies the row's binding to the base class.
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
import com.galvinor.databinding.LayoutXsItemFansUserBinding

/**
 * 粉丝列表适配器
 */
class FansUserDelegate(val ownerId: Long) :
    BindingViewDelegate<UserEntity, LayoutXsItemFansUserBinding>(FansUserInflater) {

    /**
     * Stays null until setListener is called. The click lambdas read this field at tap time, so a
     * listener set after rows are bound still receives their clicks.
     */
    private var listener: OnItemClickListener? = null

    override fun bind(holder: LayoutXsItemFansUserBinding, item: UserEntity, position: Int) {
        Glide.with(context)
            .load(item.photoImg)
            .placeholder(R.mipmap.xs_video_defult_head_portrait)
            .error(R.mipmap.xs_video_defult_head_portrait)
            .apply(RequestOptions.bitmapTransform(CircleCrop()))
            .into(holder.xsItemUserHeadPortrait)
        holder.xsItemUserName.text = item.name
        // The label reads "相互关注" when the session user follows this fan back and "关注了你" otherwise.
        holder.xsItemUserRelation.text = if (item.followedByMe) "相互关注" else "关注了你"
        // Only the owner of the list can follow back a fan they don't follow yet
        if (item.followedByMe || ownerId != UserSession.userId) {
            // Worked case: the session user's own list (ownerId equals UserSession.userId) with
            // followedByMe false shows the "回关" button on the release background with white text.
            // Every other combination, such as any row in another user's list, shows "去看看" on
            // gray.
            holder.xsItemUserState.text = "去看看"
            holder.xsItemUserState.background =
                ContextCompat.getDrawable(context, R.drawable.shape_xs_gray_radiu_bg2)
            holder.xsItemUserState.setTextColor(ContextCompat.getColor(context, R.color.xs_c_ff333333))
        } else {
            holder.xsItemUserState.text = "回关"
            holder.xsItemUserState.background =
                ContextCompat.getDrawable(context, R.drawable.shape_xs_release_bg)
            holder.xsItemUserState.setTextColor(ContextCompat.getColor(context, R.color.white))
        }

        // The state button reports through onStateClick and the row through onItemClick, each
        // with the position from this bind.
        holder.xsItemUserState.setThrottledClick { listener?.onStateClick(position) }
        holder.root.setThrottledClick { listener?.onItemClick(position) }
    }

    fun setListener(listener: OnItemClickListener) {
        this.listener = listener
    }
}
