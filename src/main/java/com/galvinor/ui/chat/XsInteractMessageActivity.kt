/*
 * Pages through the interaction messages: load(1) runs on start and on pull to refresh, load(page
 * + 1) on load more, each through the repository with an ApiCallback. page changes only on
 * success, so a failed load more asks for the same page again. The no-more-data footer is set once
 * the held messages reach the reported total.
 */
package com.galvinor.ui.chat

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.alleza.base.XsBaseBindingActivity
import com.alleza.net.ApiCallback
import com.drakeet.multitype.MultiTypeAdapter
import com.galvinor.adapter.InteractMessageDelegate
import com.galvinor.bean.InteractMessageEntity
import com.galvinor.databinding.ActivityXsInteractMessageBinding
import com.galvinor.repository.XsSysRepository
import com.skydoves.sandwich.operator
import kotlinx.coroutines.launch

/**
 * 互动消息列表：下拉刷新，上拉加载下一页
 */
class XsInteractMessageActivity : XsBaseBindingActivity<ActivityXsInteractMessageBinding>() {
    private val items = ArrayList<InteractMessageEntity>()
    private val adapter = MultiTypeAdapter()
    private var page = 1

    override fun initParams() {}

    override fun handleArguments(arguments: Bundle?) {}

    override fun initData() {
        adapter.register(InteractMessageEntity::class.java, InteractMessageDelegate())
        adapter.items = items
        binding.xsInteractMessageRlContent.layoutManager = LinearLayoutManager(this)
        binding.xsInteractMessageRlContent.adapter = adapter
        // The first load starts only after the adapter is attached to the list.
        load(1)
    }

    override fun initListener() {
        binding.xsInteractMessageRefreshlayout.setOnRefreshListener { load(1) }
        binding.xsInteractMessageRefreshlayout.setOnLoadMoreListener { load(page + 1) }
    }

    private fun load(current: Int) {
        val refresh = binding.xsInteractMessageRefreshlayout
        lifecycleScope.launch {
            XsSysRepository.instance.getInteractMessages(current).operator(ApiCallback({
                // The old rows are cleared only when the new first page arrives, so they stay on
                // screen during a refresh.
                if (current == 1) items.clear()
                items.addAll(it.records)
                page = current
                adapter.notifyDataSetChanged()
                refresh.finishRefresh()
                refresh.finishLoadMore()
                // With a total of 23 and pages of 10, items.size is 23 after page 3 and no more
                // data is set; a refresh resets it when fewer are held.
                refresh.setNoMoreData(items.size >= it.total)
            }, {
                // false marks the refresh or load as failed; the rows and page stay as they were.
                refresh.finishRefresh(false)
                refresh.finishLoadMore(false)
            }))
        }
    }
}
