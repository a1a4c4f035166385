/*
 * Adapts LayoutXsItemFriendUserBinding.inflate to the three-argument function type that
 * FriendUserDelegate passes to its base class; it holds no state.
 */
package com.galvinor.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.galvinor.databinding.LayoutXsItemFriendUserBinding

/**
 * Stateless inflate function handed to the base delegate.
 */
object FriendUserInflater : (LayoutInflater, ViewGroup?, Boolean) -> LayoutXsItemFriendUserBinding {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): LayoutXsItemFriendUserBinding {
        return LayoutXsItemFriendUserBinding.inflate(inflater, parent, attachToParent)
    }
}
