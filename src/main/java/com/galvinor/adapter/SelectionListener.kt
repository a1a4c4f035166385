package com.galvinor.adapter

/** Picks (onPageSelected) and drops (onPageUnselected) of an entry, by position. */
interface SelectionListener {
    fun onPageSelected(position: Int)
    fun onPageUnselected(position: Int)
}
