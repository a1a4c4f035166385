/*
 * Shows a toast as a single line of text whose root view is the TextView itself, with no buttons
 * or listeners.
 */
package com.qiniu.qplayer2ext.commonplayer.layer.toast.left.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.qiniu.qplayer2ext.R
import com.qiniu.qplayer2ext.commonplayer.layer.toast.PlayerToast
import com.qiniu.qplayer2ext.commonplayer.layer.toast.PlayerToastConfig
import com.qiniu.qplayer2ext.commonplayer.layer.toast.left.AbsToastListAdapter
import com.qiniu.qplayer2ext.commonplayer.layer.toast.left.AbsToastViewHolder

class NormalMessageVH private constructor(view: View) :
    AbsToastViewHolder(view) {
    companion object {
        fun create(parent: ViewGroup): NormalMessageVH {
            val itemView = LayoutInflater
                .from(parent.context)
                .inflate(R.layout.toast_message_common_player_normal, parent, false)
            return NormalMessageVH(itemView)
        }
    }

    /**
     * The cast requires the root of toast_message_common_player_normal to be a TextView; otherwise
     * creating the holder throws ClassCastException.
     */
    private val contentTv = view as TextView
    /**
     * The adapter goes unused, so this row never removes its toast or calls the toast's click
     * listener.
     */
    override fun bindPlayerToast(toast: PlayerToast, adapter: AbsToastListAdapter) {
        contentTv.setText(PlayerToastConfig.getTitle(toast))
    }
}
