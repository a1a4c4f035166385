/*
 * Binds one entry of a ranked video list: a round creator avatar, a rank shown as a badge image
 * for the top three or as a number below them, the creator name, the hot count and the expected
 * bonus text. The row at checkedPosition is drawn with a highlighted background and white text.
 * Taps forward the item and its position to the listener set by setItemClickListener.
 */
package com.galvinor.adapter

import android.view.View
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.alleza.base.BindingViewDelegate
import com.alleza.ktx.setThrottledClick
import com.galvinor.R
import com.galvinor.bean.RecommendVideoEntity
import com.galvinor.databinding.LayoutXsItemTopListBinding

class TopListViewDelegate : BindingViewDelegate<RecommendVideoEntity, LayoutXsItemTopListBinding>(
    TopListInflater
) {
    private var itemClickListener: ((item: RecommendVideoEntity, position: Int) -> Unit)? = null
    /**
     * Index of the highlighted row, starting at the first one; this class only reads it, so
     * whoever changes it must also trigger a rebind before the new look appears.
     */
    var checkedPosition = 0

    fun setItemClickListener(listener: (RecommendVideoEntity, Int) -> Unit) {
        itemClickListener = listener
    }

    override fun bind(
        holder: LayoutXsItemTopListBinding,
        item: RecommendVideoEntity,
        position: Int
    ) {
        Glide.with(context).load(item.photoImg)
            .placeholder(R.mipmap.xs_video_defult_head_portrait)
            .error(R.mipmap.xs_video_defult_head_portrait)
            .apply(RequestOptions.bitmapTransform(CircleCrop()))
            .into(holder.headPortraitImage)
        // Each branch sets both the rank text and the frame visibility, because a recycled view
        // may still carry the other state from a previous position.
        when (position) {
            0 -> {
                holder.rankingText.setVisibility(View.GONE)
                holder.headPortraitFrameImage.setVisibility(View.VISIBLE)
                holder.headPortraitFrameImage.setImageResource(R.mipmap.xs_active_home_author_list_no1_icon)
            }
            1 -> {
                holder.rankingText.setVisibility(View.GONE)
                holder.headPortraitFrameImage.setVisibility(View.VISIBLE)
                holder.headPortraitFrameImage.setImageResource(R.mipmap.xs_active_home_author_list_no2_icon)
            }
            2 -> {
                holder.rankingText.setVisibility(View.GONE)
                holder.headPortraitFrameImage.setVisibility(View.VISIBLE)
                holder.headPortraitFrameImage.setImageResource(R.mipmap.xs_active_home_author_list_no3_icon)
            }
            else -> {
                holder.headPortraitFrameImage.setVisibility(View.GONE)
                // Positions are zero-based, so position 5 displays rank 6.
                holder.rankingText.text = (position + 1).toString()
                holder.rankingText.setVisibility(View.VISIBLE)
            }
        }
        holder.nameText.text = item.createByName
        holder.hotNumText.text = item.hotNum.toString()
        holder.expectRankingText.text = "预估奖金 ${item.expectRanking}"

        // Both branches reset the background and both text colors, so a recycled row never keeps
        // the highlighted look.
        if (checkedPosition == position) {
            holder.backgroundImage.setImageResource(R.mipmap.xs_active_top_list_checked_bg)
            holder.nameText.setTextColor(ContextCompat.getColor(context, R.color.white))
            holder.hotNumText.setTextColor(ContextCompat.getColor(context,R.color.white))
        } else {
            holder.backgroundImage.setImageResource(R.mipmap.xs_active_top_list_uncheck_bg)
            holder.nameText.setTextColor(ContextCompat.getColor(context, R.color.xs_c_ff333333))
            holder.hotNumText.setTextColor(ContextCompat.getColor(context,R.color.xs_c_ff666666))
        }
        holder.root.setThrottledClick {
            itemClickListener?.invoke(item,position)
        }
    }
}
