/*
 * Names three response codes by their numeric value: success, logged out and disabled.
 */
package com.alleza.net

/**
 * 接口返回码
 */
enum class ResultCode(val value: Int) {
    SUCCEED(200),
    ERROR_LOGIN_OUT(401),
    ERROR_DISABLE(403),
}
