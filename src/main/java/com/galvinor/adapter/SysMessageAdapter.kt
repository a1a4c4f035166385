/*
 * Binds a SysMessageEntity into a message row: the red dot shows unless isRead equals 1, the title
 * and content are copied as-is, and dateTime is rendered through formatRelativeTime. Row clicks go
 * to the optional listener along with the item and its bind-time position.
 */
package com.galvinor.adapter

import android.view.View
import com.alleza.base.BindingViewDelegate
import com.alleza.ktx.formatRelativeTime
import com.alleza.ktx.setDebouncedClick
import com.galvinor.bean.SysMessageEntity
import com.galvinor.databinding.LayoutXsItemSysMessageBinding

class SysMessageAdapter : BindingViewDelegate<SysMessageEntity, LayoutXsItemSysMessageBinding>(
    LayoutXsItemSysMessageBinding::inflate
) {
    private var itemClickListener: ((SysMessageEntity, Int) -> Unit)? = null

    override fun bind(holder: LayoutXsItemSysMessageBinding, item: SysMessageEntity, position: Int) {
        // Any value other than 1, such as 0, counts as unread and shows the dot. Both branches set
        // the visibility, so a rebound row never keeps a stale dot.
        if (item.isRead == 1) {
            holder.ivRedDot.visibility = View.GONE
        } else {
            holder.ivRedDot.visibility = View.VISIBLE
        }

        holder.tvTitle.text = item.title
        holder.tvContent.text = item.content
        holder.tvTime.text = item.dateTime.formatRelativeTime()
        holder.root.setDebouncedClick {
            itemClickListener?.invoke(item,position)
        }
    }

    fun setOnItemClickListener(listener: (SysMessageEntity, Int) -> Unit) {
        this.itemClickListener = listener
    }
}
