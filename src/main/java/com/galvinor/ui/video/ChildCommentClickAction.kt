/*
 * Callback that reports a click on the child comment at index and childIndex to the fragment's
 * view model.
 */
package com.galvinor.ui.video

class ChildCommentClickAction(
    private val fragment: XsCommentDialogFragment,
    private val index: Int,
    private val childIndex: Int
) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.clickComment(index, childIndex)
    }
}
