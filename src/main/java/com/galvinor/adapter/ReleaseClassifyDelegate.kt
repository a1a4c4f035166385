/*
 * Binds each entry as a text row, tints the row whose dicValue equals selectedValue, and forwards
 * taps to a FavourClickListener set after construction. bind reads selectedValue only when a row
 * is bound, so rows must be rebound for the highlight to move.
 */
package com.galvinor.adapter

import androidx.core.content.ContextCompat
import com.alleza.base.BindingViewDelegate
import com.alleza.ktx.setThrottledClick
import com.galvinor.R
import com.galvinor.bean.DicFavourEntity
import com.galvinor.databinding.LayoutXsItemReleaseClassifyBinding

class ReleaseClassifyDelegate :
    BindingViewDelegate<DicFavourEntity, LayoutXsItemReleaseClassifyBinding>(LayoutXsItemReleaseClassifyBinding::inflate) {


    override fun bind(
        holder: LayoutXsItemReleaseClassifyBinding,
        item: DicFavourEntity,
        position: Int
    ) {
        // Highlight the entry matching the currently selected value
        if (selectedValue == item.dicValue) {
            // Both branches set the background, so a reused view never keeps the highlight from an
            // earlier item.
            holder.xsItemReleaseClassifyTvContent.setBackgroundColor(ContextCompat.getColor(context, R.color.xs_c_fff2f4ff))
        } else {
            holder.xsItemReleaseClassifyTvContent.setBackgroundColor(ContextCompat.getColor(context, R.color.white))
        }
        holder.xsItemReleaseClassifyTvContent.text = item.dicValue
        // The click passes the bound item itself and does nothing while no listener has been set.
        holder.xsItemReleaseClassifyTvContent.setThrottledClick{
            releaseClassifyClickListener?.onFavourClick(item)
        }
    }
    private var releaseClassifyClickListener: FavourClickListener? = null

    fun setReleaseClassifyClickListener(releaseClassifyClickListener: FavourClickListener) {
        this.releaseClassifyClickListener = releaseClassifyClickListener
    }
    var selectedValue: String = ""
}
