/*
 * Shows the home screen's video lists in a ViewPager2 under a row of three text tabs, along with
 * search, publish and message buttons. Tab clicks move the pager through showTab, and page changes
 * recolour the tabs, so the row follows both taps and swipes. The pager starts on the recommend
 * page, and the chat dot follows the unread count of XsMainActivity's tab bar. The addTab and
 * check extensions at the end build and colour the tabs of this row and of the choice labels.
 */
package com.galvinor.ui.video

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.launcher.ARouter
import com.alleza.ktx.onActionClick
import com.alleza.ktx.setDebouncedClick
import com.angcyo.tablayout.DslTabLayout
import com.galvinor.R
import com.galvinor.bean.enum_.VideoListTypeEnum
import com.galvinor.ui.main.XsMainActivity
import com.galvinor.view.MainTab
import com.galvinor.view.ReleaseDialog

/**
 * 首页：关注、推荐、精选三个视频列表，搜索、发布、消息入口（红点为未读消息）
 */
class XsVideoClassFragment : Fragment(R.layout.fragment_xs_video_class) {
    /**
     * The order is the pager's: 0 follow, 1 recommend, 2 choice; createFragment matches it by
     * index.
     */
    private val tabs = listOf("关注", "推荐", "精选")
    private lateinit var pager: ViewPager2

    /** The recommend list (page 1), which takes a published video. */
    val recommend get() = childFragmentManager.findFragmentByTag("f1") as? XsVideoListFragment

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val main = requireActivity() as XsMainActivity
        val tabLayout = view.findViewById<DslTabLayout>(R.id.xs_video_class_tab_class)
        pager = view.findViewById(R.id.xs_video_class_vp2_video_list)
        tabs.forEachIndexed { index, title ->
            tabLayout.addTab(title).apply {
                // The follow list is the signed-in user's: its tab leads to login first.
                if (index == 0) onActionClick { showTab(index) } else setDebouncedClick { showTab(index) }
            }
        }
        // FragmentStateAdapter tags each page "f" plus its item id, which by default is the
        // position, so recommend finds page 1 under the tag "f1".
        pager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount() = tabs.size
            override fun createFragment(position: Int): Fragment = when (position) {
                0 -> XsVideoListFragment.newInstance(VideoListTypeEnum.FOLLOW_VIDEO.name)
                1 -> XsVideoListFragment.newInstance(VideoListTypeEnum.RECOMMEND.name)
                else -> XsVideoChoiceFragment()
            }
        }
        pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) = tabLayout.check(position)
        })
        // No smooth scroll, so the pager opens straight on recommend and the page callback checks
        // that tab.
        pager.setCurrentItem(1, false)
        view.findViewById<View>(R.id.xs_video_class_iv_search).setDebouncedClick { ARouter.getInstance().build("/app/search").navigation() }
        view.findViewById<View>(R.id.xs_video_class_iv_post).setDebouncedClick { ReleaseDialog(main).show() }
        // Switches the main screen's bottom tab instead of opening a new screen.
        view.findViewById<View>(R.id.xs_video_class_iv_chat).setDebouncedClick { main.binding.xsMainTab.select(MainTab.CHAT) }
        val dot = view.findViewById<View>(R.id.xs_video_class_iv_chat_dot)
        // Assigning the callback replaces any earlier one on the tab bar; the dot shows for any
        // count above zero.
        main.binding.xsMainTab.onUnreadCount = { dot.isVisible = it > 0 }
    }

    fun showTab(index: Int) {
        // The page callback then recolours the tabs.
        pager.currentItem = index
    }
}

/** A tab of words in a row of tabs (the home tab's lists, the choice list's labels). */
internal fun DslTabLayout.addTab(title: CharSequence?) = TextView(context).apply {
    text = title
    // setPadding takes pixels, not dp.
    setPadding(24, 12, 24, 12)
}.also { addView(it) }

/** Shows the tab at [position] as the checked one of the row. */
internal fun DslTabLayout.check(position: Int) {
    // Every child is cast to TextView, as addTab makes them; the checked tab gets the first colour
    // and all the others the second.
    for (i in 0 until childCount) {
        (getChildAt(i) as TextView).setTextColor(ContextCompat.getColor(context, if (i == position) R.color.xs_c_ff2f59fe else R.color.xs_c_ff333333))
    }
}
