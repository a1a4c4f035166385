package com.galvinor.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.galvinor.bean.VideoEntity
import com.galvinor.ui.video.XsVideoFragment

/** The pages of a vertical video list; a page is known by its video's id (fragment tag "f" + id). */
class VideoPageAdapter(fragment: Fragment, private val videos: List<VideoEntity>) : FragmentStateAdapter(fragment) {
    override fun getItemCount() = videos.size

    override fun createFragment(position: Int): Fragment = XsVideoFragment.newInstance(videos[position].id)

    override fun getItemId(position: Int) = videos[position].id

    override fun containsItem(itemId: Long) = videos.any { it.id == itemId }
}
