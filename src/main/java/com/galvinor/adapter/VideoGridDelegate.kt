/*
 * Fills one grid cell from a VideoEntity and passes a throttled tap, with the cell's position and
 * video, to the constructor's listener.
 */
package com.galvinor.adapter

import androidx.core.view.isVisible
import com.bumptech.glide.Glide
import com.alleza.base.BindingViewDelegate
import com.alleza.ktx.formatRelativeTime
import com.alleza.ktx.formatWan
import com.alleza.ktx.setThrottledClick
import com.galvinor.bean.VideoEntity
import com.galvinor.databinding.LayoutXsItem3rowVideoListBinding

/** A video of a user page's three-column grid: cover, likes, title, time; a draft is marked. */
class VideoGridDelegate(private val listener: (Int, VideoEntity) -> Unit) :
    BindingViewDelegate<VideoEntity, LayoutXsItem3rowVideoListBinding>(LayoutXsItem3rowVideoListBinding::inflate) {
    override fun bind(binding: LayoutXsItem3rowVideoListBinding, item: VideoEntity, position: Int) {
        Glide.with(context).load(item.img).into(binding.xsVideolistBg)
        binding.xsVideolistTvLikeNum.text = item.praisedNum.formatWan()
        binding.xsVideolistTvName.text = item.videoTitle
        binding.xsVideolistTvTime.text = item.createTime.formatRelativeTime()
        binding.xsVideolistTvDrafts.text = "草稿"
        // Only videoStatus 1 shows the draft label; the trophy shows for any activeId above zero.
        binding.xsVideolistTvDrafts.isVisible = item.videoStatus == 1
        binding.xsVideolistIvTrophy.isVisible = item.activeId > 0
        // Each bind sets a new throttled listener, so a reused cell reports its current position
        // and item.
        binding.root.setThrottledClick { listener(position, item) }
    }
}
