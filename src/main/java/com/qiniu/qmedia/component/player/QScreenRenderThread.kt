package com.qiniu.qmedia.component.player

import android.os.Handler
import android.os.Looper
import android.os.SystemClock

/**
 * Drives the player's rendering: asks it to draw one frame about every 16 ms (60 fps) while started.
 */
internal class QScreenRenderThread(private val mQPlayerJNI: QPlayerJNI) : Runnable {
    private val mHandler = Handler(Looper.getMainLooper())

    fun startRender() {
        mHandler.removeCallbacks(this)
        mHandler.post(this)
    }

    fun stopRender() {
        mHandler.removeCallbacks(this)
    }

    override fun run() {
        mQPlayerJNI.renderOneFrame(SystemClock.uptimeMillis() * 1_000_000)
        mHandler.postDelayed(this, 16)
    }
}
