package com.galvinor.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.galvinor.databinding.LayoutXsItemFollowUserBinding

/**
 * Stateless inflate function handed to the base delegate; p3 is the attach-to-parent flag.
 */
object FollowUserInflater : (LayoutInflater, ViewGroup?, Boolean) -> LayoutXsItemFollowUserBinding {
    override fun invoke(p1: LayoutInflater, p2: ViewGroup?, p3: Boolean): LayoutXsItemFollowUserBinding {
        return LayoutXsItemFollowUserBinding.inflate(p1, p2, p3)
    }
}
