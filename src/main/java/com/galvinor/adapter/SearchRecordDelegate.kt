package com.galvinor.adapter

import com.alleza.base.BindingViewDelegate
import com.alleza.ktx.setThrottledClick
import com.galvinor.databinding.LayoutXsItemSearchRecordBinding

class SearchRecordDelegate :
    BindingViewDelegate<String, LayoutXsItemSearchRecordBinding>(LayoutXsItemSearchRecordBinding::inflate) {
    /**
     * Null until set, so taps are ignored until then.
     */
    private var searchRecordClickListener: SearchRecordListener? = null
    override fun bind(holder: LayoutXsItemSearchRecordBinding, item: String, position: Int) {
        holder.contentText.text = item
        // The delete icon reports onRecordDelete and a tap anywhere else on the row reports
        // onRecordClick, both with the position at bind time.
        holder.deleteImage.setThrottledClick{
            searchRecordClickListener?.onRecordDelete(position)
        }
        holder.root.setThrottledClick{
            searchRecordClickListener?.onRecordClick(position)
        }
    }


    fun setSearchRecordClickListener(searchRecordClickListener: SearchRecordListener) {
        this.searchRecordClickListener = searchRecordClickListener
    }

}
