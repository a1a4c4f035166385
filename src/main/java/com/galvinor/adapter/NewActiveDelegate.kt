/*
 * Fills one activity card from a HomeActiveEntity with a rounded cover, a status badge styled by
 * activeStatus, the title, optional reward and naming lines, a heat label and a start–end date
 * range. A click sends the item and its position to the listener, except for status 1, which only
 * shows a toast. The listener field is read at click time, so setListener may run before or after
 * binding.
 */
package com.galvinor.adapter

import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.TimeUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.alleza.base.BindingViewDelegate
import com.alleza.ktx.setDebouncedClick
import com.galvinor.R
import com.galvinor.bean.HomeActiveEntity
import com.galvinor.databinding.LayoutXsItemNewActiveBinding

/**
 * 最新活动列表项
 * */
class NewActiveDelegate : BindingViewDelegate<HomeActiveEntity, LayoutXsItemNewActiveBinding>(LayoutXsItemNewActiveBinding::inflate) {

    /**
     * Null until setListener is called, and until then clicks on cards not in status 1 do nothing.
     */
    private var listener: ((HomeActiveEntity, Int) -> Unit)? = null

    override fun bind(binding: LayoutXsItemNewActiveBinding, item: HomeActiveEntity, position: Int) {
        // CenterCrop runs before RoundedCorners, so the corners are cut from the already cropped
        // bitmap. The 4dp radius is converted to pixels for the screen density.
        Glide.with(context)
            .load(item.backImg)
            .apply(
                RequestOptions()
                  .transform(
                      com.bumptech.glide.load.resource.bitmap.CenterCrop(),
                      com.bumptech.glide.load.resource.bitmap.RoundedCorners(SizeUtils.dp2px(4f))
                  )
            )
            .into(binding.xsNewActiveIvImg)

        //活动状态 1 预热中 3 已结束 其他 进行中
        when (item.activeStatus) {
            // Every branch sets the badge text, the badge background, and the open button's
            // background and text color, so none of these keep styling from an earlier bind.
            1 -> {
                //预热中
                binding.xsNewActiveTvState.text = "预热中"
                binding.xsNewActiveTvState.setBackgroundResource(R.drawable.shape_xs_new_active_warmup_bg)
                binding.xsNewActiveTvOpen.setBackgroundResource(R.drawable.shape_xs_angle20_frame_white_bg)
                binding.xsNewActiveTvOpen.setTextColor(ContextCompat.getColor(context, R.color.xs_c_ff333333))
            }

            3 -> {
                //已结束
                binding.xsNewActiveTvState.text = "已结束"
                binding.xsNewActiveTvState.setBackgroundResource(R.drawable.shape_xs_new_active_end_bg)
                binding.xsNewActiveTvOpen.setBackgroundResource(R.drawable.shape_xs_angle20_frame_white_bg)
                binding.xsNewActiveTvOpen.setTextColor(ContextCompat.getColor(context, R.color.xs_c_ff333333))
            }

            else -> {
                //进行中
                binding.xsNewActiveTvState.text = "进行中"
                binding.xsNewActiveTvState.setBackgroundResource(R.drawable.shape_xs_new_active_begin_bg)
                binding.xsNewActiveTvOpen.setBackgroundResource(R.drawable.shape_xs_angle20_main_bg)
                binding.xsNewActiveTvOpen.setTextColor(ContextCompat.getColor(context, R.color.white))
            }
        }

        binding.xsNewActiveTvTitle.text = item.name

        // trim() makes a whitespace-only reward name count as empty and hides the line. A null
        // rewardName also hides it, and otherwise the untrimmed text is shown. The naming line
        // below follows the same rule.
        if (item.rewardName?.trim().isNullOrEmpty()) {
            binding.xsNewActiveTvRewardName.visibility = View.GONE
        } else {
            binding.xsNewActiveTvRewardName.visibility = View.VISIBLE
            binding.xsNewActiveTvRewardName.text = item.rewardName
        }

        if (item.namingName?.trim().isNullOrEmpty()) {
            binding.xsNewActiveTvNamingName.visibility = View.GONE
        } else {
            binding.xsNewActiveTvNamingName.visibility = View.VISIBLE
            binding.xsNewActiveTvNamingName.text = item.namingName
        }

        // For example, typeName "X" gives "X·热度", and null or empty gives just "热度". There is no
        // trim here, so a blank typeName still gets the prefix.
        binding.xsNewActiveTvTypeName.text = if (item.typeName.isNullOrEmpty()) "热度" else "${item.typeName}·热度"

        binding.xsNewActiveTvHotValue.text = "${item.hotNum}"

        // Both ends are epoch milliseconds shown as month and day only, so a range that crosses a
        // year shows no year.
        binding.xsNewActiveTvTime.text = "${TimeUtils.millis2String(item.startDateTime, "MM月dd日")}-${TimeUtils.millis2String(item.endDateTime, "MM月dd日")}"

        binding.root.setDebouncedClick {
            // Status 1 is the warm-up state, and its cards answer a click with a toast instead of
            // reaching the listener.
            if (item.activeStatus == 1) {
                Toast.makeText(context, "敬请期待", Toast.LENGTH_SHORT).show()
            } else {
                listener?.invoke(item, position)
            }
        }
    }

    fun setListener(listener: (HomeActiveEntity, Int) -> Unit) {
        this.listener = listener
    }
}
