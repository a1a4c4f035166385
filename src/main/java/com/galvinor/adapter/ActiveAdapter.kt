/*
 * Binds one ActiveEntity into an activity list row: it loads the cover with center-crop and 4dp
 * rounded corners, styles the status label from activeStatus, shows the start-date row only when
 * the status is 1, and fills in the title, introduction, total and user count. A click anywhere on
 * the row goes to the listener set through setOnItemClickListener, together with the position the
 * row was bound at. Until a listener is set, clicks do nothing.
 */
package com.galvinor.adapter

import android.view.View
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.TimeUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestOptions
import com.alleza.base.BindingViewDelegate
import com.alleza.ktx.formatWan
import com.alleza.ktx.setDebouncedClick
import com.galvinor.R
import com.galvinor.bean.ActiveEntity
import com.galvinor.databinding.LayoutXsItemActiveBinding

class ActiveAdapter : BindingViewDelegate<ActiveEntity, LayoutXsItemActiveBinding>(
    LayoutXsItemActiveBinding::inflate
) {
    /**
     * Null until setOnItemClickListener is called. The click handler reads this field when the
     * click happens, so a listener set after binding still receives clicks.
     */
    private var itemClickListener: ((ActiveEntity, Int) -> Unit)? = null

    override fun bind(holder: LayoutXsItemActiveBinding, item: ActiveEntity, position: Int) {
        Glide.with(context).load(item.backImg)
            .apply(
                RequestOptions().transform(
                    CenterCrop(),
                    RoundedCorners(SizeUtils.dp2px(4f))
                )
            ).into(holder.ivCover)

        // Statuses 1 and 3 share the light background and blue text and differ only in their
        // label. Any other value, including ones not listed here, gets the main-color background
        // with white text.
        when (item.activeStatus) {
            1 -> {
                holder.tvStatus.text = "敬请期待"
                holder.tvStatus.setBackgroundResource(R.drawable.shape_xs_angle4_ffe9eeff_color_bg)
                holder.tvStatus.setTextColor(ContextCompat.getColor(context, R.color.xs_c_ff2f59fe))
            }

            3 -> {
                holder.tvStatus.text = "已结束"
                holder.tvStatus.setBackgroundResource(R.drawable.shape_xs_angle4_ffe9eeff_color_bg)
                holder.tvStatus.setTextColor(ContextCompat.getColor(context, R.color.xs_c_ff2f59fe))
            }
            else->{
                holder.tvStatus.text = "立即参与"
                holder.tvStatus.setBackgroundResource(R.drawable.shape_xs_angle4_main_color_bg)
                holder.tvStatus.setTextColor(ContextCompat.getColor(context, R.color.white))
            }
        }
        // Each branch sets all three views explicitly, so a row bound again for a different item
        // never keeps the date row from an earlier status-1 item.
        if (item.activeStatus == 1) {
            holder.ivArrow.visibility = View.VISIBLE
            holder.ivStartTime.visibility = View.VISIBLE
            holder.tvStartTime.visibility = View.VISIBLE
            // startDateTime is read as epoch milliseconds and formatted as year.month.day with
            // zero-padded fields.
            holder.tvStartTime.text = TimeUtils.millis2String(item.startDateTime, "yyyy.MM.dd")
        } else {
            holder.ivArrow.visibility = View.GONE
            holder.ivStartTime.visibility = View.GONE
            holder.tvStartTime.visibility = View.GONE
        }
        holder.tvTitle.text = item.name
        holder.tvSubTitle.text = item.introduction
        holder.tvBonus.text=item.total.toString()
        holder.tvFansCount.text=item.userNum.formatWan()
        // The listener receives the position captured at this bind, not a position looked up at
        // click time.
        holder.root.setDebouncedClick {
            itemClickListener?.invoke(item, position)
        }
    }


    fun setOnItemClickListener(listener: (ActiveEntity, Int) -> Unit) {
        this.itemClickListener = listener
    }
}
