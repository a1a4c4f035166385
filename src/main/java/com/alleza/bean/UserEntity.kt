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
    // the profile (sex 0 private, 1 man, 2 girl; birthday "y-m-d"; address "province-city-county") and the coin balance
    val selfIntroduction: String? = null,
    val sex: Int = 0,
    val birthday: String? = null,
    val address: String? = null,
    val xsCostNum: Long = 0,
    // likes received on the user's videos (获赞)
    val praisedNum: Long = 0,
)
