package com.alleza.bean.event

/**
 * 滤镜色变化事件；null 清除滤镜
 */
data class FilterEvent(val filterColor: String?)
