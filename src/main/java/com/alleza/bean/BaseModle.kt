package com.alleza.bean

/**
 * 接口统一返回结构
 */
data class BaseModle<T>(
    val code: Int,
    val success: Boolean,
    val result: T,
    val message: String,
)
