/*
 * Holds one episode's id, number, url and isFree, plus a mutable isBuy.
 */
package com.galvinor.bean

class PlayletEpisodeEntity(
    val id: Long = 0,
    val num: Int = 0,
    val videoUrl: String? = null,
    val isFree: Int = 0,
    var isBuy: Boolean = false,
)
