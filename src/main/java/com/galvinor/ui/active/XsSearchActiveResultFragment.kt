package com.galvinor.ui.active

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.alleza.base.XsBaseBindingFragment
import com.blankj.utilcode.util.ActivityUtils
import com.drakeet.multitype.MultiTypeAdapter
import com.galvinor.adapter.ActiveAdapter
import com.galvinor.bean.ActiveEntity
import com.galvinor.databinding.FragmentXsSearchActiveResultBinding
import com.galvinor.repository.XsSysRepository
import com.skydoves.sandwich.getOrNull
import kotlinx.coroutines.launch

/**
 * 赛事搜索结果：名称含关键字（参数 keyWord）的赛事，分页加载；一行打开赛事详情
 */
class XsSearchActiveResultFragment : XsBaseBindingFragment<FragmentXsSearchActiveResultBinding>() {

    private var keyWord = ""
    private var current = 1
    private val items = ArrayList<Any>()
    private val adapter = MultiTypeAdapter()

    override fun initArguments(bundle: Bundle?) {
        keyWord = bundle?.getString("keyWord") ?: ""
    }

    override fun initView() {
        adapter.register(ActiveEntity::class.java, ActiveAdapter().apply {
            setOnItemClickListener { item, _ ->
                ActivityUtils.startActivity(Bundle().apply { putLong("activeId", item.id) }, XsActiveDetailsActivity::class.java)
            }
        })
        adapter.items = items
        binding.xsSearchActiveRvActiveList.layoutManager = LinearLayoutManager(mActivity)
        binding.xsSearchActiveRvActiveList.adapter = adapter
        load(1)
    }

    override fun initListener() {
        binding.xsSearchActiveRefreshLayout.setOnRefreshListener { load(1) }
        binding.xsSearchActiveRefreshLayout.setOnLoadMoreListener { load(current + 1) }
    }

    private fun load(page: Int) {
        lifecycleScope.launch {
            val result = XsSysRepository.instance.getActiveList(page, keyWord = keyWord).getOrNull()?.result
            binding.xsSearchActiveRefreshLayout.finishRefresh()
            binding.xsSearchActiveRefreshLayout.finishLoadMore()
            if (result == null) {
                if (page == 1) showError()
                return@launch
            }
            current = page
            if (page == 1) items.clear()
            items.addAll(result.records)
            adapter.notifyDataSetChanged()
            binding.xsSearchActiveRefreshLayout.setEnableLoadMore(items.size < result.total)
            if (items.isEmpty()) showEmpty() else showContent()
        }
    }

    companion object {
        fun newInstance(keyWord: String) = XsSearchActiveResultFragment().apply {
            arguments = Bundle().apply { putString("keyWord", keyWord) }
        }
    }
}
