/*
 * Fills one short-series card from a PlayletEntity with a rounded cover, a circular author avatar,
 * the author name, title, label, a heat count and an episode-status badge. Clicks go to the
 * listener as position and item. The listener field is read when the click happens.
 */
package com.galvinor.adapter

import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.alleza.base.BindingViewDelegate
import com.alleza.ktx.formatWan
import com.alleza.ktx.setThrottledClick
import com.galvinor.R
import com.galvinor.bean.PlayletEntity
import com.galvinor.databinding.LayoutXsItemPlayletBinding

class PlayletDelegate : BindingViewDelegate<PlayletEntity, LayoutXsItemPlayletBinding>(LayoutXsItemPlayletBinding::inflate) {

    /**
     * Takes the position first and then the item, which is the reverse of the argument order in
     * the activity card's listener.
     */
    private var listener: ((Int, PlayletEntity) -> Unit)? = null

    override fun bind(binding: LayoutXsItemPlayletBinding, item: PlayletEntity, position: Int) {
        //封面图url
        val icon = item.img

        // The cover uses CenterCrop and then 6dp RoundedCorners converted to pixels, like the
        // activity card but with a larger radius.
        Glide.with(context).load(icon)
          .error(R.mipmap.xs_video_defult_head_portrait)
          .apply(
              RequestOptions().transform(
                  CenterCrop(),
                  RoundedCorners(SizeUtils.dp2px(6f))
              )
          )
          .into(binding.xsPlayletBg)

        //加载头像
        Glide.with(context)
          .load(item.photoImg)
          .placeholder(R.mipmap.xs_video_defult_head_portrait)
          .error(R.mipmap.xs_video_defult_head_portrait)
          .apply(RequestOptions.bitmapTransform(CircleCrop()))
          .into(binding.xsPlayletIvHeadPortrait)

        binding.xsPlayletTvName.text = item.createByName
        binding.xsPlayletTvTitle.text = item.title
        binding.xsPlayletTvLabel.text = item.labelName
        binding.xsPlayletTvHeat.text = "${item.hotNum.formatWan()} 热度"
        //集数 更新中 状态
        if (item.isEnd) {
            binding.xsPlayletTvState.text = "全${item.total}集"
            binding.xsPlayletTvState.setTextColor(ContextCompat.getColor(context, R.color.xs_c_ffffe800))
            binding.xsPlayletTvState.setBackgroundResource(R.drawable.shape_xs_playlet_state_finish_bg)
        } else {
            binding.xsPlayletTvState.text = "更新中"
            binding.xsPlayletTvState.setTextColor(ContextCompat.getColor(context, R.color.black))
            binding.xsPlayletTvState.setBackgroundResource(R.drawable.shape_xs_playlet_state_bg)
        }

        // Passes the position given to this bind call, not a value looked up at click time.
        binding.root.setThrottledClick {
            listener?.invoke(position, item)
        }
    }

    fun setListener(listener: (Int, PlayletEntity) -> Unit) {
        this.listener = listener
    }
}
