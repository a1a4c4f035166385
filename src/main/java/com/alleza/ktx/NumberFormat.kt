/*
 * Integer formatting helpers: Chinese numerals, millisecond durations as clock text, two-digit
 * zero padding, and 万 abbreviation from ten thousand up.
 */
package com.alleza.ktx

import java.math.RoundingMode
import java.text.DecimalFormat

//数字转中文
fun Int.toChineseNumber(): String {
    val units = arrayOf("", "十", "百", "千", "万", "十", "百", "千", "亿", "十", "百", "千", "兆")
    val nums = arrayOf("零", "一", "二", "三", "四", "五", "六", "七", "八", "九")
    var result = ""
    var unitPos = 0
    var tmp = this
    if (this == 0) {
        return nums[0]
    }
    // Walks digits from lowest to highest, prefixing each non-zero digit with its place unit;
    // unitPos indexes units by position. Negative input skips the loop and returns an empty
    // string.
    while (tmp > 0) {
        val num = tmp % 10
        if (num == 0) {
            //当前值为零时，如果上一个值不是整零，则拼接
            if ((unitPos == 4 || unitPos == 8) && tmp / 10 % 1000 > 0) {
                result = units[unitPos] + result
            } else if (result.isNotEmpty() && result[0] != '零' && result[0] != '万' && result[0] != '亿') {
                result = "零$result"
            }
        } else {
            result = nums[num] + units[unitPos] + result
        }
        unitPos++
        tmp /= 10
    }
    return result
}

/**
 * 毫秒数转时长格式
 * 00:00:00 or 00:00
 */
fun Int.formatDuration(): String {
    val second = this / 1000 % 60
    val minute = this / 60000 % 60
    // Hours aren't wrapped, so 90000000 ms gives 25:00:00.
    val hour = this / (60 * 60000)
    return if (hour > 0) {
        String.format("%02d:%02d:%02d", hour, minute, second)
    } else {
        String.format("%02d:%02d", minute, second)
    }
}

//00...
fun Int.toZeroPrefix(): String {
    return if (this < 10) "0$this" else this.toString()
}

//数字大于上万展示为***万
fun Int.formatWan(): String {
    return if (this >= 10000) {
        val format = DecimalFormat("0.0")
        // DOWN truncates, so 15999 shows as 1.5万, not 1.6万.
        format.roundingMode = RoundingMode.DOWN
        format.format(this.toDouble() / 10000) + "万"
    } else {
        this.toString()
    }
}
