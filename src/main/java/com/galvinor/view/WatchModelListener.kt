package com.galvinor.view

/** The watch mode chosen in WatchModelPopup (1 normal, 2 carnival mirror, 3 black and white). */
fun interface WatchModelListener {
    fun onModelSelected(model: Int)

    fun onCarnivalSelected(model: Int) = onModelSelected(model)

    fun onBwSelected(model: Int) = onModelSelected(model)
}
