package com.qiniu.qplayer2ext.commonplayer.layer.function

import android.graphics.drawable.Drawable
import android.view.ViewGroup

/**
 * Where and how a function widget is shown: its kind (stacked by type), alignment flags, size, margins,
 * enter/exit animations (-1: none), background, and flag (1: a background tap hides it, 2: clickable).
 */
class FunctionWidgetLayoutParams(
    val functionType: FunctionType = FunctionType.NORMAL,
    val layoutType: LayoutAlignType = LayoutAlignType.UNDEFINED,
    val width: Int = ViewGroup.LayoutParams.WRAP_CONTENT,
    val height: Int = ViewGroup.LayoutParams.WRAP_CONTENT,
) {
    var enterAnim: Int = -1
    var exitAnim: Int = -1
    var leftMargin: Int = 0
    var topMargin: Int = 0
    var rightMargin: Int = 0
    var bottomMargin: Int = 0
    var backgroundDrawable: Drawable? = null
    var flag: Int = 0

    enum class FunctionType(val type: Int) { NORMAL(0), POPUP_WINDOW(1), EMBEDDED_VIEW(2), DIALOG(3) }

    enum class LayoutAlignType(val align: Int) { LEFT(1), TOP(2), RIGHT(4), BOTTOM(8), CENTER(16), UNDEFINED(32) }
}
