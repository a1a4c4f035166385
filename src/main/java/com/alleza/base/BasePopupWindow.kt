/*
 * Open PopupWindow subclass with no behaviour of its own, giving popups a shared base type.
 */
package com.alleza.base

import android.content.Context
import android.widget.PopupWindow

open class BasePopupWindow(context: Context) :
    PopupWindow(context) {

}
