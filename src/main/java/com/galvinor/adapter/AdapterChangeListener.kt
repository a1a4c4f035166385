package com.galvinor.adapter

/**
 * The actions of a comment row (CommentDelegate): delete (onItemInserted), reply (onItemChanged),
 * expand the replies (onItemRemoved), reply to a reply (onItemRangeChanged) and long-press a reply
 * (onItemRangeMoved), each with the row's position and, for replies, the reply's index.
 */
interface AdapterChangeListener {
    fun onItemInserted(position: Int)

    fun onItemChanged(position: Int)

    fun onItemRemoved(position: Int)

    fun onItemRangeChanged(position: Int, childPosition: Int)

    fun onItemRangeMoved(position: Int, childPosition: Int)
}
