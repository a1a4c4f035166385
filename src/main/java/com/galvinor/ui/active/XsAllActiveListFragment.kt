package com.galvinor.ui.active

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.alleza.base.XsBaseBindingFragment
import com.blankj.utilcode.util.ActivityUtils
import com.drakeet.multitype.MultiTypeAdapter
import com.galvinor.adapter.ActiveAdapter
import com.galvinor.bean.ActiveEntity
import com.galvinor.databinding.FragmentXsAllActiveListBinding
import com.galvinor.repository.XsSysRepository
import com.skydoves.sandwich.getOrNull
import kotlinx.coroutines.launch

/**
 * 全部赛事的一页：某一状态（null 为全部）的赛事，分页加载；一行打开赛事详情
 */
class XsAllActiveListFragment : XsBaseBindingFragment<FragmentXsAllActiveListBinding>() {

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
                ActivityUtils.startActivity(Bundle().apply { putLong("activeId", item.id) }, XsActiveDetailsActivity::class.java)
            }
        })
        adapter.items = items
        binding.xsAllActiveListRvList.layoutManager = LinearLayoutManager(mActivity)
        binding.xsAllActiveListRvList.adapter = adapter
        load(1)
    }

    override fun initListener() {
        binding.xsAllActiveListRefreshLayout.setOnRefreshListener { load(1) }
        binding.xsAllActiveListRefreshLayout.setOnLoadMoreListener { load(current + 1) }
    }

    private fun load(page: Int) {
        lifecycleScope.launch {
            val result = XsSysRepository.instance.getActiveList(page, status = status).getOrNull()?.result
            binding.xsAllActiveListRefreshLayout.finishRefresh()
            binding.xsAllActiveListRefreshLayout.finishLoadMore()
            if (result == null) {
                if (page == 1) showError()
                return@launch
            }
            current = page
            if (page == 1) items.clear()
            items.addAll(result.records)
            adapter.notifyDataSetChanged()
            binding.xsAllActiveListRefreshLayout.setEnableLoadMore(items.size < result.total)
            if (items.isEmpty()) showEmpty() else showContent()
        }
    }

    companion object {
        fun newInstance(status: Int?) = XsAllActiveListFragment().apply {
            arguments = Bundle().apply { putInt("status", status ?: -1) }
        }
    }
}
