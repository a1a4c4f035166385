/*
 * Kotlin interfaces that split the player API into control, render, state and notify listeners,
 * and per-media-item control, usage and logging. Nearly every command returns a Boolean.
 * QPlayerControlHandler implements both QIPlayerControlHandler and
 * QIPlayerStateChangeListenerCollection by delegating to its JNI player object, then overrides
 * release. Listeners receive enum values from QPlayerTypes, such as QPlayerState and
 * QMediaItemState, and for notifications an optional Bundle.
 */
package com.qiniu.qmedia.component.player

import android.content.Context
import android.os.Bundle
import android.view.Surface

interface QIPlayerNotifyListener { fun onNotify(id: QPlayerNotify, bundle: Bundle?) }

interface QIPlayerStateChangeListener { fun onStateChanged(state: QPlayerState) }

/**
 * QPlayerControlHandler fulfils this by delegation. Separately, it installs one inner listener on
 * the JNI object that records the last state reported.
 */
interface QIPlayerStateChangeListenerCollection {
    fun addPlayerStateChangeListener(listener: QIPlayerStateChangeListener)
    fun removePlayerStateChangeListener(listener: QIPlayerStateChangeListener)
    fun removeAllPlayerStateChangeListener()
}

interface QIPlayerControlHandler {
    fun init(context: Context): Boolean
    fun setLogLevel(level: QLogLevel): Boolean
    fun playMediaModel(mediaModel: QMediaModel, startPos: Long): Boolean
    fun playMediaItem(mediaItem: QMediaItemContext): Boolean
    fun switchQuality(userType: String, urlType: QURLType, quality: Int, immediately: Boolean): Boolean
    fun seek(position: Long): Boolean
    fun forceAuthenticationFromNetwork(): Boolean
    fun stop(): Boolean
    fun setMute(is_mute: Boolean): Boolean
    fun setSpeed(speed: Float): Boolean
    fun setDecodeType(type: QPlayerSetting.QPlayerDecoder): Boolean
    fun setSubtitle(subtitleName: String): Boolean
    fun setSubtitleEnable(enable: Boolean): Boolean
    fun setStartAction(action: QPlayerSetting.QPlayerStart): Boolean
    fun setSeekMode(mode: QPlayerSetting.QPlayerSeek): Boolean
    fun pauseRender(): Boolean
    fun resumeRender(): Boolean
    fun shootVideo(): Boolean
    fun setSEIEnable(enable: Boolean): Boolean
    /**
     * On QPlayerControlHandler, this calls the JNI release, then unInit, and returns release's
     * result, so unInit runs even when release returns false.
     */
    fun release(): Boolean
}

interface QIPlayerRenderHandler {
    fun setBlindType(type: QPlayerSetting.QPlayerBlind): Boolean
    fun setPanoramaViewRotate(rotateX: Float, rotateY: Float): Boolean
    fun setPanoramaViewScale(scale: Float): Boolean
    fun setRenderRatio(ratio: QPlayerSetting.QPlayerRenderRatio): Boolean
    /**
     * The parameter is nullable so that a caller can detach the current surface by passing null.
     */
    fun setSurface(surface: Surface?): Boolean
    fun synchSurfaceSize(width: Int, height: Int): Boolean
}

interface QIPlayerRenderListener { fun onFirstFrameRendered(elapsedTime: Long) }

interface QIMediaItemStateChangeListener { fun onStateChanged(state: QMediaItemState) }

interface QIMediaItemNotifyListener { fun onNotify(type: QMediaItemNotify, bundle: Bundle?) }

/**
 * Adding a listener uses the MediaItem wording, while both removal methods use PlayMedia.
 * Implementers must match these exact names.
 */
interface QIMediaItemStateChangeListenerCollection {
    fun addMediaItemStateChangeListener(listener: QIMediaItemStateChangeListener)
    fun removePlayMediaStateChangeListener(listener: QIMediaItemStateChangeListener)
    fun removeAllPlayMediaStateChangeListener()
}

interface QIMediaItemControlHandler {
    fun start(): Boolean
    fun pause(): Boolean
    fun resume(): Boolean
    fun stop(): Boolean
}

interface QIMediaItemUsedHandler { fun used(): Boolean }

interface QIMediaItemLogHandler {
    fun log(level: QLogLevel, log: String): Boolean
    fun setLogLevel(level: QLogLevel): Boolean
}
