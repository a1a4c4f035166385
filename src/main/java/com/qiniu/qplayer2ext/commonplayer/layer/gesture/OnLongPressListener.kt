package com.qiniu.qplayer2ext.commonplayer.layer.gesture

import android.view.MotionEvent

/**
 * onLongPressEnd has an empty default body, so implementors may skip it.
 */
interface OnLongPressListener {
    /**
     * [MotionEvent.ACTION_DOWN] 后超过一定时长触发
     * */
    fun onLongPress(e: MotionEvent?): Boolean
    /**
     * [MotionEvent.ACTION_UP] 时触发
     * 触发 [onLongPress] 后第一次抬起手指会触发
     * 没有触发 [onLongPress] 直接抬起手指不会触发
     * */
    fun onLongPressEnd(e: MotionEvent?) {}
}
