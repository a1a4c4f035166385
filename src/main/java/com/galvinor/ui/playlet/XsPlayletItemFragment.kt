/*
 * Shows the paged drama list from getPlayletList in a refresh layout and, for a signed-in user, a
 * banner of watched dramas. Two separate view model instances keep separate lists, pages and
 * totals: the default one for the list and one under the key "history" for the banner. The adapter
 * shares viewModel.playlets, so each playletsChange event only ends the spinners, decides whether
 * more pages remain and redraws. An item or banner image opens XsPlayletActivity with the drama's
 * id.
 */
package com.galvinor.ui.playlet

import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.alleza.api.UserSession
import com.alibaba.android.arouter.launcher.ARouter
import com.alleza.base.XsBaseBindingFragment
import com.alleza.ktx.onActionClick
import com.alleza.ktx.setDebouncedClick
import com.bumptech.glide.Glide
import com.drakeet.multitype.MultiTypeAdapter
import com.galvinor.adapter.PlayletDelegate
import com.galvinor.bean.PlayletEntity
import com.galvinor.databinding.FragmentXsPlayletItemBinding
import com.galvinor.repository.PlayletRepository
import com.galvinor.ui.playlet.viewmodel.XsPlayletViewModel
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder

/**
 * 短剧列表: the dramas of the list (getShortList), paged, with the history row on top.
 */
class XsPlayletItemFragment : XsBaseBindingFragment<FragmentXsPlayletItemBinding>() {

    private val viewModel: XsPlayletViewModel by viewModels()
    /**
     * The "history" key makes the provider return an instance apart from viewModel, though both
     * are scoped to this fragment.
     */
    private val historyModel by lazy { ViewModelProvider(this)["history", XsPlayletViewModel::class.java] }
    private val adapter = MultiTypeAdapter()

    override fun initView() {
        adapter.register(PlayletEntity::class.java, PlayletDelegate().apply {
            setListener { _, item -> XsPlayletActivity.start(requireContext(), item.id) }
        })
        // The view model's own list is handed over, so its later clear and addAll reach the
        // adapter without reassigning items.
        adapter.items = viewModel.playlets
        binding.xsPlayletRvList.layoutManager = LinearLayoutManager(requireContext())
        binding.xsPlayletRvList.adapter = adapter
        // The banner stays hidden until loadHistory gets a non-empty list.
        binding.xsPlayletVState.visibility = View.GONE
        binding.xsPlayletBanner.visibility = View.GONE
    }

    override fun initLiveData() {
        viewModel.showToast.observe(viewLifecycleOwner) { showToast(it) }
        viewModel.playletsChange.observe(viewLifecycleOwner) {
            // Failures also post a change, so both spinners stop whether the load worked or not.
            binding.xsPlayletRefreshLayout.finishRefresh()
            binding.xsPlayletRefreshLayout.finishLoadMore()
            // With 10 of 25 loaded, load more stays on; at 25 of 25 it turns off.
            binding.xsPlayletRefreshLayout.setEnableLoadMore(viewModel.playlets.size < viewModel.total)
            adapter.notifyDataSetChanged()
        }
        // The first load starts page 1 as soon as the observers are in place.
        viewModel.loadPlaylets(true) { PlayletRepository.instance.getPlayletList(it) }
        loadHistory()
    }

    /** The history row: the dramas watched last, shown when signed in. */
    private fun loadHistory() {
        // Signed-out users never get the banner; it stays hidden from initView.
        if (!UserSession.isLoggedIn()) return
        val row = historyModel
        row.playletsChange.observe(viewLifecycleOwner) {
            binding.xsPlayletBanner.visibility = if (row.playlets.isEmpty()) View.GONE else View.VISIBLE
            // A fresh adapter over a copy of the list is set on each change, so the banner keeps
            // its own snapshot.
            binding.xsPlayletBanner.setAdapter(object : BannerImageAdapter<PlayletEntity>(row.playlets.toList()) {
                override fun onBindView(holder: BannerImageHolder, data: PlayletEntity, position: Int, size: Int) {
                    Glide.with(holder.imageView).load(data.img).into(holder.imageView)
                    holder.imageView.setOnClickListener { XsPlayletActivity.start(requireContext(), data.id) }
                }
            })
        }
        // Only page 1 of the history is ever asked for here.
        row.loadPlaylets(true) { PlayletRepository.instance.getHistoryPlaylets(it) }
    }

    override fun initListener() {
        // Refresh reloads page 1 and replaces the list, while load more asks for the next page and
        // appends it.
        binding.xsPlayletRefreshLayout.setOnRefreshListener { viewModel.loadPlaylets(true) { PlayletRepository.instance.getPlayletList(it) } }
        binding.xsPlayletRefreshLayout.setOnLoadMoreListener { viewModel.loadPlaylets(false) { PlayletRepository.instance.getPlayletList(it) } }
        binding.xsPlayletIvHistory.onActionClick { XsPlayletListActivity.start(requireContext(), XsPlayletListActivity.TYPE_HISTORY) }
        // Opens the search screen by the route path XsSearchActivity declares.
        binding.xsPlayletIvSearch.setDebouncedClick { ARouter.getInstance().build("/app/search").navigation() }
    }
}
