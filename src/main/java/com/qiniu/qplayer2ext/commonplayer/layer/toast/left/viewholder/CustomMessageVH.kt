/*
 * Hosts a caller-supplied view inside the row, in a layout inflated by create. Binding clears the
 * row, sizes the toast's customView to fill it, detaches that view from any other parent, and adds
 * it here.
 */
package com.qiniu.qplayer2ext.commonplayer.layer.toast.left.viewholder

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.qiniu.qplayer2ext.R
import com.qiniu.qplayer2ext.commonplayer.layer.toast.PlayerToast
import com.qiniu.qplayer2ext.commonplayer.layer.toast.left.AbsToastListAdapter
import com.qiniu.qplayer2ext.commonplayer.layer.toast.left.AbsToastViewHolder

class CustomMessageVH
constructor(itemView: View) : AbsToastViewHolder(itemView) {
    override fun bindPlayerToast(toast: PlayerToast, adapter: AbsToastListAdapter) {
        // With no custom view, the method logs and returns before clearing, so a recycled row
        // keeps whatever view it showed before.
        if (toast.customView == null) {
            Log.e(TAG, "customView is null")
            return
        }
        (itemView as ViewGroup).removeAllViews()
        toast.customView?.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        // A recycled row may still hold the view: it moves to this row.
        (toast.customView?.parent as? ViewGroup)?.removeView(toast.customView)
        (itemView as ViewGroup).addView(toast.customView)
    }

    companion object {
        const val TAG = "CustomMessageVH"
        fun create(parent: ViewGroup): AbsToastViewHolder {
            val itemView = LayoutInflater
                .from(parent.context)
                .inflate(R.layout.toast_message_common_playter_custom, parent, false)
            return CustomMessageVH(itemView)
        }
    }

}
