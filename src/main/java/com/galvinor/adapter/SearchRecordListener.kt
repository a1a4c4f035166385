package com.galvinor.adapter

/** Picks and deletes of a search record, by position. */
interface SearchRecordListener {
    fun onRecordClick(position: Int)
    fun onRecordDelete(position: Int)
}
