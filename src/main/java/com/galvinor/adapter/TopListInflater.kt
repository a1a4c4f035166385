/*
 * Adapts the top list row binding's inflate method to a function type so TopListViewDelegate can
 * pass it straight to its base class.
 */
package com.galvinor.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.galvinor.databinding.LayoutXsItemTopListBinding

internal object TopListInflater :
    (LayoutInflater, ViewGroup?, Boolean) -> LayoutXsItemTopListBinding {
    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): LayoutXsItemTopListBinding {
        return LayoutXsItemTopListBinding.inflate(inflater, parent, attachToParent)
    }

}
