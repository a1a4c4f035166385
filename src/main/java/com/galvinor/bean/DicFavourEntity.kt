/*
 * Holds a code, an image and a value, plus a mutable isCheck flag.
 */
package com.galvinor.bean

class DicFavourEntity(
    val dicCode: String? = null,
    val dicImg: String? = null,
    val dicValue: String? = null,
    var isCheck: Boolean = false,
)
