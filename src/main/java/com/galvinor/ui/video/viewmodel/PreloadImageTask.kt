/*
 * Preloads one image into Glide's caches, blocking until it finishes.
 */
package com.galvinor.ui.video.viewmodel

import android.graphics.Bitmap
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.galvinor.XsApplication

internal class PreloadImageTask(
    private val imageUrl: String,
) {
    fun run() {
        val futureTarget = Glide.with(XsApplication.holder.context)
            .asBitmap()
            .load(imageUrl)
            .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL))
            .submit()
        try {
            // Blocks the calling thread, so this must not run on the main thread.
            futureTarget.get() // 同步等待图片加载完成
        } finally {
            // Sits in finally so the request is cleared even when the load throws.
            Glide.with(XsApplication.holder.context).clear(futureTarget) // 清除请求
        }
    }
}
