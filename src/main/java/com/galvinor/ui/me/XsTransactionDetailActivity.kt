/*
 * Lists the user's orders in a RecyclerView, with OrderDetailViewDelegate binding each
 * OrderDetailEntity. initData loads once and pull-to-refresh loads again. Each load replaces the
 * whole list, and the refresh animation stops whether the load succeeds or fails.
 */
package com.galvinor.ui.me

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.alleza.base.XsBaseBindingActivity
import com.alleza.net.ApiCallback
import com.drakeet.multitype.MultiTypeAdapter
import com.galvinor.adapter.OrderDetailViewDelegate
import com.galvinor.bean.OrderDetailEntity
import com.galvinor.databinding.ActivityXsTransactionDetailBinding
import com.galvinor.net.NetClient
import com.skydoves.sandwich.operator
import kotlinx.coroutines.launch

/** 交易明细: the signed-in user's paid orders. */
class XsTransactionDetailActivity : XsBaseBindingActivity<ActivityXsTransactionDetailBinding>() {
    private val adapter = MultiTypeAdapter().apply { register(OrderDetailEntity::class.java, OrderDetailViewDelegate()) }

    override fun initParams() {}
    override fun handleArguments(savedInstanceState: Bundle?) {}
    override fun initListener() {
        binding.xsTransactionDetailListRefreshLayout.setOnRefreshListener { load() }
    }

    override fun initData() {
        setToolbar("交易明细")
        binding.xsTransactionDetailListRlContent.layoutManager = LinearLayoutManager(this)
        binding.xsTransactionDetailListRlContent.adapter = adapter
        load()
    }

    private fun load() {
        lifecycleScope.launch {
            // No paging parameters are sent; one response replaces the whole list.
            NetClient.getMainService().queryOrders(hashMapOf()).operator(ApiCallback({
                adapter.items = it
                adapter.notifyDataSetChanged()
                binding.xsTransactionDetailListRefreshLayout.finishRefresh()
                // An empty answer shows the empty view instead of a blank list.
                if (it.isEmpty()) showEmpty() else showContentView(null)
            }, { binding.xsTransactionDetailListRefreshLayout.finishRefresh(); showToast(it.message) }))
        }
    }

    private fun showEmpty() = showEmptyView(null)
}
