/*
 * Base page for the contest lists: subclasses give the RecyclerView, the refresh layout and a
 * request for one page, and this class loads pages into one shared item list. initView shows page
 * 1 at once, pull to refresh reloads page 1, and load more asks for current + 1. Load more stays
 * enabled while fewer items are held than the total the server reports.
 */
package com.galvinor.ui.active

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.alleza.base.XsBaseBindingFragment
import com.alleza.bean.BaseListModle
import com.alleza.bean.BaseModle
import com.blankj.utilcode.util.ActivityUtils
import com.drakeet.multitype.MultiTypeAdapter
import com.galvinor.adapter.ActiveAdapter
import com.galvinor.bean.ActiveEntity
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.skydoves.sandwich.ApiResponse
import com.skydoves.sandwich.getOrNull
import kotlinx.coroutines.launch

/**
 * 赛事列表的一页：[request] 给出的赛事，分页加载，下拉刷新；一行打开赛事详情
 */
abstract class XsActiveListFragment<VB : ViewBinding> : XsBaseBindingFragment<VB>() {

    /**
     * The page of the last successful load; a failed load leaves it unchanged, so the next load
     * more asks for the same page again.
     */
    private var current = 1
    private val items = ArrayList<Any>()
    private val adapter = MultiTypeAdapter()

    abstract val list: RecyclerView
    abstract val refreshLayout: SmartRefreshLayout

    abstract suspend fun request(page: Int): ApiResponse<BaseModle<BaseListModle<ActiveEntity>>>

    override fun initView() {
        adapter.register(ActiveEntity::class.java, ActiveAdapter().apply {
            setOnItemClickListener { item, _ ->
                ActivityUtils.startActivity(Bundle().apply { putLong("activeId", item.id) }, XsActiveDetailsActivity::class.java)
            }
        })
        // The adapter shows this same list, so load edits items and then notifies.
        adapter.items = items
        list.layoutManager = LinearLayoutManager(mActivity)
        list.adapter = adapter
        refresh()
    }

    override fun initListener() {
        refreshLayout.setOnRefreshListener { refresh() }
        refreshLayout.setOnLoadMoreListener { load(current + 1) }
    }

    fun refresh() = load(1)

    private fun load(page: Int) {
        lifecycleScope.launch {
            // An error response and a success without a result both give null here.
            val result = request(page).getOrNull()?.result
            // Both spinners stop whichever gesture started the load, before the result is checked,
            // so a failure doesn't leave one running.
            refreshLayout.finishRefresh()
            refreshLayout.finishLoadMore()
            if (result == null) {
                // Only a failed first page shows the error view; a failed later page keeps the
                // rows already shown.
                if (page == 1) showError()
                return@launch
            }
            current = page
            if (page == 1) items.clear()
            items.addAll(result.records)
            adapter.notifyDataSetChanged()
            // With pages of 10 records and a total of 25, items.size reaches 25 after page 3 and
            // load more turns off.
            refreshLayout.setEnableLoadMore(items.size < result.total)
            if (items.isEmpty()) showEmpty() else showContent()
        }
    }
}
