/*
 * A FrameLayout that builds a QPlayerContext, inits its control handler, and adds a full-size
 * SurfaceView. The SurfaceView's holder callbacks drive the render handler: creation gives it the
 * surface, a change syncs the size, and destruction clears it. Both handlers are exposed to
 * callers through properties.
 */
package com.qiniu.qmedia.ui

import android.content.Context
import android.util.AttributeSet
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.widget.FrameLayout
import com.qiniu.qmedia.component.player.QLogLevel
import com.qiniu.qmedia.component.player.QPlayerContext
import com.qiniu.qmedia.component.player.QPlayerControlHandler
import com.qiniu.qmedia.component.player.QPlayerRenderHandler

/**
 * A player view: owns a player and hands it the surface of its SurfaceView while that exists.
 */
class QSurfacePlayerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs), SurfaceHolder.Callback {

    /**
     * The context is created with LOG_INFO and the app's private files directory as its path.
     */
    private val mPlayerContext = QPlayerContext(QLogLevel.LOG_INFO, context.filesDir.absolutePath)
    /**
     * These properties are getters that ask the context on every access. This view does not cache
     * the handlers.
     */
    val playerControlHandler: QPlayerControlHandler get() = mPlayerContext.getPlayerControlHandler()
    val playerRenderHandler: QPlayerRenderHandler get() = mPlayerContext.getPlayerRenderHandler()

    init {
        // The player is initialised in the constructor, before the SurfaceView and its callback
        // exist.
        playerControlHandler.init(context)
        // The SurfaceView fills the layout in both directions, and this view registers itself as
        // the holder callback.
        addView(SurfaceView(context).also { it.holder.addCallback(this) }, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    override fun surfaceCreated(holder: SurfaceHolder) {
        playerRenderHandler.setSurface(holder.surface)
    }

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
        playerRenderHandler.synchSurfaceSize(width, height)
    }

    override fun surfaceDestroyed(holder: SurfaceHolder) {
        playerRenderHandler.setSurface(null)
    }
}
