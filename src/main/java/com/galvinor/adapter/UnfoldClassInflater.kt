/*
 * Supplies the unfolded category chip binding's inflate call as a function value, which
 * UnfoldClassViewDelegate passes into its base delegate to build rows.
 */
package com.galvinor.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.galvinor.databinding.LayoutXsItemChoiceUnfoldClassBinding

internal object UnfoldClassInflater :
    (LayoutInflater, ViewGroup?, Boolean) -> LayoutXsItemChoiceUnfoldClassBinding {
    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): LayoutXsItemChoiceUnfoldClassBinding {
        return LayoutXsItemChoiceUnfoldClassBinding.inflate(inflater, parent, attachToParent)
    }

}
