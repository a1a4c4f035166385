/*
 * Pages through the system messages, refreshed from page 1 on start and on pull down, with load
 * more asking for page + 1. A load changes items and page only in its success callback, so a
 * failed load more retries the same page. The footer reports no more data once the held messages
 * reach the server's total.
 */
package com.galvinor.ui.chat

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.alleza.base.XsBaseBindingActivity
import com.alleza.net.ApiCallback
import com.drakeet.multitype.MultiTypeAdapter
import com.galvinor.adapter.SysMessageAdapter
import com.galvinor.bean.SysMessageEntity
import com.galvinor.databinding.ActivityXsSystemMessageBinding
import com.galvinor.repository.XsSysRepository
import com.skydoves.sandwich.operator
import kotlinx.coroutines.launch

/**
 * 系统消息列表：下拉刷新，上拉加载下一页
 */
class XsSystemMessageActivity : XsBaseBindingActivity<ActivityXsSystemMessageBinding>() {
    private val items = ArrayList<SysMessageEntity>()
    private val adapter = MultiTypeAdapter()
    private var page = 1

    override fun initParams() {}

    override fun handleArguments(arguments: Bundle?) {}

    override fun initData() {
        adapter.register(SysMessageEntity::class.java, SysMessageAdapter())
        adapter.items = items
        binding.xsSystemMessageRlContent.layoutManager = LinearLayoutManager(this)
        binding.xsSystemMessageRlContent.adapter = adapter
        // The first page is requested once the adapter and layout manager are set.
        load(1)
    }

    override fun initListener() {
        binding.xsSystemMessageRefreshLayout.setOnRefreshListener { load(1) }
        binding.xsSystemMessageRefreshLayout.setOnLoadMoreListener { load(page + 1) }
    }

    private fun load(current: Int) {
        val refresh = binding.xsSystemMessageRefreshLayout
        lifecycleScope.launch {
            XsSysRepository.instance.getSysMessages(current).operator(ApiCallback({
                // Rows are replaced only when page 1 has arrived, so a refresh keeps the old list
                // visible until then.
                if (current == 1) items.clear()
                items.addAll(it.records)
                page = current
                adapter.notifyDataSetChanged()
                refresh.finishRefresh()
                refresh.finishLoadMore()
                // E.g. a total of 12 with pages of 10: after page 2 the list holds 12 and no more
                // data is set.
                refresh.setNoMoreData(items.size >= it.total)
            }, {
                // On failure both spinners stop as failed and page keeps the last good value.
                refresh.finishRefresh(false)
                refresh.finishLoadMore(false)
            }))
        }
    }
}
