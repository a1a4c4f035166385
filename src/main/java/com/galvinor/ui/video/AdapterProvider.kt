/*
 * Singleton factory whose every invocation returns a fresh MultiTypeAdapter.
 */
package com.galvinor.ui.video

import com.drakeet.multitype.MultiTypeAdapter

/**
 * 创建一个MultiTypeAdapter实例
 */
object AdapterProvider : () -> MultiTypeAdapter {
    override fun invoke(): MultiTypeAdapter {
        return MultiTypeAdapter()
    }
}
