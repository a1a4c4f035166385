/*
 * Adapts LayoutXsItemInteractMessageBinding.inflate to the three-argument function type that
 * InteractMessageDelegate passes to its base class; it keeps no state between calls.
 */
package com.galvinor.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.galvinor.databinding.LayoutXsItemInteractMessageBinding

/**
 * Stateless inflate function handed to the base delegate.
 */
object InteractMessageInflater :
    (LayoutInflater, ViewGroup?, Boolean) -> LayoutXsItemInteractMessageBinding {
    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): LayoutXsItemInteractMessageBinding {
        return LayoutXsItemInteractMessageBinding.inflate(inflater, parent, attachToParent)
    }
}
