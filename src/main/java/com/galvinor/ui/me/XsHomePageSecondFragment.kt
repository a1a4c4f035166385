/*
 * The video grid of a user page, in three columns, filled from the server (a user's works,
 * collected or private videos, paged) or, for drafts, from the local database in one go. Every
 * onResume reloads page 1, so coming back from the player shows fresh data. A tap stores a copy of
 * the list with page and position in VideoShareCache under shareKey, then starts
 * XsVideoListActivity with that key and the tab, so the player can go on with the same list.
 */
package com.galvinor.ui.me

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.alleza.api.UserSession
import com.alleza.base.XsBaseBindingFragment
import com.alleza.net.ApiCallback
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.SizeUtils
import com.drakeet.multitype.MultiTypeAdapter
import com.galvinor.adapter.VideoGridDelegate
import com.galvinor.adapter.XsGridSpacingItemDecoration
import com.galvinor.bean.VideoEntity
import com.galvinor.bean.VideoShareEntity
import com.galvinor.bean.enum_.HomePageFirstTabEnum
import com.galvinor.bean.enum_.HomePageSecondTabEnum
import com.galvinor.bean.enum_.VideoListTypeEnum
import com.galvinor.dao.XsDatabase
import com.galvinor.databinding.FragmentXsHomePageSecondBinding
import com.galvinor.repository.VideoRepository
import com.galvinor.ui.video.XsVideoListActivity
import com.galvinor.utils.VideoShareCache
import com.skydoves.sandwich.operator
import kotlinx.coroutines.launch

/**
 * A user page's grid: the works (tab 0), collected (1) or private (2) videos of the user, or the
 * signed-in user's drafts. A tap hands the grid to XsVideoListActivity, opened at that video.
 */
class XsHomePageSecondFragment : XsBaseBindingFragment<FragmentXsHomePageSecondBinding>() {
    private var tab = 0
    private var userId = 0L
    private var drafts = false
    private var page = 1
    private val videos = mutableListOf<VideoEntity>()
    private val adapter = MultiTypeAdapter()
    /**
     * userId 0 means the signed-in user; if no one is signed in user stays 0 and load asks for
     * nothing.
     */
    private val user get() = if (userId == 0L) UserSession.userId else userId
    /**
     * One key per tab, drafts flag and page owner, e.g. homepage_1_false_0 for one's own collect
     * tab, so grids don't overwrite each other's cached list; the raw userId is used, so 0 and
     * one's own id give different keys.
     */
    private val shareKey get() = "homepage_${tab}_${drafts}_$userId"

    override fun initArguments(bundle: Bundle?) {
        tab = bundle?.getInt("tab") ?: 0
        userId = bundle?.getLong("userId") ?: 0L
        drafts = bundle?.getBoolean("drafts") ?: false
    }

    override fun initView() {
        adapter.register(VideoEntity::class.java, VideoGridDelegate { position, _ -> open(position) })
        adapter.items = videos
        binding.xsHomepageRvVideoList.layoutManager = GridLayoutManager(requireContext(), 3)
        // 2 dp gaps between the three columns.
        binding.xsHomepageRvVideoList.addItemDecoration(XsGridSpacingItemDecoration(3, SizeUtils.dp2px(2f), false))
        binding.xsHomepageRvVideoList.adapter = adapter
    }

    override fun initListener() {
        binding.xsHomepageRefreshLayout.setOnRefreshListener { load(1) }
        binding.xsHomepageRefreshLayout.setOnLoadMoreListener { load(page + 1) }
    }

    override fun onResume() {
        super.onResume()
        // Each return to the page starts again from page 1, dropping the pages load more added.
        load(1)
    }

    private fun load(page: Int) {
        // Drafts are the signed-in user's local videos with status 1, shown all at once as page 1
        // with total 0, so load more turns off and a refresh reads the database again.
        if (drafts) return show(1, XsDatabase.database.videoDao().findByUserAndStatus(UserSession.userId, 1).toList(), 0)
        if (user == 0L) return
        lifecycleScope.launch {
            // type 1 a user's works (videoType 1 the private ones), 3 the videos the user collected
            VideoRepository.getInstance().getUserVideos(page, if (tab == 1) 3 else 1, if (tab == 2) 1 else 0, user)
                .operator(ApiCallback({ show(page, it.records, it.total) }, {
                    // On failure only the spinners stop; the list and page stay.
                    binding.xsHomepageRefreshLayout.finishRefresh()
                    binding.xsHomepageRefreshLayout.finishLoadMore()
                }))
        }
    }

    private fun show(page: Int, records: List<VideoEntity>, total: Int) {
        // page is the last page shown: load more adds one to it and open hands it to the player.
        this.page = page
        if (page == 1) videos.clear()
        videos.addAll(records)
        adapter.notifyDataSetChanged()
        binding.xsHomepageRefreshLayout.finishRefresh()
        binding.xsHomepageRefreshLayout.finishLoadMore()
        // E.g. a total of 40 with 36 held keeps load more on; at 40 it turns off.
        binding.xsHomepageRefreshLayout.setEnableLoadMore(videos.size < total)
    }

    private fun open(position: Int) {
        // toList gives the player a copy, so later reloads here don't change the list it got.
        VideoShareCache.putLiveData(shareKey, MutableLiveData(VideoShareEntity(page, videos.toList(), videos.size, true, position)))
        ActivityUtils.startActivity(Bundle().apply {
            putString("homepageShareKey", shareKey)
            putLong("userId", user)
            putLong("videoId", videos[position].id)
            putString("videoListType", VideoListTypeEnum.HOMEPAGE_VIDEO.name)
            // tab picks HomePageFirstTabEnum by position, so it must stay below that enum's entry
            // count or values()[tab] throws.
            if (drafts) putString("homePageSecondTab", HomePageSecondTabEnum.DRAFTS.name)
            else putString("homePageFirstTab", HomePageFirstTabEnum.values()[tab].name)
        }, XsVideoListActivity::class.java)
    }

    companion object {
        fun newInstance(tab: Int, userId: Long, drafts: Boolean = false) = XsHomePageSecondFragment().apply {
            arguments = Bundle().apply { putInt("tab", tab); putLong("userId", userId); putBoolean("drafts", drafts) }
        }
    }
}
