package com.alleza.bean

/**
 * 分页列表返回结构
 */
data class BaseListModle<T>(
    val records: List<T>,
    val total: Int,
)
