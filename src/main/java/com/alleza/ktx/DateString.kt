/*
 * Extension helpers that rewrite a date string into another pattern and parse JSON text into a
 * map.
 */
package com.alleza.ktx

import com.blankj.utilcode.util.TimeUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

//不同时间格式字符串直接的切换
fun String.formatDate(format: String = "yyyy-MM-dd", toFormat: String = "yyyy年-MM月-dd日"): String =
    TimeUtils.date2String(TimeUtils.string2Date(this, format), toFormat)


fun String.parseJsonMap(): Map<String, Any> {
    // The anonymous TypeToken subclass keeps the generic Map type visible to Gson at runtime.
    return Gson().fromJson<Map<String, Any>>(this, object : TypeToken<Map<String, Any>>() {}.type)
}
