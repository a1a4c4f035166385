/*
 * Builds one player from its config: a QPlayerContext logging at info level into the app's files
 * dir, a service manager and an environment manager over this core, and the render and control
 * layers, whose views are added to the config's container at construction and removed again by
 * release. Videos play only through the video switcher, which asks the environment manager before
 * each switch, tells it after, and keeps listeners and two subjects up to date. The control
 * handler is initialised in init, ahead of any play.
 */
package com.qiniu.qplayer2ext.commonplayer

import android.os.Bundle
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import com.qiniu.qmedia.component.player.QLogLevel
import com.qiniu.qmedia.component.player.QPlayerContext
import com.qiniu.qplayer2ext.commonplayer.controller.ICommonPlayerVideoSwitcher
import com.qiniu.qplayer2ext.commonplayer.controller.ICommonPlayerVideoSwitcher.ICommonVideoPlayEventListener
import com.qiniu.qplayer2ext.commonplayer.data.CommonPlayableParams
import com.qiniu.qplayer2ext.commonplayer.data.CommonVideoParams
import com.qiniu.qplayer2ext.commonplayer.enviroment.CommonPlayerEnviromentManager
import com.qiniu.qplayer2ext.commonplayer.layer.control.IControlWidget
import com.qiniu.qplayer2ext.commonplayer.layer.control.PlayerControlPanelContainer
import com.qiniu.qplayer2ext.commonplayer.layer.render.PlayerRenderLayer
import com.qiniu.qplayer2ext.commonplayer.service.CommonPlayerEnvironmentServiceManager
import com.qiniu.qplayer2ext.commonplayer.service.PlayerServiceManager
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * The player inside CommonPlayer: one native player context, the render and control layers in the
 * config's container, the environments that admit params, and the switcher that plays the data source.
 */
class CommonPlayerCore<T2 : ILogicProvider, T3 : CommonPlayableParams, T4 : CommonVideoParams>(
    private val mConfig: CommonPlayerConfig.PlayerCoreConfig<T2, T3, T4>
) : ICommonPlayerCoreBinderProxy<T2, T3, T4> {
    private val mContext = mConfig.container.context
    val mPlayerContext = QPlayerContext(QLogLevel.LOG_INFO, mContext.filesDir.absolutePath)
    val playerServiceManager = PlayerServiceManager(this)
    /**
     * The environment service manager wraps the same playerServiceManager, so services owned by
     * environments and the core's own services share one manager.
     */
    private val mEnviromentManager = CommonPlayerEnviromentManager(
        mConfig.environments, CommonPlayerEnvironmentServiceManager(playerServiceManager), this)
    val renderLayer = PlayerRenderLayer(mContext, mPlayerContext.getPlayerRenderHandler(), mConfig.screenRenderType)
    val controlPanelContainer = PlayerControlPanelContainer(mConfig.controlPanelConfig, mContext, this)
    val mCommonPlayerVideoSwitcher: ICommonPlayerVideoSwitcher<T3, T4> = VideoSwitcher()

    init {
        mPlayerContext.getPlayerControlHandler().init(mContext)
        mConfig.container.addView(renderLayer.getView(), MATCH_PARENT, MATCH_PARENT)
        // Added after the render view, the control view is drawn above it; both fill the
        // container.
        mConfig.container.addView(controlPanelContainer.getView(), MATCH_PARENT, MATCH_PARENT)
    }

    override fun bindCommonPlayerCore(target: Any) {
        // Targets that are not control widgets are ignored; the cast checks only the interface,
        // not its type arguments.
        @Suppress("UNCHECKED_CAST")
        (target as? IControlWidget<T2, T3, T4>)?.bindPlayerCore(this)
    }

    fun release() {
        controlPanelContainer.release()
        playerServiceManager.release()
        mConfig.container.removeView(controlPanelContainer.getView())
        mConfig.container.removeView(renderLayer.getView())
    }

    /** Plays the first playable of a video once its environment admits it, and tells the listeners. */
    private inner class VideoSwitcher : ICommonPlayerVideoSwitcher<T3, T4> {
        /**
         * New subscribers get the last switched id and bundle at once; playable params go only to
         * those already subscribed.
         */
        override val switchVideoIdSubject: BehaviorSubject<Pair<Long, Bundle?>> = BehaviorSubject.create()
        override val switchPlayableParamsSubject: PublishSubject<T3> = PublishSubject.create()
        private val mListeners = ArrayList<ICommonVideoPlayEventListener<T3, T4>>()
        private var mPlayable: T3? = null
        private var mVideo: T4? = null

        override fun switchVideo(id: Long, params: Bundle?): Boolean {
            // Only playable index 0 is used; a missing video, playable or media model returns
            // false before anything is notified.
            val video = mConfig.dataSource.getVideoParams(id) ?: return false
            val playable = mConfig.dataSource.getPlayableParams(id, 0) ?: return false
            val model = playable.mediaModel ?: return false
            // The playable's environment may refuse it; then nothing changes and false is
            // returned.
            if (!mEnviromentManager.onBeforePlayableParamsChange(playable, video)) return false
            mListeners.forEach {
                // Listeners see the previous video and playable, both null on the first switch.
                it.onVideoParamsWillChange(mVideo, video, params)
                it.onPlayableParamsWillChange(mPlayable, mVideo, playable, video, params)
            }
            controlPanelContainer.switchTo(playable.environmentType, mConfig.screenType, mConfig.displayOrientation)
            // Playing starts from position 0; mPlayable, mVideo, both subjects and the start
            // callbacks change only once this returns true.
            if (!mPlayerContext.getPlayerControlHandler().playMediaModel(model, 0)) return false
            mPlayable = playable
            mVideo = video
            switchVideoIdSubject.onNext(id to params)
            switchPlayableParamsSubject.onNext(playable)
            mListeners.forEach {
                it.onVideoParamsStart(video)
                it.onPlayableParamsStart(playable, video)
            }
            mEnviromentManager.onAfterPlayableParamsChanged(playable, video)
            return true
        }

        override fun addVideoPlayEventListener(listener: ICommonVideoPlayEventListener<T3, T4>) {
            mListeners.add(listener)
        }

        override fun removeVideoPlayEventListener(listener: ICommonVideoPlayEventListener<T3, T4>) {
            mListeners.remove(listener)
        }
    }
}
