/*
 * Fills one recharge option from a PayProductEntity with the coin amount, the price plus a 元
 * suffix, and a framed or plain background chosen by isChecked. Clicks hand the position and item
 * to the listener, and this delegate never changes isChecked itself.
 */
package com.galvinor.adapter

import com.alleza.base.BindingViewDelegate
import com.alleza.ktx.setThrottledClick
import com.galvinor.R
import com.galvinor.bean.PayProductEntity
import com.galvinor.databinding.LayoutXsItemProductBinding

/**
 * 描述：充值产品
 */
class ProductDelegate : BindingViewDelegate<PayProductEntity, LayoutXsItemProductBinding>(LayoutXsItemProductBinding::inflate) {

    private var listener: ((Int, PayProductEntity) -> Unit)? = null

    override fun bind(binding: LayoutXsItemProductBinding, item: PayProductEntity, position: Int) {
        binding.xsProductItemTvXscoin.text = "${item.xsCostNum}"
        binding.xsProductItemTvRmb.text = "${item.price}" + "元"

        // The highlight comes only from the item, so changing it needs isChecked updated and the
        // row bound again.
        if (item.isChecked) {
            binding.root.setBackgroundResource(R.drawable.shape_xs_angle5_main_frame_white_bg)
        } else {
            binding.root.setBackgroundResource(R.drawable.shape_xs_angle5_white_bg)
        }

        binding.root.setThrottledClick {
            listener?.invoke(position, item)
        }
    }

    fun setListener(listener: (Int, PayProductEntity) -> Unit) {
        this.listener = listener
    }
}
