/*
 * Keeps PlayerToasts in add order and shows them in a RecyclerView: each toast's type is its view
 * type, which picks the holder, and each holder binds its toast with the adapter itself passed
 * along.
 */
package com.qiniu.qplayer2ext.commonplayer.layer.toast.left

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.qiniu.qplayer2ext.commonplayer.layer.toast.PlayerToast
import com.qiniu.qplayer2ext.commonplayer.layer.toast.left.viewholder.ActionMessageVH
import com.qiniu.qplayer2ext.commonplayer.layer.toast.left.viewholder.CustomMessageVH
import com.qiniu.qplayer2ext.commonplayer.layer.toast.left.viewholder.NormalMessageVH

/** A row of the toast list; binds one toast. */
abstract class AbsToastViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    abstract fun bindPlayerToast(toast: PlayerToast, adapter: AbsToastListAdapter)
}

/** The toasts shown at the player's left, newest last; a row per toast type. */
open class AbsToastListAdapter : RecyclerView.Adapter<AbsToastViewHolder>() {
    private val toasts = mutableListOf<PlayerToast>()

    fun addToast(toast: PlayerToast) {
        toasts.add(toast)
        // The new toast is last, so its position is size - 1; the third toast added lands at 2.
        notifyItemInserted(toasts.size - 1)
    }

    fun removeToast(toast: PlayerToast) {
        // PlayerToast keeps default equality, so this finds the same instance; a toast not in the
        // list is ignored.
        val index = toasts.indexOf(toast)
        if (index < 0) return
        toasts.removeAt(index)
        notifyItemRemoved(index)
    }

    override fun getItemViewType(position: Int): Int = toasts[position].toastType

    /**
     * Any type other than action or custom gets the normal row.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AbsToastViewHolder = when (viewType) {
        PlayerToast.TYPE_ACTION -> ActionMessageVH.create(parent)
        PlayerToast.TYPE_CUSTOM -> CustomMessageVH.create(parent)
        else -> NormalMessageVH.create(parent)
    }

    override fun onBindViewHolder(holder: AbsToastViewHolder, position: Int) = holder.bindPlayerToast(toasts[position], this)

    override fun getItemCount(): Int = toasts.size
}
