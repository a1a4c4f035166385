/*
 * Holds an id, an Int isRead flag, a title, content and a time.
 */
package com.galvinor.bean

class SysMessageEntity(
    val id: Long = 0,
    val isRead: Int = 0,
    val title: String? = null,
    val content: String? = null,
    val dateTime: Long = 0,
)
