/*
 * Fills one follower row from a UserEntity with a circle-cropped avatar, the name, a relation
 * label and a relative timestamp. Row clicks pass the position to a listener set through
 * setListener. The click handler reads the listener field when the click happens, so setListener
 * can run before or after binding.
 */
package com.galvinor.adapter

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.alleza.base.BindingViewDelegate
import com.alleza.bean.UserEntity
import com.alleza.ktx.formatRelativeTime
import com.alleza.ktx.setThrottledClick
import com.galvinor.R
import com.galvinor.databinding.LayoutXsItemNewFansBinding

/**
 * 描述：粉丝列表项
 */
class FansDelegate : BindingViewDelegate<UserEntity, LayoutXsItemNewFansBinding>(LayoutXsItemNewFansBinding::inflate) {

    /**
     * Null until setListener runs, and clicks before then do nothing.
     */
    private var listener: OnItemClickListener? = null

    override fun bind(binding: LayoutXsItemNewFansBinding, item: UserEntity, position: Int) {
        Glide.with(context)
            .load(item.photoImg)
            .placeholder(R.mipmap.xs_video_defult_head_portrait)
            .error(R.mipmap.xs_video_defult_head_portrait)
            .apply(RequestOptions.bitmapTransform(com.bumptech.glide.load.resource.bitmap.CircleCrop()))
            .into(binding.fansHead)

        binding.fansName.text = item.name

        // followedByMe picks the label: true shows mutual follow, and false shows that this user
        // followed you.
        binding.fansFollow.text = if (item.followedByMe) "相互关注" else "关注了你"

        binding.fansTime.text = item.dateTime.formatRelativeTime()

        binding.root.setThrottledClick {
            listener?.onItemClick(position)
        }
    }

    fun setListener(listener: OnItemClickListener) {
        this.listener = listener
    }
}
