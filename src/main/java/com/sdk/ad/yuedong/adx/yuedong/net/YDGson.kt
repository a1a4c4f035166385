package com.sdk.ad.yuedong.adx.yuedong.net

import com.google.gson.Gson
import java.lang.reflect.Type

/** The one Gson of the ADX client. */
object YDGson {
    private val gson = Gson()

    fun <T> fromJson(json: String?, type: Class<T>): T = gson.fromJson(json, type)

    fun toJson(obj: Any?, type: Type): String = gson.toJson(obj, type)
}
