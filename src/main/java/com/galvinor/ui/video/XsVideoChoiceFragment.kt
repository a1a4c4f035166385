/*
 * Shows the choice list filtered by one label. The labels come from XsSysRepository.getDicFavours
 * and fill both a row of tabs and a four-column grid that the more button unfolds. Once they
 * arrive, an XsVideoListFragment for the first label is committed into the container and select(0)
 * checks that label. Every later tab or grid click goes through select, which keeps the checks of
 * both views in step and gives the list fragment the new label. select looks that fragment up in
 * the container, so it is reached only after the commit.
 */
package com.galvinor.ui.video

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alleza.ktx.setDebouncedClick
import com.alleza.net.ApiCallback
import com.angcyo.tablayout.DslTabLayout
import com.drakeet.multitype.MultiTypeAdapter
import com.galvinor.R
import com.galvinor.adapter.UnfoldClassViewDelegate
import com.galvinor.bean.DicFavourEntity
import com.galvinor.bean.enum_.VideoListTypeEnum
import com.galvinor.repository.XsSysRepository
import com.skydoves.sandwich.operator
import kotlinx.coroutines.launch

/**
 * 精选：按标签（视频分类，即偏好设置的字典）筛选的视频列表；更多按钮展开全部标签
 */
class XsVideoChoiceFragment : Fragment(R.layout.fragment_xs_video_choice) {
    /**
     * Shared by the tab row (by index) and the grid adapter (as its items), so a position means
     * the same label in both.
     */
    private val labels = ArrayList<DicFavourEntity>()
    private val adapter = MultiTypeAdapter()
    private lateinit var tabLayout: DslTabLayout
    private lateinit var unfold: View

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        tabLayout = view.findViewById(R.id.xs_video_choice_tab_class)
        unfold = view.findViewById(R.id.xs_video_choice_cl_class)
        // A grid click gives the label's position, the same index the tab row uses.
        adapter.register(DicFavourEntity::class.java, UnfoldClassViewDelegate().apply { setItemClickListener { position, _ -> select(position) } })
        adapter.items = labels
        view.findViewById<RecyclerView>(R.id.xs_video_choice_rv_unfold_class).let {
            it.layoutManager = GridLayoutManager(context, 4)
            it.adapter = adapter
        }
        // Toggles the unfolded grid; select folds it again.
        view.findViewById<View>(R.id.xs_video_choice_iv_more).setDebouncedClick { unfold.isVisible = !unfold.isVisible }
        viewLifecycleOwner.lifecycleScope.launch {
            XsSysRepository.instance.getDicFavours().operator(ApiCallback({ list ->
                labels.addAll(list)
                // Each tab keeps its own index, which matches the label's place in labels.
                labels.forEachIndexed { index, label -> tabLayout.addTab(label.dicValue).setDebouncedClick { select(index) } }
                // The list starts at the first label, which select loads.
                if (labels.isNotEmpty()) {
                    // commitNow rather than commit, so the fragment is already in the container
                    // when select looks it up on the next line.
                    childFragmentManager.beginTransaction().replace(R.id.xs_video_choice_fl_container,
                        XsVideoListFragment.newInstance(VideoListTypeEnum.CHOICE_VIDEO.name, labels[0].dicCode)).commitNow()
                    select(0)
                }
            }))
        }
    }

    /** Checks the label at [position] in the row and the unfolded list, folds it and reloads the list by it. */
    private fun select(position: Int) {
        // isCheck is set on every label, true only for position, before the grid is redrawn.
        labels.forEachIndexed { i, label -> label.isCheck = i == position }
        tabLayout.check(position)
        adapter.notifyDataSetChanged()
        unfold.isVisible = false
        (childFragmentManager.findFragmentById(R.id.xs_video_choice_fl_container) as XsVideoListFragment).setVideoLabel(labels[position].dicCode ?: "")
    }
}
