package com.galvinor.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.galvinor.databinding.LayoutXsItemInteractMessageBinding

/**
 * Stateless inflate function handed to the base delegate; p3 is the attach-to-parent flag.
 */
object InteractMessageInflater :
    (LayoutInflater, ViewGroup?, Boolean) -> LayoutXsItemInteractMessageBinding {
    override fun invoke(
        p1: LayoutInflater,
        p2: ViewGroup?,
        p3: Boolean
    ): LayoutXsItemInteractMessageBinding {
        return LayoutXsItemInteractMessageBinding.inflate(p1, p2, p3)
    }
}
