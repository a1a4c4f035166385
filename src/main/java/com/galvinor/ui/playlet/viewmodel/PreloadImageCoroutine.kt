/*
 * Loads one image through Glide as a bitmap, caching it on disk without showing it in a view, then
 * waits for the load and releases the request.
 */
package com.galvinor.ui.playlet.viewmodel

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.galvinor.XsApplication

internal suspend fun preloadImageCoroutine(imageUrl: String) {
    // 使用Glide进行预加载，但不设置到ImageView
    val futureTarget = Glide.with(XsApplication.getAppContext())
        .asBitmap()
        .load(imageUrl)
        .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL))
        .submit()
    // 阻塞等待图片加载完成，然后释放请求
    try {
        futureTarget.get()
    } finally {
        // This runs in finally, so the request is released even when get() throws on a failed
        // load.
        Glide.with(XsApplication.getAppContext()).clear(futureTarget)
    }
}
