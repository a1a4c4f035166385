/*
 * Turns the transaction detail row layout into a function object, so OrderDetailViewDelegate can
 * inflate its binding without a separate lambda each time it is constructed.
 */
package com.galvinor.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.galvinor.databinding.LayoutXsItemTransactionDetailBinding

internal object OrderDetailInflater :
    (LayoutInflater, ViewGroup?, Boolean) -> LayoutXsItemTransactionDetailBinding {
    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): LayoutXsItemTransactionDetailBinding {
        return LayoutXsItemTransactionDetailBinding.inflate(inflater, parent, attachToParent)
    }

}
