/*
 * Controls playback of one media item by forwarding each call and each listener registration
 * straight to the native binding, while caching the latest state that binding reports. A listener
 * attached in the constructor records every state change and drives native cleanup: a stopped item
 * is uninitialized, and an item that becomes used or discarded is stopped. Callers read the cached
 * state through getCurrentState.
 */
package com.qiniu.qmedia.component.player

class QMediaItemControlHandler internal constructor(private val mMediaItemJNI: QMediaItemJNI)
    :QIMediaItemStateChangeListenerCollection,
    QIMediaItemControlHandler,QIMediaItemUsedHandler {

    /**
     * Stays NONE until the binding reports its first change, and only the constructor's listener
     * writes it.
     */
    private var mCurrentState = QMediaItemState.NONE

    init {
        addMediaItemStateChangeListener(object :QIMediaItemStateChangeListener {
            override fun onStateChanged(state: QMediaItemState) {
                mCurrentState = state
                if (mCurrentState == QMediaItemState.STOPED) {
                    mMediaItemJNI.unInit()
                } else if (mCurrentState == QMediaItemState.USED){
                    mMediaItemJNI.stop()
                } else if (mCurrentState == QMediaItemState.DISCARD) {
                    mMediaItemJNI.stop()
                }
            }
        })
    }

    override fun addMediaItemStateChangeListener(listener: QIMediaItemStateChangeListener) {
        mMediaItemJNI.addMediaItemStateChangeListener(listener)
    }

    override fun used(): Boolean {
        return mMediaItemJNI.used()
    }

    override fun start(): Boolean {
        return mMediaItemJNI.start()
    }

    override fun pause(): Boolean {
        return mMediaItemJNI.pause()
    }

    override fun resume(): Boolean {
        return mMediaItemJNI.resume()
    }

    override fun stop(): Boolean {
        return mMediaItemJNI.stop()
    }

    override fun removeAllPlayMediaStateChangeListener() {
        mMediaItemJNI.removeAllPlayMediaStateChangeListener()
    }

    override fun removePlayMediaStateChangeListener(listener: QIMediaItemStateChangeListener) {
        mMediaItemJNI.removePlayMediaStateChangeListener(listener)
    }

    /**
     * Returns the cached value without querying the native side, so it is only as fresh as the
     * last callback.
     */
    fun getCurrentState():QMediaItemState {
        return mCurrentState
    }
}
