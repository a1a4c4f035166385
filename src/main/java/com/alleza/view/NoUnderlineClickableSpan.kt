/*
 * Subclasses supply onClick; drawing forces blue text with no underline, no shadow and a
 * transparent background.
 */
package com.alleza.view

import android.graphics.Color
import android.text.TextPaint
import android.text.style.ClickableSpan

abstract class NoUnderlineClickableSpan : ClickableSpan() {
    override fun updateDrawState(ds: TextPaint) {
        ds.color = Color.BLUE
        ds.isUnderlineText = false
        ds.clearShadowLayer()
        ds.bgColor = Color.TRANSPARENT
    }
}
