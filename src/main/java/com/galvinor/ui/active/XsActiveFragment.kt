/*
 * Hosts the contest tab: a row of text tabs over a ViewPager2 with one XsActiveItemFragment per
 * contest status, plus a date-range filter shared by all pages. Choosing or clearing a range
 * stores it in startTime and endTime, redraws the filter text and asks every page present in the
 * child fragment manager to refresh.
 */
package com.galvinor.ui.active

import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.alleza.base.XsBaseBindingFragment
import com.alleza.ktx.setDebouncedClick
import com.galvinor.R
import com.galvinor.databinding.FragmentXsActiveBinding
import com.galvinor.view.ActiveSelectTimeDialog

/**
 * 赛事 tab：按状态分页列出赛事，可按时间段筛选
 */
class XsActiveFragment : XsBaseBindingFragment<FragmentXsActiveBinding>() {

    /** 筛选时间段 yyyy-MM-dd，null 为不限 */
    var startTime: String? = null
    /**
     * Set and cleared together with startTime; showRange tests only startTime.
     */
    var endTime: String? = null

    /**
     * Each tab title is paired with the status passed to its page, and null lists every status;
     * e.g. 进行中 gives 2. The list index is both the tab's position in tabClass and the page index.
     */
    private val tabs = listOf("全部" to null, "进行中" to 2, "预热中" to 1, "已结束" to 3)

    override fun initView() {
        tabs.forEachIndexed { index, (title, _) ->
            binding.tabClass.addView(TextView(mActivity).apply {
                text = title
                setPadding(24, 12, 24, 12)
                setDebouncedClick { binding.itemListPager.currentItem = index }
            })
        }
        // Built on this fragment, so the pages live in childFragmentManager, where the range
        // handlers find them to refresh.
        binding.itemListPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount() = tabs.size
            override fun createFragment(position: Int): Fragment = XsActiveItemFragment.newInstance(tabs[position].second)
        }
        binding.itemListPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Relies on tabClass holding exactly the tab TextViews in tab order; any other
                // child would break the cast.
                for (i in 0 until binding.tabClass.childCount) {
                    (binding.tabClass.getChildAt(i) as TextView).setTextColor(
                        ContextCompat.getColor(mActivity, if (i == position) R.color.xs_c_ff2f59fe else R.color.xs_c_ff333333)
                    )
                }
            }
        })
        // Sets the filter text and hides the clear icon for the initial empty range.
        showRange()
    }

    override fun initListener() {
        // One dialog instance is reused, opened from the icon or the text with the current range.
        val dialog = ActiveSelectTimeDialog(mActivity)
        dialog.setOnTimeSelectedListener { start, end ->
            startTime = start
            endTime = end
            showRange()
            childFragmentManager.fragments.forEach { (it as? XsActiveItemFragment)?.refresh() }
        }
        binding.selectTimeIcon.setDebouncedClick { dialog.showWithRange(startTime, endTime) }
        binding.searchContent.setDebouncedClick { dialog.showWithRange(startTime, endTime) }
        binding.searchClearIcon.setDebouncedClick { clearRange() }
    }

    private fun clearRange() {
        startTime = null
        endTime = null
        showRange()
        childFragmentManager.fragments.forEach { (it as? XsActiveItemFragment)?.refresh() }
    }

    private fun showRange() {
        binding.searchContent.text = if (startTime == null) "选择赛事时间" else "$startTime 至 $endTime"
        binding.searchClearIcon.visibility = if (startTime == null) View.GONE else View.VISIBLE
    }
}
