/*
 * Holds one message: its type (normal, action, custom), string and boolean extras in a private
 * Bundle, an optional click listener and custom view; PlayerToastConfig reads the title back from
 * the extras.
 */
package com.qiniu.qplayer2ext.commonplayer.layer.toast

import android.os.Bundle
import android.view.View

/** A message shown over the player: a type, extras (title, action text...), a click listener or a custom view. */
class PlayerToast(val toastType: Int = TYPE_NORMAL, val customView: View? = null) {
    companion object {
        const val TYPE_NORMAL = 0
        const val TYPE_ACTION = 1
        const val TYPE_CUSTOM = 2
    }

    private val extras = Bundle()
    var clickListener: MessageClickListener? = null

    fun putExtra(key: String, value: String) = extras.putString(key, value)

    fun putExtra(key: String, value: Boolean) = extras.putBoolean(key, value)

    fun getExtraString(key: String): String? = extras.getString(key)

    /**
     * def is returned when the key was never put.
     */
    fun getExtraBooleanValue(key: String, def: Boolean): Boolean = extras.getBoolean(key, def)

    interface MessageClickListener {
        fun onAction(id: Int)
        fun onDismiss()

        companion object {
            const val CLICK_ID1 = 1
        }
    }
}

object PlayerToastConfig {
    const val EXTRA_TITLE = "extra_title"

    /**
     * A toast without a title extra gives an empty string, never null.
     */
    fun getTitle(toast: PlayerToast): String = toast.getExtraString(EXTRA_TITLE) ?: ""
}
