/*
 * Binds one author list row: it loads a round avatar, marks the first three positions with rank
 * badge images, and builds a count line in which only the number is tinted. Tapping the row opens
 * XsHomePageActivity with the author's userId in the extras bundle. Rows are inflated through
 * AuthorListInflater, which is passed to the base delegate.
 */
package com.galvinor.adapter

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.ActivityUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.alleza.base.BindingViewDelegate
import com.alleza.ktx.setDebouncedClick
import com.galvinor.R
import com.galvinor.bean.AuthorList
import com.galvinor.databinding.LayoutXsItemAuthorListBinding
import com.galvinor.ui.me.XsHomePageActivity

class AuthorListViewDelegate : BindingViewDelegate<AuthorList, LayoutXsItemAuthorListBinding>(
    AuthorListInflater
) {
    override fun bind(
        holder: LayoutXsItemAuthorListBinding,
        item: AuthorList,
        position: Int
    ) {
        Glide.with(context).load(item.photoImg).placeholder(R.mipmap.xs_video_defult_head_portrait)
            .error(R.mipmap.xs_video_defult_head_portrait)
            .apply(RequestOptions.bitmapTransform(CircleCrop()))
            .into(holder.avatarImage)
        // Rows are recycled, so the else branch must hide the badge; otherwise a badge set for
        // rows 0 to 2 would stay on a reused view at a later position.
        when (position) {
            0 -> {
                holder.rankImage.setVisibility(View.VISIBLE)
                holder.rankImage.setImageResource(R.mipmap.xs_active_home_author_list_no1_icon)
            }

            1 -> {
                holder.rankImage.setVisibility(View.VISIBLE)
                holder.rankImage.setImageResource(R.mipmap.xs_active_home_author_list_no2_icon)
            }
            2 -> {
                holder.rankImage.setVisibility(View.VISIBLE)
                holder.rankImage.setImageResource(R.mipmap.xs_active_home_author_list_no3_icon)
            }

            else -> {
                holder.rankImage.setVisibility(View.GONE)
            }
        }
        holder.nameText.text = item.userName
        // 显示内容
        val numStr = item.num.toString()
        val contentStr = "已发$numStr" + "部原创视频"
        val spannableString = SpannableString(contentStr)
        // Span bounds come from the prefix length and the digit count: for num = 12 the text is
        // 已发12部原创视频, start is 2 and end is 4, so only 12 gets the color.
        val startIndex = "已发".length
        val endIndex = startIndex + numStr.length
        val colorSpan =
            ForegroundColorSpan(ContextCompat.getColor(context, R.color.xs_c_ffff375f))
        spannableString.setSpan(colorSpan, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        holder.countText.text = spannableString
        // 点击事件
        holder.root.setDebouncedClick {
            val bundle = Bundle().apply {
                // The id goes in under the key userId as a Long, and a reader of these extras must
                // use the same key and type.
                putLong("userId", item.userId)
            }
            ActivityUtils.startActivity(bundle, XsHomePageActivity::class.java)
        }
    }
}
