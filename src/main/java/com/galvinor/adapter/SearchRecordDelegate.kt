package com.galvinor.adapter

import com.alleza.base.BindingViewDelegate
import com.alleza.ktx.setThrottledClick
import com.galvinor.databinding.LayoutXsItemSearchRecordBinding

class SearchRecordDelegate :
    BindingViewDelegate<String, LayoutXsItemSearchRecordBinding>(LayoutXsItemSearchRecordBinding::inflate) {
    /**
     * Null until set, so taps are ignored until then.
     */
    private var searchRecordClickListener: SelectionListener? = null
    override fun bind(holder: LayoutXsItemSearchRecordBinding, item: String, position: Int) {
        holder.contentText.text = item
        // The delete icon reports onPageUnselected and a tap anywhere else on the row reports
        // onPageSelected, both with the position at bind time.
        holder.deleteImage.setThrottledClick{
            searchRecordClickListener?.onPageUnselected(position)
        }
        holder.root.setThrottledClick{
            searchRecordClickListener?.onPageSelected(position)
        }
    }


    fun setSearchRecordClickListener(searchRecordClickListener: SelectionListener) {
        this.searchRecordClickListener = searchRecordClickListener
    }

}
