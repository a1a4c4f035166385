/*
 * Renders a user row with a circular avatar, name, formatted fan count, id line and a follow-state
 * button styled by followedByMe. Button and row taps are forwarded by position to the listener
 * given to setListener, and taps do nothing until one is set.
 */
package com.galvinor.adapter

import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.alleza.base.BindingViewDelegate
import com.alleza.bean.UserEntity
import com.alleza.ktx.formatWan
import com.alleza.ktx.setThrottledClick
import com.galvinor.R
import com.galvinor.databinding.LayoutXsItemUserBinding

class UserDelegate :
    BindingViewDelegate<UserEntity, LayoutXsItemUserBinding>(LayoutXsItemUserBinding::inflate) {
    override fun bind(holder: LayoutXsItemUserBinding, item: UserEntity, position: Int) {
        // The default head portrait serves as both placeholder and error image, so a missing or
        // failed photoImg still shows an avatar.
        Glide.with(context).load(item.photoImg)
            .placeholder(R.mipmap.xs_video_defult_head_portrait)
            .error(R.mipmap.xs_video_defult_head_portrait)
            .apply(
                RequestOptions.bitmapTransform(CircleCrop())
            ).into(holder.xsItemUserHeadPortrait)
        holder.xsItemUserName.text = item.name
        holder.xsItemUserFansNum.text = "粉丝:${item.fansNum.formatWan()}"
        holder.xsItemUserXsid.text = "岘视号：${item.xsId}"
        // Comparing with true sends both false and null to the not-followed branch. Each branch
        // sets text, background and colour together, so a reused row keeps nothing from an earlier
        // user.
        if (item.followedByMe == true) {
            holder.xsItemUserState.text = "去看看"
            holder.xsItemUserState.background = ContextCompat.getDrawable(context, R.drawable.shape_xs_gray_radiu_bg2)
            holder.xsItemUserState.setTextColor(ContextCompat.getColor(context, R.color.xs_c_ff333333))
        } else {
            holder.xsItemUserState.text = "关注"
            holder.xsItemUserState.background = ContextCompat.getDrawable(context, R.drawable.shape_xs_release_bg)
            holder.xsItemUserState.setTextColor(ContextCompat.getColor(context, R.color.white))
        }
        // The state button reports onItemClick, while the row body reports onStateClick.
        holder.xsItemUserState.setThrottledClick{
            // The position is captured at bind time and can be stale if items shift without this
            // row being rebound.
            listener?.onItemClick(position)
        }

        holder.root.setThrottledClick {
            listener?.onStateClick(position)
        }
    }

    private var listener: OnItemClickListener? = null

    fun setListener(listener: OnItemClickListener) {
        this.listener = listener
    }

}
