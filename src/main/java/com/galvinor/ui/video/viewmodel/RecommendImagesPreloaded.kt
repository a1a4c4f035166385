/*
 * Runs after the image preloads finish, ignores their results and publishes the record count of
 * the response captured at construction.
 */
package com.galvinor.ui.video.viewmodel

import com.alleza.bean.BaseListModle
import com.galvinor.bean.VideoEntity

internal class RecommendImagesPreloaded(
    private val viewModel: XsVideoListViewModel,
    private val response: BaseListModle<VideoEntity>,
) : (List<Boolean>) -> Unit {
    override fun invoke(results: List<Boolean>) {
        viewModel.videoListChange.value = response.records.size
    }
}
