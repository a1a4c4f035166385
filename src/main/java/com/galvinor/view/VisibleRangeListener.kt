package com.galvinor.view

/** The range picked in VisibleRangeDialog: 3 everyone, 2 friends, 1 only me. */
interface VisibleRangeListener {
    fun onVisibleRangeSelected(range: Int)
}
