package com.alleza.net

/** 通用错误提示载体 */
class ApiError(val code: Int, val message: String)
