package com.alleza.ktx

import android.view.View

/**
 * View 工具方法。
 *
 * 提供 View 相关的 Kotlin 扩展函数。
 */

// ========== Click Listener 扩展函数 ==========

/**
 * 为 View 设置带时间间隔的点击事件监听器
 *
 * @param interval 间隔（毫秒），默认 1000ms
 * @param onClick 点击回调
 */
fun View.setDebouncedClick(
    interval: Long = 1000L,
    onClick: (View) -> Unit
) {
    // The listener is built once here, so every click on this view goes through the same instance.
    setOnClickListener(DebouncedClickListener(interval, onClick)::onClick)
}

/**
 * 为 View 设置带时间间隔的点击事件监听器
 *
 * @param intervalMs 间隔（毫秒），默认 1000ms
 * @param onClick 点击回调
 */
fun View.setThrottledClick(intervalMs: Long = 1000L, onClick: (View) -> Unit) {
    // One listener serves all later clicks on this view.
    val listener = DebouncedClickListener(intervalMs, onClick)
    setOnClickListener(listener::onClick)
}

/**
 * 为 View 设置防重复点击事件监听器
 */
fun View.onSingleClick(onClick: (View) -> Unit) = setThrottledClick(onClick = onClick)
