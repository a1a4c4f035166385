/*
 * Lets links in a TextView work as usual, but sends a tap that hits no clickable span to the
 * parent ViewGroup's click, so the surrounding row still reacts.
 */
package com.galvinor.utils

import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.TextView

class ParentClickLinkMovementMethod : LinkMovementMethod() {

    override fun onTouchEvent(widget: TextView, buffer: Spannable, event: MotionEvent): Boolean {
        val superTouchEvent = super.onTouchEvent(widget, buffer, event)
        // 如果没有点到span视图则让父视图去响应该手势
        if (!superTouchEvent) {
            // Only the finger-up event is forwarded, which gives one parent click per tap.
            if (event.action == MotionEvent.ACTION_UP) {
                if (widget.parent is ViewGroup) {
                    return (widget.parent as ViewGroup).performClick()
                }
            }
        }
        return superTouchEvent
    }

    //以单例模式提供了一个实例，用于在外部获取
    companion object {
        private var sInstance: ParentClickLinkMovementMethod? = null
        /**
         * Created on the first call and reused after that, so the result is never null despite the
         * nullable type.
         */
        fun getOrCreateInstance(): ParentClickLinkMovementMethod? {
            if (sInstance == null) {
                sInstance = ParentClickLinkMovementMethod()
            }
            return sInstance
        }
    }
}
