/*
 * Loads one drama list into a refresh layout, chosen by the "type" argument: the history, a search
 * by keyWord, or a user's collected or watched dramas. Every refresh and load more goes through
 * load, which lets the view model pick the page and maps it to the repository call for the type.
 * The adapter shares viewModel.playlets, and each change ends the spinners, sets whether more
 * pages remain and swaps between the empty and content views.
 */
package com.galvinor.ui.playlet

import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.alleza.base.XsBaseBindingFragment
import com.drakeet.multitype.MultiTypeAdapter
import com.galvinor.adapter.PlayletDelegate
import com.galvinor.bean.PlayletEntity
import com.galvinor.databinding.FragmentXsSearchPlayletResultBinding
import com.galvinor.repository.PlayletRepository
import com.galvinor.ui.playlet.XsPlayletListActivity.Companion.TYPE_HISTORY
import com.galvinor.ui.playlet.XsPlayletListActivity.Companion.TYPE_SEARCH
import com.galvinor.ui.playlet.viewmodel.XsPlayletViewModel

/**
 * 短剧搜索结果 and the other drama lists of [XsPlayletListActivity], by its "type" argument.
 */
class XsSearchPlayletResultFragment : XsBaseBindingFragment<FragmentXsSearchPlayletResultBinding>() {

    private val viewModel: XsPlayletViewModel by viewModels()
    private val adapter = MultiTypeAdapter()
    private var type = TYPE_HISTORY
    private var keyWord = ""
    private var userId = 0L

    override fun initArguments(bundle: Bundle?) {
        // A missing bundle or a missing "type" both end at TYPE_HISTORY, since getInt defaults to
        // 0.
        type = bundle?.getInt("type") ?: TYPE_HISTORY
        keyWord = bundle?.getString("keyWord") ?: ""
        // A missing "userId" reads as 0.
        userId = bundle?.getLong("userId") ?: 0L
    }

    /**
     * refresh true asks page 1 and replaces the list, false asks page + 1 and appends; every type
     * other than history and search, including 1 and 2, goes to getUserPlaylets with that type and
     * userId.
     */
    private fun load(refresh: Boolean) = viewModel.loadPlaylets(refresh) { page ->
        when (type) {
            TYPE_HISTORY -> PlayletRepository.instance.getHistoryPlaylets(page)
            TYPE_SEARCH -> PlayletRepository.instance.searchPlaylets(page, keyWord)
            else -> PlayletRepository.instance.getUserPlaylets(page, type, userId)
        }
    }

    override fun initView() {
        adapter.register(PlayletEntity::class.java, PlayletDelegate().apply {
            setListener { _, item -> XsPlayletActivity.start(requireContext(), item.id) }
        })
        adapter.items = viewModel.playlets
        binding.xsSearchPlayletRvVideoList.layoutManager = LinearLayoutManager(requireContext())
        binding.xsSearchPlayletRvVideoList.adapter = adapter
    }

    override fun initLiveData() {
        viewModel.showToast.observe(viewLifecycleOwner) { showToast(it) }
        viewModel.playletsChange.observe(viewLifecycleOwner) {
            binding.xsSearchPlayletRefreshLayout.finishRefresh()
            binding.xsSearchPlayletRefreshLayout.finishLoadMore()
            // Load more stays on only while fewer items are loaded than the reported total.
            binding.xsSearchPlayletRefreshLayout.setEnableLoadMore(viewModel.playlets.size < viewModel.total)
            adapter.notifyDataSetChanged()
            // A failed first load also leaves the list empty, so it shows the empty view as well.
            if (viewModel.playlets.isEmpty()) showEmpty() else showContent()
        }
        // The first page is asked for once the observer above is in place.
        load(true)
    }

    override fun initListener() {
        binding.xsSearchPlayletRefreshLayout.setOnRefreshListener { load(true) }
        binding.xsSearchPlayletRefreshLayout.setOnLoadMoreListener { load(false) }
    }
}
