/*
 * Renders one transaction row whose badge, title and amount depend on the entry type, followed by
 * the order id and creation time. A listener registered through setItemClickListener receives the
 * row's position when the row is tapped; if none is set, taps do nothing.
 */
package com.galvinor.adapter

import androidx.core.content.ContextCompat
import com.alleza.base.BindingViewDelegate
import com.alleza.ktx.setThrottledClick
import com.galvinor.R
import com.galvinor.bean.OrderDetailEntity
import com.galvinor.databinding.LayoutXsItemTransactionDetailBinding

class OrderDetailViewDelegate :
    BindingViewDelegate<OrderDetailEntity, LayoutXsItemTransactionDetailBinding>(OrderDetailInflater) {
    private var clickListener: OnItemClickListener? = null
    fun setItemClickListener(l: OnItemClickListener) {
        clickListener = l
    }

    override fun bind(
        holder: LayoutXsItemTransactionDetailBinding,
        item: OrderDetailEntity,
        position: Int
    ) {
        // Only type 1 gets the first style, with the 收 badge and a ￥ amount; every other value,
        // including unknown ones, falls to the 支 style, which shows the coin amount.
        if(item.type == 1){
            holder.typeText.setText("收")
            holder.typeText.background =
                ContextCompat.getDrawable(context, R.drawable.shape_xs_angle20_fffe7a2f_bg)
            holder.titleText.setText("购买\u5c98币 "+item.xsAmount)
            holder.xsAmountText.setText("-￥"+item.amount)
        }else{
            holder.typeText.setText("支")
            holder.typeText.background =
                ContextCompat.getDrawable(context, R.drawable.shape_xs_angle20_main_bg)
            holder.titleText.setText("购买短剧")
            holder.xsAmountText.setText("-"+item.xsAmount+"\u5c98币")
        }
        holder.orderIdText.setText("订单号："+item.id)
        holder.timeText.setText(item.createTime)
        // 点击事件
        holder.root.setThrottledClick {
            clickListener?.onItemClick(position)
        }
    }
}
