/*
 * Handles recommended videos by appending them, then holds back the videoListChange update until
 * the first images are preloaded.
 */
package com.galvinor.ui.video.viewmodel

import android.util.Log
import com.alleza.bean.BaseListModle
import com.galvinor.bean.VideoEntity

internal class RecommendSuccess(
    private val viewModel: XsVideoListViewModel,
) : (BaseListModle<VideoEntity>) -> Unit {
    override fun invoke(response: BaseListModle<VideoEntity>) {
        // Here loadType 1, not page 1, decides whether the list is replaced.
        if (viewModel.loadType == 1) {
            viewModel.videoList.clear()
        }
        if (response.records.size == 0) {
            viewModel.page--;
            viewModel.videoListChange.value = response.records.size
        } else {
            viewModel.videoList.addAll(response.records)

            //获取response.records前3个实体的img属性
            val imgList = response.records
                .mapNotNull { it.img }
                .take(3)
            viewModel.preloadImages(imgList, RecommendImagesPreloaded(viewModel, response))
        }
        Log.e("xshttp", "onSuccess")
    }
}
