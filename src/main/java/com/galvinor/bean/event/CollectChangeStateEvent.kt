/*
 * Pairs a video id with an isCollect flag; both are read-only.
 */
package com.galvinor.bean.event

class CollectChangeStateEvent(val videoId: Long, val isCollect: Boolean)
