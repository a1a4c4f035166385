package com.galvinor.ui.video

/** What XsWriteCommentDialog hands back: the text sent, or the unsent text kept as a draft. */
interface CommentSendListener {
    fun onSubmit(content: String)

    fun onDraftSave(content: String)
}
