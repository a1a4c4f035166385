package com.galvinor.adapter

/**
 * The actions of a comment row (CommentDelegate): delete, reply, expand the replies, reply to a
 * reply and long-press a reply, each with the row's position and, for replies, the reply's index.
 */
interface CommentActionListener {
    fun onDelete(position: Int)

    fun onReply(position: Int)

    fun onExpandReplies(position: Int)

    fun onReplyToChild(position: Int, childPosition: Int)

    fun onChildLongClick(position: Int, childPosition: Int)
}
