/*
 * Wraps the bonus row binding's inflate call in a function object that BonusViewDelegate hands to
 * its base class to create each row.
 */
package com.galvinor.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.galvinor.databinding.LayoutXsItemBonusListBinding

internal object BonusInflater :
    (LayoutInflater, ViewGroup?, Boolean) -> LayoutXsItemBonusListBinding {
    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): LayoutXsItemBonusListBinding {
        return LayoutXsItemBonusListBinding.inflate(inflater, parent, attachToParent)
    }

}
