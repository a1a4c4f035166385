/*
 * Holds one comment and, in childList, replies of the same type, so comments nest to any depth.
 * childFlag, isChildLoaded, isChildClose and childList can change after construction; every other
 * property is read-only.
 */
package com.galvinor.bean

class CommentEntity(
    val id: Long = 0,
    val videoId: Long = 0,
    val parentId: Long = 0,
    val replyId: Long = 0,
    val createBy: Long = 0,
    val createByName: String? = null,
    val photoImg: String? = null,
    val authFlag: Boolean = false,
    val commentaryContent: String? = null,
    val createTime: Long = 0,
    var childFlag: Boolean = false,
    val parentName: String? = null,
    val parentNameFlag: Boolean = false,
    var isChildLoaded: Boolean = false,
    var isChildClose: Boolean = false,
    var childList: MutableList<CommentEntity>? = null,
)
