/*
 * Binds a RecommendVideoEntity into a works row: a 6dp rounded cover, a circular avatar that falls
 * back to the default portrait while loading or on failure, the creator name, an originator or
 * recommender tag chosen by isOriginal, the hot count, the activity name, optional bonus text and
 * the entry time. The showBonus constructor flag is fixed for the adapter's life and decides
 * whether the bonus line appears. Tapping the avatar or the name opens XsHomePageActivity with the
 * creator id under "userId". Tapping the row first notifies the optional listener and then opens
 * XsVideoListActivity.
 */
package com.galvinor.adapter

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.TimeUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.alleza.base.BindingViewDelegate
import com.alleza.ktx.formatCount
import com.alleza.ktx.setThrottledClick
import com.galvinor.R
import com.galvinor.bean.RecommendVideoEntity
import com.galvinor.databinding.LayoutXsItemActiveWorksBinding
import com.galvinor.ui.me.XsHomePageActivity
import com.galvinor.ui.video.XsVideoListActivity

class ActiveWorksAdapter(private val showBonus: Boolean = false) : BindingViewDelegate<RecommendVideoEntity, LayoutXsItemActiveWorksBinding>(
    LayoutXsItemActiveWorksBinding::inflate
) {
    /**
     * Takes the position first and then the item, the reverse order of the other adapters'
     * listeners. It runs before navigation and has no way to cancel it.
     */
    private var itemClickListener: ((Int, RecommendVideoEntity) -> Unit)? = null

    override fun bind(holder: LayoutXsItemActiveWorksBinding, item: RecommendVideoEntity, position: Int) {
        Glide.with(context).load(item.img)
            .apply(
                RequestOptions().transform(
                    CenterCrop(),
                    RoundedCorners(SizeUtils.dp2px(6f))
                )
            ).into(holder.ivCover)

        Glide.with(context).load(item.photoImg)
            .placeholder(R.mipmap.xs_video_defult_head_portrait)
            .error(R.mipmap.xs_video_defult_head_portrait)
            .apply(RequestOptions.bitmapTransform(CircleCrop())).into(holder.xsActiveWorksIvHeadPortrait)

        holder.xsActiveWorksTvName.text = item.createByName
        // Both branches set the text, color and background, so a rebound row never keeps the other
        // tag's styling.
        if (item.isOriginal) {
            holder.tvTagOriginator.text="原创者"
            holder.tvTagOriginator.setTextColor(ContextCompat.getColor(context, R.color.xs_c_ffffebd0))
            holder.tvTagOriginator.setBackgroundResource(R.mipmap.xs_active_home_works_originator_bg)
        }else{
            holder.tvTagOriginator.text="推荐者"
            holder.tvTagOriginator.setTextColor(ContextCompat.getColor(context, R.color.white))
            holder.tvTagOriginator.setBackgroundResource(R.mipmap.xs_active_home_works_presenter_bg)
        }

        holder.tvViewCount.text = formatCount(item.hotNum)
        holder.tvActiveTag.text = item.activeName
        // expectRanking is shown as-is after the prefix. GONE, rather than INVISIBLE, also removes
        // the space the bonus line takes up when it is hidden.
        if (showBonus) {
            holder.tvBonus.text = "预估奖金 ${item.expectRanking}"
            holder.tvBonus.visibility = View.VISIBLE
        } else {
            holder.tvBonus.visibility = View.GONE
        }
        // createTime is read as epoch milliseconds and formatted with the year, month and day
        // characters written into the pattern.
        holder.tvTime.text="参赛时间:${TimeUtils.millis2String(item.createTime,"yyyy年MM月dd日")}"

        // The avatar and the name open the same profile. Each click builds a new Bundle that
        // carries createBy as a Long.
        holder.xsActiveWorksIvHeadPortrait.setThrottledClick {
            val data = Bundle()
            data.putLong("userId", item.createBy)
            ActivityUtils.startActivity(data, XsHomePageActivity::class.java)
        }

        holder.xsActiveWorksTvName.setThrottledClick {
            val data = Bundle()
            data.putLong("userId", item.createBy)
            ActivityUtils.startActivity(data, XsHomePageActivity::class.java)
        }

        // Calls the item listener, then opens the video list in "ALONE_VIDEO" mode with only this
        // item's id, passed as a Long under "videoId".
        holder.root.setThrottledClick {
            itemClickListener?.invoke(position, item)
            val videoId = item.id
            val bundle = Bundle()
            bundle.putString("videoListType", "ALONE_VIDEO")
            bundle.putLong("videoId", videoId)
            ActivityUtils.startActivity(bundle, XsVideoListActivity::class.java)
        }
    }

    fun setOnItemClickListener(listener: (Int, RecommendVideoEntity) -> Unit) {
        this.itemClickListener = listener
    }
}
