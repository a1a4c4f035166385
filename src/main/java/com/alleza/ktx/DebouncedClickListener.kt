/*
 * Debounces clicks: a click reaches the callback only if more than intervalMillis has passed since
 * the last forwarded one.
 */
package com.alleza.ktx

import android.util.Log
import android.view.View

/**
 * 防止快速重复点击
 */
internal class DebouncedClickListener constructor(
    private val intervalMillis: Long = 1000,
    private val onViewCallback: (v: View) -> Unit
) {
    private var lastClickTime = 0L
    fun onClick(v: View) {
        Log.e("lastClickTime",lastClickTime.toString())
        val timeNow = System.currentTimeMillis()
        if (timeNow - lastClickTime > intervalMillis) {
            onViewCallback(v)
            // Only accepted clicks reset the timer, so dropped taps don't extend the wait.
            lastClickTime = timeNow
        }
    }
}
