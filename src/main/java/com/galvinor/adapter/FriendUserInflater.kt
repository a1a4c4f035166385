package com.galvinor.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.galvinor.databinding.LayoutXsItemFriendUserBinding

/**
 * Stateless inflate function handed to the base delegate; p3 is the attach-to-parent flag.
 */
object FriendUserInflater : (LayoutInflater, ViewGroup?, Boolean) -> LayoutXsItemFriendUserBinding {
    override fun invoke(p1: LayoutInflater, p2: ViewGroup?, p3: Boolean): LayoutXsItemFriendUserBinding {
        return LayoutXsItemFriendUserBinding.inflate(p1, p2, p3)
    }
}
