/*
 * Pairs a user id with an isFollow flag; both are read-only.
 */
package com.galvinor.bean.event

class FollowChangeStateEvent(val userId: Long, val isFollow: Boolean)
