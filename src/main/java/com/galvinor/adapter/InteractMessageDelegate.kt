/*
 * Fills an interaction-message row from an InteractMessageEntity: the sender's circular avatar and
 * a video thumbnail center-cropped with 4dp rounded corners. It also sets the user name, content,
 * a type icon and a relative time from dateTime. Unlike the user-list delegates it has no
 * listener. Tapping the avatar starts XsHomePageActivity, and tapping the cover starts
 * XsVideoListActivity. Both are started through ActivityUtils with a Bundle built from the bound
 * item.
 */
package com.galvinor.adapter

import android.os.Bundle
import android.view.View
import com.blankj.utilcode.util.ActivityUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.alleza.base.BindingViewDelegate
import com.alleza.ktx.formatRelativeTime
import com.alleza.ktx.setThrottledClick
import com.galvinor.R
import com.galvinor.bean.InteractMessageEntity
import com.galvinor.databinding.LayoutXsItemInteractMessageBinding
import com.galvinor.ui.me.XsHomePageActivity
import com.galvinor.ui.video.XsVideoListActivity

/**
 *  互动消息适配器
 */
class InteractMessageDelegate :
    BindingViewDelegate<InteractMessageEntity, LayoutXsItemInteractMessageBinding>(
        InteractMessageInflater
    ) {

    override fun bind(
        holder: LayoutXsItemInteractMessageBinding,
        item: InteractMessageEntity,
        position: Int
    ) {
        // Position 0 hides the divider so no line sits above the first row; position 1 and every
        // later row show it.
        holder.xsItemInteractDivider.visibility = if (position == 0) View.GONE else View.VISIBLE
        //头像加载
        Glide.with(context).load(item.photoImg)
            .error(R.mipmap.xs_video_defult_head_portrait)
            .apply(RequestOptions.bitmapTransform(CircleCrop()))
            .into(holder.xsItemInteractHeadPortrait)
        //缩略图加载
        Glide.with(context).load(item.videoImg).apply(
            RequestOptions()
                .transforms(
                    CenterCrop(),
                    RoundedCorners(com.blankj.utilcode.util.SizeUtils.dp2px(4f))
                )
        ).into(holder.xsItemInteractVideoCover)
        holder.xsItemInteractUserName.setText(item.userName)
        // A null content is replaced by an empty string before it reaches setContent.
        holder.xsItemInteractContent.setContent(item.content ?: "")
        // Types 1, 2 and 3 pick the like, collect and comment icons; any other type shows no
        // icon.
        when (item.type) {
            1 -> holder.xsItemInteractTypeIcon.setImageResource(R.mipmap.xs_interact_like_icon)
            2 -> holder.xsItemInteractTypeIcon.setImageResource(R.mipmap.xs_interact_collect_icon)
            3 -> holder.xsItemInteractTypeIcon.setImageResource(R.mipmap.xs_interact_comment_icon)
            else -> holder.xsItemInteractTypeIcon.setImageDrawable(null)
        }
        holder.xsItemInteractTime.text = item.dateTime.formatRelativeTime()

        holder.xsItemInteractHeadPortrait.setThrottledClick {
            // The Bundle is built inside the click, so it carries this row's item.userId under the
            // key "userId".
            val bundle = Bundle().apply { putLong("userId", item.userId) }
            ActivityUtils.startActivity(bundle, XsHomePageActivity::class.java)
        }
        holder.xsItemInteractVideoCover.setThrottledClick {
            val bundle = Bundle().apply {
                // The Bundle pairs videoListType "ALONE_VIDEO" with this item's videoId.
                putString("videoListType", "ALONE_VIDEO")
                putLong("videoId", item.videoId)
            }
            ActivityUtils.startActivity(bundle, XsVideoListActivity::class.java)
        }
    }
}
