package com.galvinor.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.galvinor.databinding.LayoutXsItemFavourSettingBinding

/**
 * Stateless inflate function handed to the base delegate; p3 is the attach-to-parent flag.
 */
object FavourSettingInflater : (LayoutInflater, ViewGroup?, Boolean) -> LayoutXsItemFavourSettingBinding {
    override fun invoke(p1: LayoutInflater, p2: ViewGroup?, p3: Boolean): LayoutXsItemFavourSettingBinding {
        return LayoutXsItemFavourSettingBinding.inflate(p1, p2, p3)
    }
}
