/*
 * Adapts LayoutXsItemFansUserBinding.inflate to the three-argument function type that
 * FansUserDelegate passes to its base class; it holds no state.
 */
package com.galvinor.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.galvinor.databinding.LayoutXsItemFansUserBinding

/**
 * Stateless inflate function handed to the base delegate.
 */
object FansUserInflater : (LayoutInflater, ViewGroup?, Boolean) -> LayoutXsItemFansUserBinding {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): LayoutXsItemFansUserBinding {
        return LayoutXsItemFansUserBinding.inflate(inflater, parent, attachToParent)
    }
}
