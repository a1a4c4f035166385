/*
 * Two views that pass an Android surface's lifecycle to a QPlayerRenderHandler. A created or
 * available surface goes to setSurface, a size change goes to synchSurfaceSize, and a destroyed
 * surface sends setSurface(null). The handler is attached through attachRenderHandler. Every call
 * uses ?., so callbacks before attachment do nothing, and a handler attached after the surface
 * exists only gets a surface at the next creation.
 */
package com.qiniu.qmedia.render.screen

import android.content.Context
import android.graphics.SurfaceTexture
import android.view.Surface
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.TextureView
import com.qiniu.qmedia.component.player.QPlayerRenderHandler

/** Hands its surface and size to the attached render handler while the surface exists. */
class QSurfaceRenderView(context: Context) : SurfaceView(context), SurfaceHolder.Callback {
    private var mRenderHandler: QPlayerRenderHandler? = null

    init {
        // The callback is registered in init so that the holder reports from the very first
        // surface creation.
        holder.addCallback(this)
    }

    fun attachRenderHandler(handler: QPlayerRenderHandler) {
        mRenderHandler = handler
    }

    override fun surfaceCreated(holder: SurfaceHolder) {
        mRenderHandler?.setSurface(holder.surface)
    }

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
        mRenderHandler?.synchSurfaceSize(width, height)
    }

    override fun surfaceDestroyed(holder: SurfaceHolder) {
        mRenderHandler?.setSurface(null)
    }
}

/** The same over a TextureView: a Surface made from its SurfaceTexture. */
class QTextureRenderView(context: Context) : TextureView(context), TextureView.SurfaceTextureListener {
    private var mRenderHandler: QPlayerRenderHandler? = null
    private var mSurface: Surface? = null

    init {
        // Assigning the listener in init lets the first onSurfaceTextureAvailable reach this view.
        surfaceTextureListener = this
    }

    fun attachRenderHandler(handler: QPlayerRenderHandler) {
        mRenderHandler = handler
    }

    override fun onSurfaceTextureAvailable(texture: SurfaceTexture, width: Int, height: Int) {
        // The Surface that wraps the texture is kept in mSurface so it can be released on destroy.
        // It is handed to the handler before the size is synced.
        mSurface = Surface(texture).also { mRenderHandler?.setSurface(it) }
        mRenderHandler?.synchSurfaceSize(width, height)
    }

    override fun onSurfaceTextureSizeChanged(texture: SurfaceTexture, width: Int, height: Int) {
        mRenderHandler?.synchSurfaceSize(width, height)
    }

    override fun onSurfaceTextureDestroyed(texture: SurfaceTexture): Boolean {
        mRenderHandler?.setSurface(null)
        // The handler is told null first, and only then is the Surface released, so the player
        // drops it before it is freed.
        mSurface?.release()
        mSurface = null
        // Returning true lets the TextureView release the SurfaceTexture itself after this
        // callback.
        return true
    }

    /**
     * Frame updates need no action, because the player draws directly to the Surface.
     */
    override fun onSurfaceTextureUpdated(texture: SurfaceTexture) {}
}
