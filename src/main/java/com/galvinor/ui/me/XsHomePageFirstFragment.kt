/*
 * One tab of a user page, chosen by the tab and userId arguments: a ViewPager2 without swiping
 * holds the tab's grid (XsHomePageSecondFragment) and, on the signed-in user's own works tab, a
 * second page with the drafts. The drafts button flips between the two pages, and on the collect
 * tab the 短剧 button opens the collected dramas list of the page's user.
 */
package com.galvinor.ui.me

import android.os.Bundle
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.alleza.api.UserSession
import com.alleza.base.XsBaseBindingFragment
import com.alleza.ktx.setThrottledClick
import com.galvinor.databinding.FragmentXsHomePageFirstBinding
import com.galvinor.ui.playlet.XsPlayletListActivity

/**
 * One tab of a user page (0 works, 1 collect, 2 privacy): its video grid; on the own works tab the
 * drafts box (草稿箱) switches to the drafts' grid and back; on the collect tab 短剧 lists the
 * collected dramas.
 */
class XsHomePageFirstFragment : XsBaseBindingFragment<FragmentXsHomePageFirstBinding>() {
    private var tab = 0
    private var userId = 0L
    /**
     * userId 0 means the signed-in user, as does that user's own id; e.g. tab 0 with userId 0 has
     * drafts, while tab 0 of another user, or tab 1, has none.
     */
    private val withDrafts get() = tab == 0 && (userId == 0L || userId == UserSession.userId)

    override fun initArguments(bundle: Bundle?) {
        tab = bundle?.getInt("tab") ?: 0
        userId = bundle?.getLong("userId") ?: 0L
    }

    override fun initView() {
        binding.xsHomepageVp2SecondVideoDrafts.isVisible = withDrafts
        binding.xsHomepageVp2SecondVideoPlaylet.isVisible = tab == 1
        // Swiping is off, so only the drafts button changes the page.
        binding.xsHomepageVp2SecondVideoList.isUserInputEnabled = false
        binding.xsHomepageVp2SecondVideoList.adapter = object : FragmentStateAdapter(this) {
            // Two pages only with drafts: position 0 is the tab's grid, position 1 the drafts
            // grid.
            override fun getItemCount() = if (withDrafts) 2 else 1
            override fun createFragment(position: Int): Fragment = XsHomePageSecondFragment.newInstance(tab, userId, position == 1)
        }
    }

    override fun initListener() {
        binding.xsHomepageVp2SecondVideoDrafts.setThrottledClick {
            // Being on page 0 means this tap switches to the drafts, and the button's selected
            // state then marks that drafts are showing.
            val drafts = binding.xsHomepageVp2SecondVideoList.currentItem == 0
            binding.xsHomepageVp2SecondVideoList.currentItem = if (drafts) 1 else 0
            it.isSelected = drafts
        }
        binding.xsHomepageVp2SecondVideoPlaylet.setThrottledClick {
            // userId 0 is replaced by the signed-in user's id before it goes to the list.
            XsPlayletListActivity.start(requireContext(), XsPlayletListActivity.TYPE_COLLECT, userId = if (userId == 0L) UserSession.userId else userId)
        }
    }

    companion object {
        fun newInstance(tab: Int, userId: Long) = XsHomePageFirstFragment().apply {
            arguments = Bundle().apply { putInt("tab", tab); putLong("userId", userId) }
        }
    }
}
