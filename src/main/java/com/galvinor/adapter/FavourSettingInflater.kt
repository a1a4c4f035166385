/*
 * Adapts LayoutXsItemFavourSettingBinding.inflate to the three-argument function type that
 * FavourSettingDelegate passes to its base class; it holds no state.
 */
package com.galvinor.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.galvinor.databinding.LayoutXsItemFavourSettingBinding

/**
 * Stateless inflate function handed to the base delegate.
 */
object FavourSettingInflater : (LayoutInflater, ViewGroup?, Boolean) -> LayoutXsItemFavourSettingBinding {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): LayoutXsItemFavourSettingBinding {
        return LayoutXsItemFavourSettingBinding.inflate(inflater, parent, attachToParent)
    }
}
