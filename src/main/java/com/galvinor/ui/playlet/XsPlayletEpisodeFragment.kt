/*
 * Shows one episode of the drama held in the host activity's view model and drives that episode's
 * pooled player through the fragment lifecycle. The episode is chosen by the "index" argument into
 * playlet.detailList. Every call goes through host, so the fragment only works inside
 * XsPlayletActivity. initView reads the playlet once, while initLiveData keeps the collect label
 * in step with later values of the same LiveData. onResume attaches the pooled player to this
 * page's view and starts or resumes it, onPause pauses it, and a tap on the video toggles it.
 */
package com.galvinor.ui.playlet

import android.os.Bundle
import com.alleza.base.XsBaseBindingFragment
import com.alleza.ktx.onActionClick
import com.alleza.ktx.setDebouncedClick
import com.bumptech.glide.Glide
import com.galvinor.R
import com.galvinor.databinding.FragmentXsPlayletEpisodeBinding
import com.galvinor.view.PlayletSelectEpisodeDialog

/**
 * 短剧单集: plays its episode in a player of the screen's pool while it is the page shown.
 */
class XsPlayletEpisodeFragment : XsBaseBindingFragment<FragmentXsPlayletEpisodeBinding>() {

    /**
     * Resolved on each access: requireActivity throws while detached, and the cast throws under
     * any other activity.
     */
    private val host get() = requireActivity() as XsPlayletActivity
    private var index = 0

    override fun initArguments(bundle: Bundle?) {
        // A missing bundle, or a bundle without "index", both give episode 0.
        index = bundle?.getInt("index") ?: 0
    }

    override fun initView() {
        // With no playlet loaded yet, nothing here is filled; only the collect label follows later
        // values.
        val playlet = host.viewModel.playlet.value ?: return
        // index must lie inside detailList, or get throws.
        val episode = playlet.detailList[index]
        binding.xsPlayletEpisodeTvTitle.text = playlet.title
        binding.xsPlayletTvEpisode?.text = "第${episode.num}集"
        binding.xsPlayletEpisodeTvName?.text = "@${playlet.createByName}"
        binding.xsPlayletEpisodeTvContentDes.setContent(playlet.introduction ?: "")
        // A finished drama with total 20 reads "选集·全20集"; an unfinished one shows the updating
        // label instead.
        binding.xsPlayletEpisodeTvSelete.text = if (playlet.isEnd) "选集·全${playlet.total}集" else "选集·更新中"
        Glide.with(this).load(playlet.img).into(binding.xsPlayletEpisodeCover)
        Glide.with(this).load(playlet.photoImg).error(R.mipmap.xs_video_defult_head_portrait)
            .into(binding.xsPlayletEpisodeIvHeadPortrait)
    }

    override fun initLiveData() {
        host.viewModel.playlet.observe(viewLifecycleOwner) {
            // Runs on every value set on playlet, so collect and buy in the view model, which both
            // set it again, refresh this label.
            binding.xsPlayletEpisodeTvCollect.text = if (it.isCollect) "已收藏" else "收藏"
        }
    }

    override fun initListener() {
        binding.xsPlayletIvBack?.setDebouncedClick { host.finish() }
        binding.xsPlayletEpisodeIvCollect.onActionClick {
            host.viewModel.playlet.value?.let { host.viewModel.collect(it) }
        }
        binding.xsPlayletEpisodeTvSelete.setDebouncedClick {
            val playlet = host.viewModel.playlet.value ?: return@setDebouncedClick
            // The current episode's num is passed so the dialog knows which episode is playing.
            PlayletSelectEpisodeDialog(requireContext(), playlet, playlet.detailList[index].num).show()
        }
        binding.xsPlayletEpisodeView.setDebouncedClick {
            val player = player()
            if (player.isPlaying) player.pause() else player.resume()
            // isPlaying is read after the toggle, so the state icon shows only when the tap paused
            // playback.
            binding.xsPlayletEpisodeIvPlayerState?.visibility = if (player.isPlaying) android.view.View.GONE else android.view.View.VISIBLE
        }
    }

    /**
     * Asks the pool with the same index and URL as onResume and onPause, so the tap acts on this
     * page's entity.
     */
    private fun player() = host.playerPool.getOrLoadEntity(index, episodeUrl()).player

    /**
     * Gives an empty URL when the playlet or its list is missing, though an index outside
     * detailList still throws in get.
     */
    private fun episodeUrl() = host.viewModel.playlet.value?.detailList?.get(index)?.videoUrl ?: ""

    override fun onResume() {
        super.onResume()
        val entity = host.playerPool.getOrLoadEntity(index, episodeUrl())
        // The player is attached on every resume, so a page shown again takes the player back into
        // its own view.
        entity.player.setPlayerView(binding.xsPlayletEpisodeView)
        // A reset entity starts the URL afresh and clears the flag, so later resumes only continue
        // playback.
        if (entity.reset) {
            entity.reset = false
            entity.player.startVodPlay(episodeUrl())
        } else {
            entity.player.resume()
        }
        // The host's speed is applied on each resume, so a speed changed while another page showed
        // takes effect here.
        entity.player.setRate(host.speed)
        binding.xsPlayletEpisodeIvPlayerState?.visibility = android.view.View.GONE
    }

    override fun onPause() {
        super.onPause()
        // Pausing when the page leaves view stops playback of an episode no longer shown.
        host.playerPool.getOrLoadEntity(index, episodeUrl()).player.pause()
    }

    companion object {
        /**
         * The index goes into arguments, which survive recreation and are read back by
         * initArguments.
         */
        fun newInstance(index: Int) = XsPlayletEpisodeFragment().apply {
            arguments = Bundle().apply { putInt("index", index) }
        }
    }
}
