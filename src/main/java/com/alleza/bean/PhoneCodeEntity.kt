package com.alleza.bean

/**
 * 发送验证码的返回：redisId 登录时随验证码一同提交
 */
data class PhoneCodeEntity(
    val redisId: String,
)
