/*
 * Shows one selectable category chip whose background follows the entity's isCheck flag. Taps call
 * back with the position and the entity, and the delegate never changes isCheck itself, so any
 * change in selection depends on the callback's owner and a rebind.
 */
package com.galvinor.adapter

import androidx.core.content.ContextCompat
import com.alleza.base.BindingViewDelegate
import com.alleza.ktx.setThrottledClick
import com.galvinor.R
import com.galvinor.bean.DicFavourEntity
import com.galvinor.databinding.LayoutXsItemChoiceUnfoldClassBinding

class UnfoldClassViewDelegate :
    BindingViewDelegate<DicFavourEntity, LayoutXsItemChoiceUnfoldClassBinding>(UnfoldClassInflater) {
    private var clickListener: ((Int, DicFavourEntity) -> Unit)? = null
    /**
     * Replaces any earlier listener, so only the latest one receives taps.
     */
    fun setItemClickListener(l: (Int, DicFavourEntity) -> Unit) {
        clickListener = l
    }

    override fun bind(
        holder: LayoutXsItemChoiceUnfoldClassBinding,
        item: DicFavourEntity,
        position: Int
    ) {
        // 显示内容
        holder.valueText.setText(item.dicValue)
        // 是否选中状态背景切换
        if (item.isCheck) {
            holder.valueText.setBackground(ContextCompat.getDrawable(context,R.drawable.shape_xs_angle20_transparent_frame_white_bg))
        } else {
            holder.valueText.setBackground(ContextCompat.getDrawable(context,R.drawable.shape_xs_angle20_1affffff_frame_33ffffff_bg))
        }
        // 点击事件
        holder.root.setThrottledClick{
            clickListener?.invoke(position,item)
        }
    }
}
