package com.galvinor.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.galvinor.databinding.LayoutXsItemFansUserBinding

/**
 * Stateless inflate function handed to the base delegate; p3 is the attach-to-parent flag.
 */
object FansUserInflater : (LayoutInflater, ViewGroup?, Boolean) -> LayoutXsItemFansUserBinding {
    override fun invoke(p1: LayoutInflater, p2: ViewGroup?, p3: Boolean): LayoutXsItemFansUserBinding {
        return LayoutXsItemFansUserBinding.inflate(p1, p2, p3)
    }
}
