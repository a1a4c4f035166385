/*
 * Shows past searches and, for a search, four result tabs in a ViewPager2. The records list lives
 * in SP as one newline-joined string and is loaded once, then rewritten and redrawn after every
 * change. search moves the keyword to the front, hides the records and sets a new
 * FragmentStateAdapter, so the pages are built again for each keyword. The drama and contest tabs
 * get the keyword as an argument, while the user and video tabs read keyword from this activity,
 * so it must be set before the adapter.
 */
package com.galvinor.ui.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.alibaba.android.arouter.facade.annotation.Route
import com.alleza.base.XsBaseBindingActivity
import com.alleza.bean.UserEntity
import com.alleza.ktx.setDebouncedClick
import com.alleza.net.ApiCallback
import com.alleza.repository.UserRepository
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.SPUtils
import com.drakeet.multitype.MultiTypeAdapter
import com.galvinor.R
import com.galvinor.adapter.OnItemClickListener
import com.galvinor.adapter.SearchRecordDelegate
import com.galvinor.adapter.SearchRecordListener
import com.galvinor.adapter.UserDelegate
import com.galvinor.adapter.VideoGridDelegate
import com.galvinor.bean.VideoEntity
import com.galvinor.bean.VideoShareEntity
import com.galvinor.bean.enum_.VideoListTypeEnum
import com.galvinor.databinding.ActivityXsSearchBinding
import com.galvinor.ui.active.XsSearchActiveResultFragment
import com.galvinor.ui.me.XsHomePageActivity
import com.galvinor.ui.playlet.XsPlayletListActivity
import com.galvinor.ui.playlet.XsSearchPlayletResultFragment
import com.galvinor.repository.VideoRepository
import com.galvinor.ui.video.XsVideoListActivity
import com.galvinor.utils.VideoShareCache
import com.skydoves.sandwich.operator
import kotlinx.coroutines.launch

/** 搜索: the past searches (kept in SP, newest first) and, for a search, the users, dramas, contests and videos found. */
@Route(path = "/app/search")
class XsSearchActivity : XsBaseBindingActivity<ActivityXsSearchBinding>() {
    /**
     * Fetches the named SPUtils instance on each access.
     */
    private val sp get() = SPUtils.getInstance("xs_sp_setting")
    private val records = ArrayList<String>()
    private val recordAdapter = MultiTypeAdapter()
    /**
     * Public so the nested result fragments can read it through their activity.
     */
    var keyword = ""
    /**
     * Tab positions match the cases of createFragment: 0 users, 1 dramas, 2 contests, 3 videos.
     */
    private val tabs = listOf("用户", "短剧", "赛事", "视频")

    override fun initParams() {}
    override fun handleArguments(savedInstanceState: Bundle?) {}

    override fun initData() {
        // "a\nb" gives a and b; the filter drops the one empty entry that splitting an empty
        // string yields.
        records.addAll(sp.getString("XS_SP_SEARCH_RECORD").split("\n").filter { it.isNotEmpty() })
        recordAdapter.register(String::class.java, SearchRecordDelegate().apply {
            setSearchRecordClickListener(object : SearchRecordListener {
                // Positions index records directly, as the adapter shows that same list.
                override fun onRecordClick(position: Int) = search(records[position])
                override fun onRecordDelete(position: Int) {
                    records.removeAt(position)
                    saveRecords()
                }
            })
        })
        recordAdapter.items = records
        binding.xsSearchRlRecord.layoutManager = LinearLayoutManager(this)
        binding.xsSearchRlRecord.adapter = recordAdapter
        binding.xsSearchClResult.isVisible = false
        tabs.forEachIndexed { index, title ->
            binding.xsSearchDtlResultTab.addView(TextView(this).apply {
                text = title
                setPadding(24, 12, 24, 12)
                // Each tab captures its own index and moves the pager there.
                setDebouncedClick { binding.xsSearchVp2Result.currentItem = index }
            })
        }
    }

    override fun initListener() {
        binding.xsSearchIvBack.setDebouncedClick { finish() }
        // Clears only the field; the records stay.
        binding.xsSearchIvContentClear.setDebouncedClick { binding.xsSearchEtContent.setText("") }
        binding.xsSearchTvClearRecord.setDebouncedClick {
            records.clear()
            saveRecords()
        }
        // The text is trimmed first, so an all-blank entry gets the empty toast.
        binding.xsSearchTvSearch.setDebouncedClick { search(binding.xsSearchEtContent.text.toString().trim()) }
    }

    private fun search(text: String) {
        if (text.isEmpty()) return showToast("请输入搜索内容")
        keyword = text
        // Fills the field when the search came from a record.
        binding.xsSearchEtContent.setText(text)
        // Removing before adding keeps one copy, newest first: [b, a] searched for a becomes [a,
        // b].
        records.remove(text)
        records.add(0, text)
        saveRecords()
        binding.xsSearchNslRecord.isVisible = false
        binding.xsSearchClResult.isVisible = true
        // A new adapter on each search replaces pages made for the last keyword.
        binding.xsSearchVp2Result.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount() = tabs.size
            override fun createFragment(position: Int) = when (position) {
                1 -> XsSearchPlayletResultFragment().apply { arguments = bundleOf("type" to XsPlayletListActivity.TYPE_SEARCH, "keyWord" to text) }
                2 -> XsSearchActiveResultFragment.newInstance(text)
                // The user and video pages read keyword from the activity when their view is
                // created.
                3 -> VideoResultFragment()
                else -> UserResultFragment()
            }
        }
    }

    private fun saveRecords() {
        sp.put("XS_SP_SEARCH_RECORD", records.joinToString("\n"))
        // The record list is redrawn after each change.
        recordAdapter.notifyDataSetChanged()
    }

    /** The users whose name holds the keyword (or whose xsId is it); a row opens their page. */
    class UserResultFragment : Fragment(R.layout.fragment_xs_search_user_result) {
        private val users = ArrayList<UserEntity>()
        private val adapter = MultiTypeAdapter()

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            adapter.register(UserEntity::class.java, UserDelegate().apply {
                setListener(object : OnItemClickListener {
                    // Both the row and its state button open the user's page.
                    override fun onItemClick(position: Int) = open(users[position])
                    override fun onStateClick(position: Int) = open(users[position])
                })
            })
            adapter.items = users
            view.findViewById<RecyclerView>(R.id.xs_search_user_rl_content).apply {
                layoutManager = LinearLayoutManager(context)
                adapter = this@UserResultFragment.adapter
            }
            viewLifecycleOwner.lifecycleScope.launch {
                // Only page 1 is loaded, once, when the view is created.
                UserRepository.getInstance().searchUsers(1, (requireActivity() as XsSearchActivity).keyword)
                    .operator(ApiCallback({
                        users.addAll(it.records)
                        adapter.notifyDataSetChanged()
                    }))
            }
        }

        /**
         * Opens XsHomePageActivity with the user's id as "userId".
         */
        private fun open(user: UserEntity) =
            ActivityUtils.startActivity(Bundle().apply { putLong("userId", user.id) }, XsHomePageActivity::class.java)
    }

    /** The videos whose title holds the keyword, in a grid; a video opens the search's video list at it. */
    class VideoResultFragment : Fragment(R.layout.fragment_xs_search_video_result) {
        private val videos = ArrayList<VideoEntity>()
        private val adapter = MultiTypeAdapter()
        /**
         * Read from the activity on each access, so it follows the current search.
         */
        private val keyword get() = (requireActivity() as XsSearchActivity).keyword

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            adapter.register(VideoEntity::class.java, VideoGridDelegate { position, _ -> open(position) })
            adapter.items = videos
            view.findViewById<RecyclerView>(R.id.xs_search_video_rv_video_list).apply {
                // Three videos per row.
                layoutManager = GridLayoutManager(context, 3)
                adapter = this@VideoResultFragment.adapter
            }
            viewLifecycleOwner.lifecycleScope.launch {
                VideoRepository.getInstance().searchVideos(1, keyword).operator(ApiCallback({
                    videos.addAll(it.records)
                    adapter.notifyDataSetChanged()
                }))
            }
        }

        private fun open(position: Int) {
            // A copy of the loaded videos and the tapped position are stored under "search_" plus
            // the keyword, so "cat" gives "search_cat".
            VideoShareCache.putLiveData("search_$keyword", MutableLiveData(VideoShareEntity(1, videos.toList(), videos.size, true, position)))
            ActivityUtils.startActivity(Bundle().apply {
                // The same key is passed so the list activity can find the stored videos.
                putString("homepageShareKey", "search_$keyword")
                putString("currentSearch", keyword)
                putString("videoListType", VideoListTypeEnum.SEARCH_VIDEO.name)
            }, XsVideoListActivity::class.java)
        }
    }
}
