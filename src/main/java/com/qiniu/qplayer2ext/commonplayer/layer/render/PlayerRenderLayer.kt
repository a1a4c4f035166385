/*
 * Builds the player's render layer: a FrameLayout root holding exactly one render view, picked
 * once at construction from the configured screen render type. The view fills the root, is
 * centered, and is bound to the given render handler. getView returns the root for the layer host
 * to place.
 */
package com.qiniu.qplayer2ext.commonplayer.layer.render

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.qiniu.qmedia.component.player.QPlayerRenderHandler
import com.qiniu.qmedia.render.screen.QSurfaceRenderView
import com.qiniu.qmedia.render.screen.QTextureRenderView
import com.qiniu.qplayer2ext.commonplayer.CommonPlayerConfig.ScreenRenderType
import com.qiniu.qplayer2ext.commonplayer.layer.IPlayerLayer

/**
 * 渲染层
 * */
class PlayerRenderLayer(
    private val mContext: Context,
    private val mRenderHandler: QPlayerRenderHandler,
    private val mScreenRenderType: ScreenRenderType) : IPlayerLayer {

    /**
     * Declared above the init block, so it already exists when init adds the render view to it.
     */
    private val mRenderRoot: FrameLayout = FrameLayout(mContext)

    override fun getView(): View = mRenderRoot

    init {
        // Only SURFACE_VIEW selects the surface view; every other render type falls through to the
        // texture view.
        if (mScreenRenderType === ScreenRenderType.SURFACE_VIEW) {
            val mRenderView = QSurfaceRenderView(mContext)
            mRenderView.layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT,
                Gravity.CENTER)
            // Binds the handler before the view joins the root, so rendering is wired to the
            // player when the view is added.
            mRenderView.attachRenderHandler(mRenderHandler)
            mRenderRoot.addView(mRenderView)
        } else {
            val mRenderView = QTextureRenderView(mContext)
            mRenderView.layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT,
                Gravity.CENTER)
            mRenderView.attachRenderHandler(mRenderHandler)
            mRenderRoot.addView(mRenderView)
        }
    }
}
