/*
 * A contest search result page: XsActiveListFragment does the paging, refresh and the empty or
 * error views, and this class sends only the keyWord argument with each page request.
 */
package com.galvinor.ui.active

import android.os.Bundle
import com.galvinor.databinding.FragmentXsSearchActiveResultBinding
import com.galvinor.repository.XsSysRepository

/**
 * 赛事搜索结果：名称含关键字（参数 keyWord）的赛事，分页加载
 */
class XsSearchActiveResultFragment : XsActiveListFragment<FragmentXsSearchActiveResultBinding>() {

    private var keyWord = ""

    override val list get() = binding.xsSearchActiveRvActiveList
    override val refreshLayout get() = binding.xsSearchActiveRefreshLayout

    override fun initArguments(bundle: Bundle?) {
        keyWord = bundle?.getString("keyWord") ?: ""
    }

    /**
     * Only the keyword is passed; no time range or status narrows the search.
     */
    override suspend fun request(page: Int) = XsSysRepository.instance.getActiveList(page, keyWord = keyWord)

    companion object {
        fun newInstance(keyWord: String) = XsSearchActiveResultFragment().apply {
            arguments = Bundle().apply { putString("keyWord", keyWord) }
        }
    }
}
