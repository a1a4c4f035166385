/*
 * Replaces the whole video list with one fetched video and publishes a count of 1 through
 * videoListChange.
 */
package com.galvinor.ui.video.viewmodel

import android.util.Log
import com.galvinor.bean.VideoEntity

internal class SingleVideoSuccess(
    private val viewModel: XsVideoListViewModel,
) : (VideoEntity) -> Unit {
    override fun invoke(it: VideoEntity) {
        viewModel.videoList.clear()
        viewModel.videoList.add(it)
        viewModel.videoListChange.value = 1
        Log.e("xshttp", "onSuccess")
    }
}
