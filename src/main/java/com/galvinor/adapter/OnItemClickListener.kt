package com.galvinor.adapter

/** A row's taps, by position: the row itself and its state button (关注/回关/...). */
interface OnItemClickListener {
    fun onItemClick(position: Int)
    fun onStateClick(position: Int)
}
