/*
 * Adapts LayoutXsItemFollowUserBinding.inflate to the three-argument function type that
 * FollowUserDelegate passes to its base class; it holds no state.
 */
package com.galvinor.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.galvinor.databinding.LayoutXsItemFollowUserBinding

/**
 * Stateless inflate function handed to the base delegate.
 */
object FollowUserInflater : (LayoutInflater, ViewGroup?, Boolean) -> LayoutXsItemFollowUserBinding {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): LayoutXsItemFollowUserBinding {
        return LayoutXsItemFollowUserBinding.inflate(inflater, parent, attachToParent)
    }
}
