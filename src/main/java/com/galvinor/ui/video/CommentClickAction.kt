/*
 * Callback that reports a click on the top-level comment at index to the fragment's view model.
 */
package com.galvinor.ui.video

class CommentClickAction(
    private val fragment: XsCommentDialogFragment,
    private val index: Int
) : () -> Unit {
    override fun invoke() {
        // 没有子评论位置，childIndex 传 -1
        fragment.viewModel.clickComment(index, -1)
    }
}
