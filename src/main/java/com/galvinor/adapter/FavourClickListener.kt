package com.galvinor.adapter

import com.galvinor.bean.DicFavourEntity

/** A tapped dictionary entry (classify). */
fun interface FavourClickListener {
    fun onFavourClick(item: DicFavourEntity)
}
