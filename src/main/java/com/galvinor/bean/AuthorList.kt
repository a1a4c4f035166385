/*
 * Holds a photo, name, count and user id, all defaulted.
 */
package com.galvinor.bean

class AuthorList(
    val photoImg: String? = null,
    val userName: String? = null,
    val num: Long = 0,
    val userId: Long = 0,
)
