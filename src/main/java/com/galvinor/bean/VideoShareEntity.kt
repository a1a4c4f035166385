/*
 * Bundles an index, a VideoEntity list, a size, an external flag and a position, none of them
 * defaulted.
 */
package com.galvinor.bean

class VideoShareEntity(
    val index: Int,
    val videoList: List<VideoEntity>,
    val size: Int,
    val isExternalList: Boolean,
    val position: Int,
)
