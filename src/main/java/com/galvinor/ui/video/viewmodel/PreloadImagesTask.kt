/*
 * Starts one preload per URL concurrently in the given scope and waits for all of them.
 */
package com.galvinor.ui.video.viewmodel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

internal class PreloadImagesTask(
    private val imageUrls: List<String>,
    private val viewModel: XsVideoListViewModel,
) {
    suspend fun run(scope: CoroutineScope): List<Boolean> {
        val deferredResults = imageUrls.map { imageUrl ->
            scope.async {
                PreloadImageAsyncTask(viewModel, imageUrl).run()
            }
        }
        // Results keep the URL order, and an empty list yields an empty result.
        return deferredResults.awaitAll()
    }
}
