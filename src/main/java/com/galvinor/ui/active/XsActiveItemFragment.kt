package com.galvinor.ui.active

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.alleza.base.XsBaseBindingFragment
import com.blankj.utilcode.util.ActivityUtils
import com.drakeet.multitype.MultiTypeAdapter
import com.galvinor.adapter.ActiveAdapter
import com.galvinor.bean.ActiveEntity
import com.galvinor.databinding.FragmentXsActiveItemBinding
import com.galvinor.repository.XsSysRepository
import com.skydoves.sandwich.getOrNull
import kotlinx.coroutines.launch

/**
 * 赛事 tab 的一页：某一状态（null 为全部）的赛事，分页加载
 */
class XsActiveItemFragment : XsBaseBindingFragment<FragmentXsActiveItemBinding>() {

    private var status: Int? = null
    private var current = 1
    private val items = ArrayList<Any>()
    private val adapter = MultiTypeAdapter()

    override fun initArguments(bundle: Bundle?) {
        status = bundle?.getInt("status", -1)?.takeIf { it >= 0 }
    }

    override fun initView() {
        adapter.register(ActiveEntity::class.java, ActiveAdapter().apply {
            setOnItemClickListener { item, _ ->
                // 赛事详情（XsActiveDetailsActivity）以 activeId 打开
                ActivityUtils.startActivity(
                    Bundle().apply { putLong("activeId", item.id) },
                    mActivity.packageName, "com.galvinor.ui.active.XsActiveDetailsActivity"
                )
            }
        })
        adapter.items = items
        binding.xsActiveRvContent.layoutManager = LinearLayoutManager(mActivity)
        binding.xsActiveRvContent.adapter = adapter
        refresh()
    }

    override fun initListener() {
        binding.xsActiveRefreshlayout.setOnRefreshListener { refresh() }
        binding.xsActiveRefreshlayout.setOnLoadMoreListener { load(current + 1) }
    }

    fun refresh() = load(1)

    private fun load(page: Int) {
        val parent = parentFragment as? XsActiveFragment
        lifecycleScope.launch {
            val result = XsSysRepository.instance
                .getActiveList(page, startTime = parent?.startTime, endTime = parent?.endTime, status = status)
                .getOrNull()?.result
            binding.xsActiveRefreshlayout.finishRefresh()
            binding.xsActiveRefreshlayout.finishLoadMore()
            if (result == null) {
                if (page == 1) showError()
                return@launch
            }
            current = page
            if (page == 1) items.clear()
            items.addAll(result.records)
            adapter.notifyDataSetChanged()
            binding.xsActiveRefreshlayout.setEnableLoadMore(items.size < result.total)
            if (items.isEmpty()) showEmpty() else showContent()
        }
    }

    companion object {
        fun newInstance(status: Int?) = XsActiveItemFragment().apply {
            arguments = Bundle().apply { putInt("status", status ?: -1) }
        }
    }
}
