/*
 * A LoadingStateView view delegate under the "EmptyFollow" key that inflates the empty-follow
 * layout and passes taps on its container to an optional callback.
 */
package com.galvinor.ui.video

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dylanc.loadingstateview.LoadingStateView
import com.galvinor.R

class EmptyFollowState : LoadingStateView.ViewDelegate("EmptyFollow") {

    lateinit var mView: View

    /**
     * This is read when a tap happens, not when the view is inflated, so a callback set after
     * onCreateView still runs.
     */
    var clickListener: (() -> Unit)? = null


    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup): View {
        mView = inflater.inflate(R.layout.layout_empty_follow, parent, false).apply {
            findViewById<View>(R.id.cl_empty_follow)
                .setOnClickListener { clickListener?.invoke() }
        }
        return mView
    }

    fun setClickCallback(listener: () -> Unit) {
        clickListener = listener
    }
}
