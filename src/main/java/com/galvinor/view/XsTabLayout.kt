/*
 * Bottom tab bar of the home screen with six tab areas. A tap calls select, which highlights the
 * chosen text label and passes the tab to the listener. POST has no label in tabs, and select
 * leaves the highlight alone for it, so posting does not change which tab looks current. The
 * unread badge starts hidden, and setUnreadCount drives it.
 */
package com.galvinor.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.alleza.ktx.onActionClick
import com.galvinor.R
import com.galvinor.databinding.LayoutXsMainTabBinding

/**
 * 首页底部标签栏；发布标签只回调，不切换选中状态
 */
class XsTabLayout(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    val binding = LayoutXsMainTabBinding.inflate(LayoutInflater.from(context), this, true)

    private var listener: ((MainTab) -> Unit)? = null

    /** Told each unread count the badge shows (the home tab's chat dot). */
    var onUnreadCount: (Int) -> Unit = {}

    /**
     * These are the text labels whose highlight select toggles. POST is left out, so its color
     * never changes.
     */
    private val tabs = with(binding) {
        mapOf(
            MainTab.HOME to xsMainTabTvHome, MainTab.PLAYLET to xsMainTabTvPlaylet,
            MainTab.ACTIVE to xsMainTabTvActive, MainTab.CHAT to xsMainTabTvChat, MainTab.ME to xsMainTabTvMe
        )
    }

    init {
        with(binding) {
            mapOf(
                MainTab.HOME to xsMainTabClHome, MainTab.PLAYLET to xsMainTabClPlaylet, MainTab.POST to xsMainTabClPost,
                MainTab.ACTIVE to xsMainTabClActive, MainTab.CHAT to xsMainTabClChat, MainTab.ME to xsMainTabClMe
            ).forEach { (tab, view) -> view.setOnClickListener { select(tab) } }
            // The "me" page is the signed-in user's: its tab leads to login first.
            xsMainTabClMe.onActionClick { select(MainTab.ME) }
            xsMainTabTvUnreadCount.visibility = View.GONE
        }
    }

    fun setOnTabSelectedListener(listener: (MainTab) -> Unit) {
        this.listener = listener
    }

    /** The chat tab's badge: hidden at 0, "99+" above 99. */
    fun setUnreadCount(count: Int) {
        // A count of zero or below hides the badge. A count of 150 shows 99+, and 42 shows 42.
        binding.xsMainTabTvUnreadCount.visibility = if (count > 0) View.VISIBLE else View.GONE
        binding.xsMainTabTvUnreadCount.text = if (count > 99) "99+" else count.toString()
        onUnreadCount(count)
    }

    fun select(tab: MainTab) {
        if (tab != MainTab.POST) tabs.forEach { (t, text) ->
            text.isSelected = t == tab
            // The chosen tab turns white and the others turn the translucent color.
            text.setTextColor(ContextCompat.getColor(context, if (t == tab) R.color.white else R.color.xs_c_80ffffff))
        }
        listener?.invoke(tab)
    }
}
