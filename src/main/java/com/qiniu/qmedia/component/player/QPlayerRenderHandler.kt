/*
 * Adapts the JNI player object into a render handler. Every render setter forwards straight to
 * QPlayerJNI and returns its Boolean result unchanged. A notify listener registered at
 * construction turns the native first-frame notification into onFirstFrameRendered calls. That
 * notify callback and the add and remove methods share one mutable list of render listeners.
 */
package com.qiniu.qmedia.component.player

import android.os.Bundle
import android.view.Surface
import com.qiniu.qmedia.component.player.QPlayerSetting.QPlayerBlind
import com.qiniu.qmedia.component.player.QPlayerSetting.QPlayerRenderRatio

/**
 * 播放器渲染事件具体实现
 *
 * @param mQPlayerJNI JNI 实例
 * @constructor
 */
class QPlayerRenderHandler internal constructor(private val mQPlayerJNI: QPlayerJNI) : QIPlayerRenderHandler {

    /**
     * Q player render listeners
     */
    private val mQPlayerRenderListeners: MutableList<QIPlayerRenderListener> =
        mutableListOf()

    /**
     * The notify listener is attached once, when the handler is built, so listeners added later
     * still receive events without re-registering.
     */
    init {
        mQPlayerJNI.addPlayerNotifyListener(object : QIPlayerNotifyListener {

            override fun onNotify(id: QPlayerNotify, bundle: Bundle?) {
                when (id) {

                    QPlayerNotify.NOTIFY_SCREEN_RENDER_FIRST_FRAME -> {
                        // The !! throws NullPointerException if this notification arrives without
                        // a bundle; an absent key makes getLong return 0.
                        val firstFrameRenderTime =
                            bundle!!.getLong(QPlayerNotifyParamKeys.SCREEN_RENDER_FIRST_FRAME_ELAPSED_TIME.value)
                        // Each registered listener gets the same elapsed value, in insertion
                        // order.
                        mQPlayerRenderListeners.forEach {
                            it.onFirstFrameRendered(firstFrameRenderTime)
                        }
                    }

                    else -> {
                    }
                }
            }
        })
    }

    /**
     * 播放器事件监听 增加监听
     *
     *
     *
     * @param listener 监听器
     */
    fun addPlayerRenderListener(listener: QIPlayerRenderListener) {
        // Duplicates are kept, so adding the same listener twice makes it fire twice per event.
        mQPlayerRenderListeners.add(listener)
    }

    fun removeAllPlayerRenderListener() {
        mQPlayerRenderListeners.clear()
    }

    /**
     * 播放器事件监听 删除监听
     *
     *
     *
     * @param listener 监听器
     */
    fun removePlayerRenderListener(listener: QIPlayerRenderListener) {
        // Only the first matching occurrence is removed; a duplicate added earlier stays
        // registered.
        mQPlayerRenderListeners.remove(listener)
    }


    override fun setBlindType(type: QPlayerBlind): Boolean {
        return mQPlayerJNI.setBlindType(type)
    }

    override fun setPanoramaViewRotate(rotateX: Float, rotateY: Float): Boolean {
        return mQPlayerJNI.setPanoramaViewRotate(rotateX, rotateY)
    }

    override fun setPanoramaViewScale(scale: Float): Boolean {
        return mQPlayerJNI.setPanoramaViewScale(scale)
    }

    override fun setRenderRatio(ratio: QPlayerRenderRatio): Boolean {
        return mQPlayerJNI.setRenderRatio(ratio)
    }

    override fun setSurface(surface: Surface?): Boolean {
        return mQPlayerJNI.setSurface(surface)
    }

    override fun synchSurfaceSize(width: Int, height: Int): Boolean {
        return mQPlayerJNI.synchSurfaceSize(width, height)
    }
}
