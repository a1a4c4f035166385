/*
 * On a failed list request, rolls the page back, publishes -1 through videoListChange and logs the
 * error.
 */
package com.galvinor.ui.video.viewmodel

import android.util.Log
import com.alleza.net.ApiError

internal class LoadError(
    private val viewModel: XsVideoListViewModel,
) : (ApiError) -> Unit {
    override fun invoke(it: ApiError) {
        viewModel.page--;
        viewModel.videoListChange.value = -1
        Log.e("xshttp", "onError:" + it.code + it.message)
    }
}
