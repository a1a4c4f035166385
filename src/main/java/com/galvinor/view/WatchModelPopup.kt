/*
 * Shows a popup with two toggleable options, carnival mirror and black-and-white, where at most
 * one is checked and 1 means neither. showAtAnchor receives the current model and a listener,
 * redraws the check icons, and places the popup near the anchor view. A second call while the
 * popup is open closes it instead. Tapping an option toggles the model, updates the icons, reports
 * the new value to the listener and closes the popup.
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
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.alleza.base.BasePopupWindow
import com.alleza.ktx.setDebouncedClick
import com.galvinor.R
import com.galvinor.databinding.PopupXsWatchModelBinding

class WatchModelPopup(private val context: Context) : BasePopupWindow(context) {
    private val binding: PopupXsWatchModelBinding =
        PopupXsWatchModelBinding.inflate(LayoutInflater.from(context))
    /**
     * Clicking the option that is already selected returns the value to 1.
     */
    private var selectedModel = 1 // 1=默认, 2=嘉年华镜面, 3=黑白
    private var watchModelListener: WatchModelListener? = null

    init {
        setContentView(binding.root)
        setFocusable(true)
        setOutsideTouchable(true)
        update()
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT

        // 设置点击事件
        bindClickListeners()
    }

    /**
     * Returns the x and y screen position for the popup. The content is measured unconstrained to
     * get its size, and x aligns the popup's right edge with the screen's right edge in both
     * cases.
     */
    private fun calculatePopupOffset(anchor: View, contentView: View): IntArray {
        val xOff = IntArray(2)
        val location = IntArray(2)
        anchor.getLocationOnScreen(location) // 获取锚点View在屏幕上的位置
        val anchorHeight = anchor.height
        val windowHeight = ScreenUtils.getScreenHeight()
        val windowWidth = ScreenUtils.getScreenWidth()
        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        val popupViewHeight = contentView.measuredHeight
        val popupViewWidth = contentView.measuredWidth
        val anchorLocY = location[1]
        // If the popup does not fit below the anchor, it goes above. For example, with a 2000px
        // screen, an anchor top at 1700 that is 100 tall, and a popup 300 tall, the 200 pixels
        // free below are too few, so y becomes 1400.
        val yOff = if (windowHeight - anchorLocY - anchorHeight < popupViewHeight) {
            // 判断底部空间是否够，不够，就从底部弹起
            xOff[0] = windowWidth - popupViewWidth
            anchorLocY - popupViewHeight
        } else {
            xOff[0] = windowWidth - popupViewWidth
            anchorLocY + anchorHeight
        }
        xOff[1] = yOff
        return xOff
    }

    private fun bindClickListeners() {
        binding.xsHomePopupClCarnivalMirror.setDebouncedClick {
            // Choosing the current option deselects it, so the listener can receive 1 from either
            // option.
            selectedModel = if (selectedModel == 2) 1 else 2
            refreshIcons()
            watchModelListener?.onCarnivalSelected(selectedModel)
            dismiss()
        }

        binding.xsHomePopupClBw.setDebouncedClick {
            selectedModel = if (selectedModel == 3) 1 else 3
            refreshIcons()
            watchModelListener?.onBwSelected(selectedModel)
            dismiss()
        }
    }

    /**
     * Both icons are cleared first, so switching between options never leaves two checks; model 1
     * matches no branch and leaves both unchecked.
     */
    private fun refreshIcons() {
        // 重置所有图标为未选中状态
        binding.carnivalMirrorIcon.setImageDrawable(
            ContextCompat.getDrawable(
                context,
                R.mipmap.xs_home_popup_item_uncheck_icon
            )
        )
        binding.bwIcon.setImageDrawable(
            ContextCompat.getDrawable(
                context,
                R.mipmap.xs_home_popup_item_uncheck_icon
            )
        )

        // 根据选中状态显示对应的勾选图标
        when (selectedModel) {
            2 -> binding.carnivalMirrorIcon.setImageDrawable(
                ContextCompat.getDrawable(context, R.mipmap.xs_home_popup_item_checked_icon)
            )

            3 -> binding.bwIcon.setImageDrawable(
                ContextCompat.getDrawable(context, R.mipmap.xs_home_popup_item_checked_icon)
            )
        }
    }

    fun showAtAnchor(anchor: View, selectedModel: Int, listener: WatchModelListener) {
        this.selectedModel = selectedModel
        refreshIcons()
        watchModelListener = listener
        // Makes the call a toggle: if the popup is already showing, it is dismissed rather than
        // moved.
        if (!isShowing) {
            val contentView = binding.root
            val offsets = calculatePopupOffset(anchor, contentView)
            //偏移
            offsets[0] = offsets[0] - SizeUtils.dp2px(150f)
            showAtLocation(anchor, Gravity.TOP or Gravity.START, offsets[0], offsets[1])
        } else {
            dismiss()
        }
    }
}
