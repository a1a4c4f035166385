package com.galvinor.bean

class ActiveEntity(
    val id: Long = 0,
    val backImg: String? = null,
    val activeStatus: Int = 0,
    val startDateTime: Long = 0,
    val endDateTime: Long = 0,
    val name: String? = null,
    val introduction: String? = null,
    val total: Int = 0,
    val userNum: Int = 0,
    var isCheck: Boolean = false,
    val joinActive: Int = 0,
)
