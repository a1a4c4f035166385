/*
 * Holds a user, a video, their images, a name, content, type and time.
 */
package com.galvinor.bean

class InteractMessageEntity(
    val userId: Long = 0,
    val videoId: Long = 0,
    val photoImg: String? = null,
    val videoImg: String? = null,
    val userName: String? = null,
    val content: String? = null,
    val type: Int = 0,
    val dateTime: Long = 0,
)
