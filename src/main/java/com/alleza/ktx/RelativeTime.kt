/*
 * Display helpers for counts and timestamps: zero padding, 万 abbreviation for Long counts, and a
 * relative-time label that moves from seconds and minutes ago to today or yesterday clock times,
 * then a plain date.
 */
package com.alleza.ktx

import java.util.Calendar
import java.util.Locale

fun Long.padZero(): String {
    return if (this < 10) "0$this" else this.toString()
}

fun Int.padZero(): String = toLong().padZero()

/** 计数展示，与 [formatWan] 同规则 */
fun formatCount(count: Long): String = count.formatWan()

//大于上万转为x.x万
fun Long.formatWan(): String {
    return if (this >= 10000) {
        // The fraction keeps only the thousands digit, and the format leaves a space before 万:
        // 12345 gives "1.2 万", 10500 gives "1.0 万".
        val wan = this / 10000
        val rest = this % 10000
        val fraction = if (rest > 0)
            ".${rest / 1000}"
        else ""
        "$wan$fraction 万"
    } else this.toString()
}

fun Long.formatRelativeTime(): String? {
    val diff = System.currentTimeMillis() - this
    // A future timestamp gives a negative diff and falls into 刚刚.
    return if (diff < SECOND_MILLIS) {
        "刚刚"
    } else if (diff < MINUTE_MILLIS) {
        String.format(
            Locale.getDefault(), "%d秒前",
            diff / SECOND_MILLIS
        )
    } else if (diff < HOUR_MILLIS) {
        String.format(
            Locale.getDefault(), "%d分钟前",
            diff / MINUTE_MILLIS
        )
    } else {
        // Past one hour, the label is chosen against local midnight, and yesterday begins 24 hours
        // before it; %tR prints HH:mm and %tF prints yyyy-MM-dd.
        val today = startOfToday()
        if (this >= today) {
            String.format("今天%tR", this)
        } else if (this >= today - DAY_MILLIS) {
            String.format("昨天%tR", this)
        } else {
            String.format("%tF", this)
        }
    }
}

private fun startOfToday(): Long {
    return Calendar.getInstance().apply {
        set(Calendar.HOUR_OF_DAY, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MINUTE, 0)
        set(Calendar.MILLISECOND, 0)
    }.timeInMillis
}

private const val SECOND_MILLIS = 1000L
private const val MINUTE_MILLIS = 60 * SECOND_MILLIS
private const val HOUR_MILLIS = 60 * MINUTE_MILLIS
private const val DAY_MILLIS = 24 * HOUR_MILLIS
