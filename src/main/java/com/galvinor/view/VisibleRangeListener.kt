package com.galvinor.view

/** The chosen visible range: 3 open, 2 friends, 1 private. */
fun interface VisibleRangeListener {
    fun onVisibleRangeSelected(range: Int)
}
