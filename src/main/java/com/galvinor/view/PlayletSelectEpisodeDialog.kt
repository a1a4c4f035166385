/*
 * Shows a playlet's episodes in a grid inside a dialog and reports the tapped episode through
 * EventBus. The init block changes the window shape only in landscape. initListener fills in the
 * header and builds the grid once. initData sets a listener on the episode delegate, so a tap
 * posts a SelectEpisodeEvent with its position and closes the dialog. One lazily built
 * EpisodeDelegate, seeded with selectedIndex, is both registered in the adapter and given the
 * listener.
 */
package com.galvinor.view

import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.drakeet.multitype.MultiTypeAdapter
import com.alleza.R
import com.alleza.base.BaseBindingDialog
import com.galvinor.adapter.EpisodeDelegate
import com.galvinor.adapter.XsGridSpacingItemDecoration
import com.galvinor.bean.PlayletEntity
import com.galvinor.bean.PlayletEpisodeEntity
import com.galvinor.bean.event.SelectEpisodeEvent
import com.galvinor.databinding.DialogXsPlayletSelectEpisodeBinding
import org.greenrobot.eventbus.EventBus

/**
 * 短剧选集弹窗
 */
class PlayletSelectEpisodeDialog(context: Context,
                                 val mPlaylet: PlayletEntity,
                                 val selectedIndex: Int
) : BaseBindingDialog<DialogXsPlayletSelectEpisodeBinding>(context, R.style.xs_comment_dialogTheme) {

    /**
     * Null until initListener first runs; once it is non-null, the grid is treated as already set
     * up.
     */
    private var adapter: MultiTypeAdapter? = null
    /**
     * Lazy, so initListener and initData share one instance whichever of them runs first.
     */
    private val episodeAdapter: EpisodeDelegate by lazy {
        EpisodeDelegate(selectedIndex)
    }

    override fun inflateBinding(): DialogXsPlayletSelectEpisodeBinding {
        return DialogXsPlayletSelectEpisodeBinding.inflate(layoutInflater)
    }

    init {
        if (ScreenUtils.isLandscape()){
            window?.let { window->
                val lp = window.attributes
                // MATCH_PARENT height with WRAP_CONTENT width, pinned to the end edge when
                // ScreenUtils.isLandscape() is true.
                lp.height = ViewGroup.LayoutParams.MATCH_PARENT
                lp.width = ViewGroup.LayoutParams.WRAP_CONTENT
                window.setGravity(Gravity.END)
                window.attributes = lp
            }
        }
    }

    override fun initListener() {
        binding.selectEpisodeTitle.text = mPlaylet.title
        // The status label depends only on isEnd.
        if (mPlaylet.isEnd){
            binding.selectEpisodeState.text = "已完结"
        }else{
            binding.selectEpisodeState.text = "更新中"
        }
        // The layout manager, spacing decoration and type registration are set only once; later
        // calls just refresh the data, so decorations do not pile up on the RecyclerView.
        if (adapter == null) {
            adapter = MultiTypeAdapter()
            // Landscape uses 3 columns with 8dp gaps and portrait uses 6 columns with 12dp gaps;
            // the decoration's column count must match the GridLayoutManager span count.
            if (ScreenUtils.isLandscape()){
                binding.rvEpisode.layoutManager = GridLayoutManager(context, 3)
                binding.rvEpisode.addItemDecoration(XsGridSpacingItemDecoration(3, SizeUtils.dp2px(8f), false))
            }else{
                binding.rvEpisode.layoutManager = GridLayoutManager(context, 6)
                binding.rvEpisode.addItemDecoration(XsGridSpacingItemDecoration(6, SizeUtils.dp2px(12f), false))
            }
            adapter!!.register(PlayletEpisodeEntity::class.java, episodeAdapter)
            // The items are the playlet's own detailList, shown through the delegate registered
            // for PlayletEpisodeEntity.
            adapter!!.items = mPlaylet.detailList
            binding.rvEpisode.adapter = adapter
        } else {
            adapter!!.notifyDataSetChanged()
        }
    }

    override fun initView() {

    }

    override fun initData() {
        // position is the tapped episode's adapter position; the second argument is ignored.
        episodeAdapter.setListener { position, _ ->
            EventBus.getDefault().post(SelectEpisodeEvent(position))
            dismiss()
        }
    }

    override fun initParams() {

    }
}
