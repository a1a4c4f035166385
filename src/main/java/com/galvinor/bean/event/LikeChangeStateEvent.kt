/*
 * Pairs a video id with an isPraised flag; both are read-only.
 */
package com.galvinor.bean.event

class LikeChangeStateEvent(val videoId: Long, val isPraised: Boolean)
