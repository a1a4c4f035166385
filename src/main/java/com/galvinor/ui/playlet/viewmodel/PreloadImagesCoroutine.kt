/*
 * Starts one async preload per URL and suspends until every one finishes; a failure cancels the
 * rest and is rethrown.
 */
package com.galvinor.ui.playlet.viewmodel

import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

internal suspend fun XsPlayletViewModel.preloadImagesCoroutine(imageUrls: List<String>) =
    coroutineScope {
        imageUrls.map { imageUrl ->
            async {
                preloadImageAsync(imageUrl)
            }
        }.awaitAll()
    }
