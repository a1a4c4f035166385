/*
 * Lists all works of one contest, given by the activeId and activeName extras, paged from the
 * repository with pull to refresh and load more. Each page of VideoEntity records is converted by
 * asWorks before it goes into items, because the adapter has rows only for RecommendVideoEntity.
 * current holds the last page loaded; initData loads page 1 and load more asks for the next.
 */
package com.galvinor.ui.active

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.alleza.base.XsBaseBindingActivity
import com.drakeet.multitype.MultiTypeAdapter
import com.galvinor.adapter.ActiveWorksAdapter
import com.galvinor.bean.RecommendVideoEntity
import com.galvinor.bean.VideoEntity
import com.google.gson.Gson
import com.galvinor.databinding.ActivityXsActiveVideoListBinding
import com.galvinor.repository.XsSysRepository
import com.skydoves.sandwich.getOrNull
import kotlinx.coroutines.launch

/**
 * 赛事全部作品（activeId / activeName），分页加载
 */
class XsActiveVideoListActivity : XsBaseBindingActivity<ActivityXsActiveVideoListBinding>() {

    private var activeId = 0L
    private var current = 1
    private val items = ArrayList<Any>()
    private val adapter = MultiTypeAdapter()

    override fun handleArguments(arguments: Bundle?) {
        // Without the extra activeId stays 0, and that is what every request sends.
        activeId = intent.getLongExtra("activeId", 0)
        title = intent.getStringExtra("activeName")
    }

    override fun initParams() {}

    override fun initView(view: View?) {
        // RecommendVideoEntity is the only type registered, so any VideoEntity put into items
        // unconverted would have no row to show it.
        adapter.register(RecommendVideoEntity::class.java, ActiveWorksAdapter(true))
        adapter.items = items
        binding.videoList.layoutManager = LinearLayoutManager(this)
        binding.videoList.adapter = adapter
    }

    override fun initData() = load(1)

    override fun initListener() {
        binding.refreshLayout.setOnRefreshListener { load(1) }
        binding.refreshLayout.setOnLoadMoreListener { load(current + 1) }
    }

    private fun load(page: Int) {
        lifecycleScope.launch {
            val result = XsSysRepository.instance.getActiveVideos(activeId, page).getOrNull()?.result
            binding.refreshLayout.finishRefresh()
            binding.refreshLayout.finishLoadMore()
            // A failed page changes nothing and shows no error view; current stays, so load more
            // retries the same page.
            if (result == null) return@launch
            current = page
            if (page == 1) items.clear()
            items.addAll(result.records.asWorks())
            adapter.notifyDataSetChanged()
            // Load more stays on while fewer works are held than the reported total.
            binding.refreshLayout.setEnableLoadMore(items.size < result.total)
        }
    }
}

/** The works rows read a contest video as RecommendVideoEntity: the same JSON fields. */
internal fun List<VideoEntity>.asWorks(): List<RecommendVideoEntity> =
    Gson().let { gson -> map { gson.fromJson(gson.toJson(it), RecommendVideoEntity::class.java) } }
