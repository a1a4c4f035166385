/*
 * Fills one selectable activity row from an ActiveEntity, with a tinted background when isCheck is
 * set, the name, and a joined marker with gray text when joinActive is 1. A click on a joined row
 * shows a toast, and a click on any other row passes the position and item to the listener.
 */
package com.galvinor.adapter

import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.alleza.base.BindingViewDelegate
import com.alleza.ktx.setThrottledClick
import com.galvinor.R
import com.galvinor.bean.ActiveEntity
import com.galvinor.databinding.LayoutXsItemReleaseActiveBinding

/**
 * 描述：活动信息Adapter
 */
class ReleaseActiveDelegate : BindingViewDelegate<ActiveEntity, LayoutXsItemReleaseActiveBinding>(LayoutXsItemReleaseActiveBinding::inflate) {

    private var listener: ((Int, ActiveEntity) -> Unit)? = null

    override fun bind(binding: LayoutXsItemReleaseActiveBinding, item: ActiveEntity, position: Int) {
        //isCheck true 选中
        if (item.isCheck) {
            binding.root.setBackgroundColor(ContextCompat.getColor(context, R.color.xs_c_fff2f4ff))
        } else {
            binding.root.setBackgroundColor(ContextCompat.getColor(context, R.color.white))
        }
        //joinActive 为 1 时显示已参与
        if (item.joinActive == 1) {
            binding.contentText.setTextColor(ContextCompat.getColor(context, R.color.xs_c_ffcccccc))
            binding.joinImage.visibility = View.VISIBLE
        } else {
            binding.contentText.setTextColor(ContextCompat.getColor(context, R.color.xs_c_ff333333))
            binding.joinImage.visibility = View.GONE
        }
        binding.contentText.text = item.name

        binding.root.setThrottledClick {
            // The click handler checks again against the item captured at bind, so joined rows
            // never reach the listener.
            if (item.joinActive == 1) {
                Toast.makeText(context, "已经参与,选其他比赛吧", Toast.LENGTH_SHORT).show()
            } else {
                listener?.invoke(position, item)
            }
        }
    }

    fun setListener(listener: (Int, ActiveEntity) -> Unit) {
        this.listener = listener
    }
}
