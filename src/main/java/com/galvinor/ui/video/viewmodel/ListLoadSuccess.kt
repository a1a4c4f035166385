/*
 * Merges a fetched page into the view model's video list and publishes the page's record count
 * through videoListChange.
 */
package com.galvinor.ui.video.viewmodel

import android.util.Log
import com.alleza.bean.BaseListModle
import com.galvinor.bean.VideoEntity

internal class ListLoadSuccess(
    private val viewModel: XsVideoListViewModel,
) : (BaseListModle<VideoEntity>) -> Unit {
    override fun invoke(response: BaseListModle<VideoEntity>) {
        if (viewModel.page == 1) {
            viewModel.videoList.clear()
        }
        if (response.records.size == 0) {
            // An empty page undoes the page increment, so page 4 goes back to 3 and the next
            // request asks for page 4 again.
            viewModel.page--;
        } else {
            viewModel.videoList.addAll(response.records)
        }
        if (viewModel.loadType == 2) {
            if (viewModel.videoList.size == response.total) {
                viewModel.showToast("暂无更多作品");
            }
        }
        viewModel.videoListChange.value = response.records.size
        Log.e("xshttp", "onSuccess")
    }
}
