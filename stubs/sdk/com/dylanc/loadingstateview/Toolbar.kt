// Stand-in for LoadingStateView's toolbar types (NavBtnType, ToolbarConfig, BaseToolbarViewDelegate; not served by any registry): a header view delegate bound to a title/back/right-action config.
package com.dylanc.loadingstateview

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes

enum class NavBtnType { ICON, NONE }

class ToolbarConfig(
    var title: String? = null,
    var navBtnType: NavBtnType = NavBtnType.ICON
) {
    var onNavClickListener: View.OnClickListener? = null
    var rightText: String? = null
    @DrawableRes
    var rightIcon: Int? = null
    var onRightClickListener: View.OnClickListener? = null
}

abstract class BaseToolbarViewDelegate : LoadingStateView.ViewDelegate(ViewType.TITLE) {
    lateinit var config: ToolbarConfig
        internal set

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup): View =
        onCreateToolbar(inflater, parent).also { onBindToolbar(config) }

    abstract fun onCreateToolbar(inflater: LayoutInflater, parent: ViewGroup): View

    abstract fun onBindToolbar(config: ToolbarConfig)
}
