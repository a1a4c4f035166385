package com.galvinor.adapter

/** A row's taps, by position: the row itself and its second action. */
interface OnItemClickListener {
    fun onItemClick(position: Int)
    fun onItemLongClick(position: Int)
}
