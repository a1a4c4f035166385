/*
 * Singleton factory whose every invocation builds a new, unshared XsVideoPlayerPool.
 */
package com.galvinor.ui.playlet.viewmodel

import com.galvinor.utils.XsVideoPlayerPool

/**
 * 创建一个XsVideoPlayerPool实例
 */
object UtilsProvider : () -> XsVideoPlayerPool {
    override fun invoke(): XsVideoPlayerPool {
        return XsVideoPlayerPool()
    }
}
