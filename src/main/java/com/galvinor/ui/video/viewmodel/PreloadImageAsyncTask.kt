/*
 * Suspends on the view model's preloadImage for one URL and returns its Boolean result.
 */
package com.galvinor.ui.video.viewmodel

internal class PreloadImageAsyncTask(
    private val viewModel: XsVideoListViewModel,
    private val imageUrl: String,
) {
    suspend fun run(): Boolean {
        return viewModel.preloadImage(imageUrl)
    }
}
