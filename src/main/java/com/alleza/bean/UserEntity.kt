package com.alleza.bean

/**
 * 用户信息
 */
data class UserEntity(
    val id: Long,
    val token: String?,
    val phone: String?,
    val releaseName: String?,
    val idCard: String?,
    val name: String?,
    val photoImg: String?,
    val fansNum: Int,
    val xsId: String?,
    val followedByMe: Boolean,
    val dateTime: Long,
    var aliFlag: Int,
    var aliNickname: String?,
    var aliOpenid: String?,
    var wxFlag: Int,
    var wxNickname: String?,
    var wxOpenid: String?,
)
