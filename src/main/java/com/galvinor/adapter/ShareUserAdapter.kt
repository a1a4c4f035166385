/*
 * Binds a UserEntity into a share row with a circular avatar and the user's name; the avatar falls
 * back to the default portrait while loading or on failure. Only the share view, not the whole
 * row, forwards clicks to the listener, passing the item and its bind-time position.
 */
package com.galvinor.adapter

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.alleza.base.BindingViewDelegate
import com.alleza.bean.UserEntity
import com.alleza.ktx.setDebouncedClick
import com.galvinor.R
import com.galvinor.databinding.LayoutXsItemShareUserBinding

class ShareUserAdapter : BindingViewDelegate<UserEntity, LayoutXsItemShareUserBinding>(
    LayoutXsItemShareUserBinding::inflate
) {
    /**
     * Stays null until setOnItemClickListener is called, so clicks before then are ignored.
     */
    private var itemClickListener: ((UserEntity, Int) -> Unit)? = null

    override fun bind(holder: LayoutXsItemShareUserBinding, item: UserEntity, position: Int) {
        Glide.with(context).load(item.photoImg)
            .placeholder(R.mipmap.xs_video_defult_head_portrait)
            .error(R.mipmap.xs_video_defult_head_portrait)
            .apply(RequestOptions.bitmapTransform(CircleCrop())).into(holder.ivPhoto)
        holder.tvName.text=item.name
        holder.xsItemShareUserShare.setDebouncedClick {
            itemClickListener?.invoke(item,position)
        }
    }

    fun setOnItemClickListener(listener: (UserEntity, Int) -> Unit) {
        this.itemClickListener = listener
    }
}
