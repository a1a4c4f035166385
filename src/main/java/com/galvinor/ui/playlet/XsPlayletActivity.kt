/*
 * Plays one short drama, one ViewPager2 page per episode, each an XsPlayletEpisodeFragment made
 * from its position. The view model loads the drama by shortId. Its first value builds the adapter
 * and picks the start page; later values leave the pager as it is. A swipe and a
 * SelectEpisodeEvent both go through isLocked: a locked episode opens the buy dialog, and a swipe
 * onto one is pushed back to shownPage. The more menu opens a report page, the speed dialog or
 * feedback. playerPool holds the players and is released in onDestroy.
 */
package com.galvinor.ui.playlet

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.alleza.base.XsBaseBindingActivity
import com.alleza.ktx.setDebouncedClick
import com.galvinor.bean.PlayletEntity
import com.galvinor.bean.PlayletEpisodeEntity
import com.galvinor.bean.event.SelectEpisodeEvent
import com.galvinor.databinding.ActivityXsPlayletBinding
import com.galvinor.ui.playlet.viewmodel.UtilsProvider
import com.galvinor.ui.playlet.viewmodel.XsPlayletViewModel
import com.galvinor.view.PlayletBuyDialog
import com.galvinor.view.PlayletMoreDialog
import com.galvinor.view.PlayletSpeedDialog
import com.galvinor.view.UploadFeedbackDialog
import com.alleza.net.BaseUrlProvider
import com.alleza.ui.web.XsCommonWebActivity
import com.blankj.utilcode.util.ActivityUtils
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 短剧播放页: one page per episode; a locked episode asks to be bought instead of playing.
 */
class XsPlayletActivity : XsBaseBindingActivity<ActivityXsPlayletBinding>() {

    val viewModel: XsPlayletViewModel by viewModels()
    /** The players of this screen's pages. */
    val playerPool = UtilsProvider()
    /**
     * Holds the last rate chosen; changeSpeed applies it only to the player of the shown page.
     */
    var speed = 1.0f
    private var shortId = 0L
    /** The page shown before the current one, to go back to when a locked episode is refused. */
    private var shownPage = 0

    override fun handleArguments(arguments: Bundle?) {
        // 0 when the extra is missing.
        shortId = intent.getLongExtra("shortId", 0)
    }

    override fun initParams() {}

    override fun initListener() {
        binding.xsPlayletIvBack.setDebouncedClick { finish() }
        binding.xsPlayletIvMore.setDebouncedClick { showMore() }
        binding.xsPlayletVp2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Before the drama has loaded, page changes are ignored.
                val playlet = viewModel.playlet.value ?: return
                if (isLocked(playlet.detailList[position])) {
                    // Jumping back without animation fires onPageSelected again for shownPage,
                    // which then runs this same check for that page.
                    binding.xsPlayletVp2.setCurrentItem(shownPage, false)
                    askToBuy(playlet, position)
                    return
                }
                shownPage = position
                binding.xsPlayletTvEpisode.text = "第${playlet.detailList[position].num}集"
                // Only pages that passed the lock check reach here and are passed to the view
                // model.
                viewModel.updatePosition(playlet.id, position)
            }
        })
    }

    override fun initData() {
        viewModel.showToast.observe(this) { showToast(it) }
        viewModel.playlet.observe(this) { playlet ->
            if (binding.xsPlayletVp2.adapter == null) {
                binding.xsPlayletVp2.adapter = EpisodeAdapter(this, playlet.detailList)
                // Clamps the saved position into the list, e.g. position 12 with 10 episodes
                // starts at 9; an empty list gives 0.
                val start = playlet.position.coerceIn(0, (playlet.detailList.size - 1).coerceAtLeast(0))
                // A locked start page falls back to the first page.
                shownPage = if (playlet.detailList.isNotEmpty() && isLocked(playlet.detailList[start])) 0 else start
                binding.xsPlayletVp2.setCurrentItem(shownPage, false)
            }
        }
        viewModel.loadPlaylet(shortId)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSelectEpisode(event: SelectEpisodeEvent) {
        val playlet = viewModel.playlet.value ?: return
        // A locked choice asks to buy without moving the pager; an unlocked one moves it, and
        // onPageSelected then runs as for a swipe.
        if (isLocked(playlet.detailList[event.position])) askToBuy(playlet, event.position)
        else binding.xsPlayletVp2.currentItem = event.position
    }

    private fun askToBuy(playlet: PlayletEntity, position: Int) {
        PlayletBuyDialog(this, playlet.detailList[position].num).apply {
            // The callback passes the episode's num, not its position, together with the dialog's
            // flag.
            setCallback { whole -> viewModel.buy(playlet, playlet.detailList[position].num, whole) }
        }.show()
    }

    private fun showMore() {
        PlayletMoreDialog(this).apply {
            setCallback { choice ->
                when (choice) {
                    1 -> ActivityUtils.startActivity(Bundle().apply {
                        // The report page is web content at the host URL with this drama's shortId
                        // in the query.
                        putString("url", BaseUrlProvider.getHostUrl() + "report?shortId=" + shortId)
                    }, XsCommonWebActivity::class.java)
                    2 -> PlayletSpeedDialog(this@XsPlayletActivity).apply {
                        setCallback { rate -> changeSpeed(rate) }
                    }.show()
                    3 -> UploadFeedbackDialog(this@XsPlayletActivity).setOnSubmitListener {
                        viewModel.reportContent(it)
                    }.show()
                }
            }
        }.show()
    }

    private fun changeSpeed(rate: Float) {
        speed = rate
        // Nothing is applied when the drama hasn't loaded or the page is out of range, but speed
        // is still stored.
        val episode = viewModel.playlet.value?.detailList?.getOrNull(shownPage) ?: return
        // The rate goes to the player playerPool holds for the shown page; a missing videoUrl is
        // passed as an empty string.
        playerPool.getOrLoadEntity(shownPage, episode.videoUrl ?: "").player.setRate(rate)
        showToast("${rate}x")
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs after super.onDestroy, which also destroys the pager's fragments.
        playerPool.releaseAll()
    }

    /**
     * episodes is the list from the first load, and the page count stays at its size.
     */
    private class EpisodeAdapter(activity: XsPlayletActivity, val episodes: List<PlayletEpisodeEntity>) :
        FragmentStateAdapter(activity) {
        override fun getItemCount() = episodes.size
        override fun createFragment(position: Int): Fragment = XsPlayletEpisodeFragment.newInstance(position)
    }

    companion object {
        /** An episode is locked when it is not free (isFree nonzero) and not bought, as EpisodeDelegate shows it. */
        fun isLocked(episode: PlayletEpisodeEntity) = episode.isFree != 0 && !episode.isBuy

        fun start(context: Context, shortId: Long) {
            // The only extra is shortId, the key that handleArguments reads.
            context.startActivity(Intent(context, XsPlayletActivity::class.java).putExtra("shortId", shortId))
        }
    }
}
