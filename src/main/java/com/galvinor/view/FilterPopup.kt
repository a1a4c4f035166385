/*
 * Shows a small popup with an eye-protection toggle. showAtAnchor refreshes the check icon from
 * the value stored under "xs_sp_filter_color" in the "xs_sp_setting" SPUtils store. It then places
 * the popup against the right screen edge, above or below the anchor depending on the room, or
 * dismisses the popup if it is already showing. Clicking the item flips the stored value between a
 * fixed colour string and an empty string, posts a matching FilterEvent on the default EventBus,
 * then closes the popup. An empty or missing stored value means off, both for the icon and for the
 * toggle.
 */
package com.galvinor.view

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.alleza.base.BasePopupWindow
import com.alleza.bean.event.FilterEvent
import com.alleza.ktx.setDebouncedClick
import com.galvinor.R
import com.galvinor.databinding.PopupXsHealthModelBinding
import org.greenrobot.eventbus.EventBus

/**
 * 滤镜弹窗 护眼模式开关
 */
class FilterPopup(
    private val context: Context
) : BasePopupWindow(context) {
    /**
     * Inflated without a parent and used as the whole content view.
     */
    private val binding: PopupXsHealthModelBinding = PopupXsHealthModelBinding.inflate(LayoutInflater.from(context))

    /**
     * A focusable popup with outside touch enabled and a background drawable closes on a touch
     * outside it; the transparent drawable keeps that background invisible.
     */
    init {
        contentView = binding.root
        isFocusable = true
        isOutsideTouchable = true
        update()
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        bindEyeshieldClick()
    }

    /**
     * Returns the screen x and y of the popup's top-left corner. The content is measured first so
     * its size is known before it is shown.
     */
    private fun calculateLocation(anchor: View, contentView: View): IntArray {
        val location = IntArray(2)
        val anchorLocation = IntArray(2)
        anchor.getLocationOnScreen(anchorLocation)
        val anchorHeight = anchor.height
        val screenHeight = ScreenUtils.getScreenHeight()
        val screenWidth = ScreenUtils.getScreenWidth()
        // 测量PopupWindow的宽高
        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        val popHeight = contentView.measuredHeight
        val popWidth = contentView.measuredWidth

        // 获取anchor View的位置
        val anchorY = anchorLocation[1]

        // 计算剩余空间是否足够显示
        val spaceBelow = screenHeight - anchorY - anchorHeight
        // Example: with a screen height of 2000, an anchor at y 1800 with a height of 100, and a
        // popup height of 300, spaceBelow is 100, so y is 1500; an anchor at y 200 gives y 300.
        // Equal space goes below.
        if (spaceBelow < popHeight) {
            // 如果下方空间不够，放在上方
            location[0] = screenWidth - popWidth // 靠屏幕右侧
            location[1] = anchorY - popHeight // 放在上方
        } else {
            // 否则放在下方
            location[0] = screenWidth - popWidth // 靠屏幕右侧
            location[1] = anchorY + anchorHeight // 放在下方
        }

        return location
    }

    private fun bindEyeshieldClick() {
        binding.xsHomePopupClEyeshield.setDebouncedClick {
            // Off (empty or missing) turns on by storing the colour; on turns off by posting a
            // null colour and storing an empty string. In both cases the event is posted before
            // the new value is written.
            if (SPUtils.getInstance("xs_sp_setting").getString("xs_sp_filter_color").isNullOrEmpty()) {
                EventBus.getDefault().post(FilterEvent("#33FFB612"))
                SPUtils.getInstance("xs_sp_setting").put("xs_sp_filter_color", "#33FFB612")
            } else {
                EventBus.getDefault().post(FilterEvent(null))
                SPUtils.getInstance("xs_sp_setting").put("xs_sp_filter_color", "")
            }
            dismiss()
        }
    }

    /**
     * Uses the same empty test as the click handler, so the icon matches what the next click will
     * do.
     */
    private fun updateFilterIcon() {
        if (SPUtils.getInstance("xs_sp_setting").getString("xs_sp_filter_color").isNullOrEmpty()) {
            binding.eyeshieldIcon.setImageDrawable(
                ContextCompat.getDrawable(
                    context,
                    R.mipmap.xs_home_popup_item_uncheck_icon
                )
            )
        } else {
            binding.eyeshieldIcon.setImageDrawable(
                ContextCompat.getDrawable(
                    context,
                    R.mipmap.xs_home_popup_item_checked_icon
                )
            )
        }
    }

    /**
     * Each call refreshes the icon first, so changes made to the stored value elsewhere show up.
     * With TOP or START gravity, the offsets count from the top-left corner.
     */
    fun showAtAnchor(anchor: View) {
        updateFilterIcon()
        if (!isShowing) {
            val cl = binding.root
            val location = calculateLocation(anchor, cl)
            // x is shifted left by SizeUtils.dp2px(30f) from the right-aligned position.
            showAtLocation(
                anchor,
                Gravity.TOP or Gravity.START,
                location[0] - SizeUtils.dp2px(30f),
                location[1]
            )
        } else {
            // A call while the popup is showing closes it instead, so repeated calls alternate
            // between open and closed.
            dismiss()
        }
    }
}
