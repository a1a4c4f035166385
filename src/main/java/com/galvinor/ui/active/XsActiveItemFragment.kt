/*
 * A contest tab page filtered by one status: XsActiveListFragment does the paging and display, and
 * this class only builds each page request from its status and the parent XsActiveFragment's time
 * range.
 */
package com.galvinor.ui.active

import android.os.Bundle
import com.galvinor.databinding.FragmentXsActiveItemBinding
import com.galvinor.repository.XsSysRepository

/**
 * 赛事 tab 的一页：某一状态（null 为全部）的赛事，按 tab 的时间范围，分页加载
 */
class XsActiveItemFragment : XsActiveListFragment<FragmentXsActiveItemBinding>() {

    private var status: Int? = null

    override val list get() = binding.xsActiveRvContent
    override val refreshLayout get() = binding.xsActiveRefreshlayout

    override fun initArguments(bundle: Bundle?) {
        // A missing key gives -1, and takeIf turns every negative value into null, meaning no
        // status filter.
        status = bundle?.getInt("status", -1)?.takeIf { it >= 0 }
    }

    /**
     * The time range is read at each request, so a change in the parent applies from the next
     * load; without that parent both bounds are null.
     */
    override suspend fun request(page: Int) = (parentFragment as? XsActiveFragment).let { parent ->
        XsSysRepository.instance.getActiveList(page, startTime = parent?.startTime, endTime = parent?.endTime, status = status)
    }

    companion object {
        fun newInstance(status: Int?) = XsActiveItemFragment().apply {
            arguments = Bundle().apply { putInt("status", status ?: -1) }
        }
    }
}
