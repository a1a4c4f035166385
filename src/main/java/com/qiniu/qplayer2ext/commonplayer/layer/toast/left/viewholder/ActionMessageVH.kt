/*
 * Renders a toast row with a title, an action text and an optional close button; create inflates
 * the row and bindPlayerToast fills it. Tapping the action or the close button first removes the
 * toast from the adapter, then notifies the toast's clickListener if one is set: onAction with
 * CLICK_ID1, or onDismiss.
 */
package com.qiniu.qplayer2ext.commonplayer.layer.toast.left.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.qiniu.qplayer2ext.R
import com.qiniu.qplayer2ext.commonplayer.layer.toast.PlayerToast
import com.qiniu.qplayer2ext.commonplayer.layer.toast.PlayerToastConfig
import com.qiniu.qplayer2ext.commonplayer.layer.toast.left.AbsToastListAdapter
import com.qiniu.qplayer2ext.commonplayer.layer.toast.left.AbsToastViewHolder

class ActionMessageVH private constructor(view: View) :
    AbsToastViewHolder(view) {
    companion object {
        fun create(parent: ViewGroup): ActionMessageVH {
            val itemView = LayoutInflater
                .from(parent.context)
                .inflate(R.layout.toast_message_common_player_action, parent, false)
            return ActionMessageVH(itemView)
        }
    }

    private val closeImg: ImageView = view.findViewById(R.id.close)
    private val titleTv: TextView = view.findViewById(R.id.title)
    private val actionTv: TextView = view.findViewById(R.id.action)
    /**
     * Both click listeners are set again on every bind, so a recycled holder acts on the toast it
     * was last bound to rather than an earlier one.
     */
    override fun bindPlayerToast(toast: PlayerToast, adapter: AbsToastListAdapter) {
        titleTv.setText(PlayerToastConfig.getTitle(toast))
        // The action label comes from the "extra_action_text" extra on the toast.
        actionTv.setText(
            toast.getExtraString(
                "extra_action_text"
            )
        )
        actionTv.setTextColor(actionTv.context.getColor(R.color.purple_700))
        actionTv.setOnClickListener {
            adapter.removeToast(toast)
            toast.clickListener?.onAction(PlayerToast.MessageClickListener.CLICK_ID1)
        }

        // The close button shows unless the toast sets "extra_need_close" to false, because the
        // default is true.
        val needClose = toast.getExtraBooleanValue("extra_need_close", true)
        if (needClose) {
            closeImg.visibility = View.VISIBLE
            closeImg.setOnClickListener {
                adapter.removeToast(toast)
                toast.clickListener?.onDismiss()
            }
        } else {
            // A listener from an earlier bind may remain on closeImg, but GONE keeps the button
            // out of the layout, so it cannot be tapped.
            closeImg.visibility = View.GONE
        }
    }
}
