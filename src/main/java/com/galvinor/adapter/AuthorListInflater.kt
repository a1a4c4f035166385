/*
 * Exposes the generated binding's inflate call as a plain function value, so the author list row
 * delegate can be built with it instead of with a lambda.
 */
package com.galvinor.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.galvinor.databinding.LayoutXsItemAuthorListBinding

internal object AuthorListInflater :
    (LayoutInflater, ViewGroup?, Boolean) -> LayoutXsItemAuthorListBinding {
    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): LayoutXsItemAuthorListBinding {
        return LayoutXsItemAuthorListBinding.inflate(inflater, parent, attachToParent)
    }

}
