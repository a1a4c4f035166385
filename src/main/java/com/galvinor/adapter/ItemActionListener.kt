package com.galvinor.adapter

/** Taps on a list row: a click or a long click at its position. */
interface ItemActionListener {
    fun onItemClick(position: Int)

    fun onItemLongClick(position: Int)
}
