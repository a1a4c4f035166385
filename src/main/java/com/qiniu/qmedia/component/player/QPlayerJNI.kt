/*
 * Wraps a native player instance, held as a Long handle, behind Kotlin control, render and
 * listener interfaces. init must succeed first: it gathers device and app details, passes them to
 * nativeInit and keeps the returned handle. Until then, and after unInit resets the handle to
 * zero, every guarded method returns false without calling native code. State changes and
 * notifications enter through two private callbacks that post messages to a main-looper handler.
 * That handler records the current state, fans it out to the inner listener and then to the
 * registered listeners, and starts the screen render thread once INIT arrives.
 */
package com.qiniu.qmedia.component.player

import android.content.Context
import android.content.pm.ApplicationInfo
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.os.PowerManager
import android.util.Log
import android.view.Surface
import com.qiniu.qmedia.component.player.QPlayerSetting.QPlayerBlind
import com.qiniu.qmedia.component.player.QPlayerSetting.QPlayerDecoder
import com.qiniu.qmedia.component.player.QPlayerSetting.QPlayerRenderRatio
import com.qiniu.qmedia.component.player.QPlayerSetting.QPlayerSeek
import com.qiniu.qmedia.component.player.QPlayerSetting.QPlayerStart

/**
 * soPath is used only by the first init block. Kotlin runs init blocks and property initializers
 * in declaration order, so the library is loaded before any field below is set.
 */
public class QPlayerJNI constructor(
    private var mLogLevel: QLogLevel,
    private val mLocalStorageDir: String,
    private val mAuthorId: String,
    soPath: String?
) : QIPlayerStateChangeListenerCollection, QIPlayerControlHandler, QIPlayerRenderHandler {
    companion object {
        public const val TAG: String = "QPlayerJNI"
        /**
         * Index into the current thread's stack trace; log reads the file name and line number of
         * the frame at this index to build its prefix.
         */
        private const val LOG_STACK_TRACE_INDEX: Int = 3
    }

    /**
     * Values used as Message.what so the handler can tell state messages from notify messages.
     */
    enum class MessageIdentify constructor(val value: Int) {
        PLAYER_STATE_CHANGE(1),
        PLAYER_NOTIFIY(2)
    }

    /**
     * This runs before every later initializer, so QPlayerSoLoader.load has already run when
     * nativeInit can first be called from init.
     */
    init {
        QPlayerSoLoader.load(soPath)
    }

    /**
     * Zero means no native instance. init sets it to the value nativeInit returns, unInit sets it
     * back to zero, and release leaves it unchanged.
     */
    private var mNativePlayerPointer: Long = 0
    /**
     * Must be assigned before the first state message is handled, because handleMessage reads it
     * without a check and reading an unassigned lateinit property throws.
     */
    internal lateinit var mInnerPlayerStateChangeListener: QIPlayerStateChangeListener
    private var mWakeLock: PowerManager.WakeLock? = null
    private var mPlayerStateChangeListeners: MutableList<QIPlayerStateChangeListener>
    private var mPlayerNotifiyListeners: MutableList<QIPlayerNotifyListener>
    /**
     * Starts as NONE and is only written inside handleMessage, so it changes on the main thread in
     * the order messages were posted.
     */
    private var mCurrentPlayerState: QPlayerState
    /**
     * Constructed with this player; it is started when the INIT state is handled and stopped by
     * release.
     */
    private val mQScreenRenderThread: QScreenRenderThread

    init {
        mNativePlayerPointer = 0
        mPlayerStateChangeListeners = ArrayList()
        mPlayerNotifiyListeners = ArrayList()
        mCurrentPlayerState = QPlayerState.NONE
        mQScreenRenderThread = QScreenRenderThread(this)
    }

    /**
     * Bound to the main looper, so listener callbacks run on the main thread whichever thread
     * posted the message.
     */
    private val mPlayerHandler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            if (msg.what == MessageIdentify.PLAYER_STATE_CHANGE.value) {
                // The cast relies on onStateChangedFromNative being the only sender of this
                // message id, and it always puts a QPlayerState in obj.
                val state: QPlayerState = msg.obj as QPlayerState
                mCurrentPlayerState = state
                // The inner listener always sees a state before any listener added through
                // addPlayerStateChangeListener.
                mInnerPlayerStateChangeListener.onStateChanged(mCurrentPlayerState)
                for (listener in mPlayerStateChangeListeners) {
                    listener.onStateChanged(mCurrentPlayerState)
                }
                // Rendering starts only after every listener has been told about INIT; other
                // states never start it.
                if (state == QPlayerState.INIT) {
                    mQScreenRenderThread.startRender()
                }
            } else if (msg.what == MessageIdentify.PLAYER_NOTIFIY.value) {
                val notify: QPlayerNotify = msg.obj as QPlayerNotify
                // The Bundle posted with the notify is handed unchanged to each notify listener,
                // in the order they were added.
                val data: Bundle = msg.data
                for (listener in mPlayerNotifiyListeners) {
                    listener.onNotify(notify, data)
                }
            }
        }
    }

    private fun getPacketName(context: Context): String {
        val info: ApplicationInfo = context.applicationInfo
        return info.packageName
    }

    /**
     * Returns false without touching the existing handle if called twice. Otherwise it returns
     * true only when nativeInit gives back a nonzero handle, so a failed init can be retried.
     */
    override fun init(context: Context): Boolean {
        if (mNativePlayerPointer != 0L) {
            return false
        }
        val device_id: String = ""
        val device_model: String = Build.MODEL
        val device_manufacturer: String = Build.MANUFACTURER
        val os_version: String = Build.VERSION.RELEASE
        val api_level: Int = Build.VERSION.SDK_INT
        val qplayer2_version: String = "1.3.1"
        // The application's package name, read through getPacketName.
        val app_id: String = getPacketName(context)
        val app_version: String = ""
        val author_id: String = mAuthorId
        // Only the level held at this moment reaches nativeInit; later changes go through
        // setLogLevel.
        val log_level: Int = mLogLevel.level
        val local_storage_dir: String = mLocalStorageDir
        mNativePlayerPointer = nativeInit(
            device_id,
            device_model,
            device_manufacturer,
            os_version,
            api_level,
            qplayer2_version,
            app_id,
            app_version,
            author_id,
            log_level,
            local_storage_dir
        )

        return (mNativePlayerPointer != 0L)
    }

    /**
     * Converts the int to a QPlayerState on the calling thread and only enqueues a message, so the
     * listeners and mCurrentPlayerState are updated later on the main thread.
     */
    private fun onStateChangedFromNative(state: Int) {
        val message: Message = mPlayerHandler.obtainMessage(MessageIdentify.PLAYER_STATE_CHANGE.value)
        // Assumes valueOf maps every int this receives to a state.
        message.obj = QPlayerState.valueOf(state)

        mPlayerHandler.sendMessage(message)
    }

    /**
     * The notify id is converted to QPlayerNotify before posting, and the Bundle travels as the
     * message's data rather than in obj.
     */
    private fun onNotifyFromNative(notifyId: Int, data: Bundle) {
        val message: Message = mPlayerHandler.obtainMessage(MessageIdentify.PLAYER_NOTIFIY.value)
        message.obj = QPlayerNotify.valueOf(notifyId)
        message.data = data
        mPlayerHandler.sendMessage(message)
    }

    /**
     * mLogLevel is updated only when a handle exists, and it is updated even if the native call
     * reports failure.
     */
    override fun setLogLevel(level: QLogLevel): Boolean {
        if (mNativePlayerPointer == 0L) return false

        mLogLevel = level
        return nativeSetLogLevel(mNativePlayerPointer, level.level)
    }

    /**
     * Prefixes the message with the calling thread id and a source file and line taken from the
     * stack, then sends it to native logging at the given level.
     */
    public fun log(level: QLogLevel, log: String): Boolean {
        if (mNativePlayerPointer == 0L) return false

        //增加执行线程和调用行信息
        var pre_log: String = ""
        // The frame at LOG_STACK_TRACE_INDEX supplies the file name and line number used in the
        // prefix.
        val stackTraceElement: StackTraceElement? = Thread.currentThread().stackTrace[LOG_STACK_TRACE_INDEX]
        if (stackTraceElement != null) {
            var log_base_info: String? = "T" + Thread.currentThread().id + " " +
                    stackTraceElement.fileName + " L" +
                    stackTraceElement.lineNumber + " "

            if (log_base_info != null) pre_log = log_base_info;
        }

        // Returns whatever nativeLog reports; the level is sent as its int value.
        return nativeLog(mNativePlayerPointer, level.level, pre_log + log)
    }

    /**
     * startPos is passed through unchanged as the native start position.
     */
    override fun playMediaModel(mediaModel: QMediaModel, startPos: Long): Boolean {
        if (mNativePlayerPointer == 0L) return false

        return nativePlay(mNativePlayerPointer, mediaModel, startPos)
    }

    override fun playMediaItem(mediaItem: QMediaItemContext): Boolean {
        if (mNativePlayerPointer == 0L) return false

        // Only the media item's own native handle crosses into native code, not the Kotlin object,
        // so that item's native handle must be valid when this is called.
        return nativePlayMediaItem(mNativePlayerPointer, mediaItem.mQPlayMediaJNI.mNativePlayMediaPointer)
    }

    override fun switchQuality(
        userType: String,
        urlType: QURLType,
        quality: Int,
        immediately: Boolean
    ): Boolean {
        if (mNativePlayerPointer == 0L) return false

        // urlType is sent as its int value, and immediately fills the slot the native declaration
        // names backUp.
        return nativeSwitchQuality(mNativePlayerPointer, userType, urlType.value, quality, immediately)
    }

    override fun seek(position: Long): Boolean {
        if (mNativePlayerPointer == 0L) return false

        return nativeSeek(mNativePlayerPointer, position)
    }

    override fun forceAuthenticationFromNetwork(): Boolean {
        if (mNativePlayerPointer == 0L) return false

        return nativeForceAuthenticationFromNetwork(mNativePlayerPointer)
    }

    override fun stop(): Boolean {
        if (mNativePlayerPointer == 0L) return false

        return nativeStop(mNativePlayerPointer)
    }

    override fun setMute(is_mute: Boolean): Boolean {
        if (mNativePlayerPointer == 0L) return false

        return nativeSetMute(mNativePlayerPointer, is_mute)
    }

    override fun setBlindType(type: QPlayerBlind): Boolean {
        if (mNativePlayerPointer == 0L) return false

        // The enum arguments to this and the following setters are sent to native code as their
        // int value fields.
        return nativeSetBlindType(mNativePlayerPointer, type.value)
    }

    override fun setSpeed(speed: Float): Boolean {
        if (mNativePlayerPointer == 0L) return false

        return nativeSetSpeed(mNativePlayerPointer, speed)
    }

    override fun setDecodeType(type: QPlayerDecoder): Boolean {
        if (mNativePlayerPointer == 0L) return false

        return nativeSetDecoderType(mNativePlayerPointer, type.value)
    }

    override fun setSubtitle(subtitleName: String): Boolean {
        if (mNativePlayerPointer == 0L) return false

        return nativeSetSubtitle(mNativePlayerPointer, subtitleName)
    }

    override fun setSubtitleEnable(enable: Boolean): Boolean {
        if (mNativePlayerPointer == 0L) return false

        return nativeSetSubtitleEnable(mNativePlayerPointer, enable)
    }

    override fun setRenderRatio(ratio: QPlayerRenderRatio): Boolean {
        if (mNativePlayerPointer == 0L) return false

        return nativeSetRenderRatio(mNativePlayerPointer, ratio.value)
    }

    override fun setStartAction(action: QPlayerStart): Boolean {
        if (mNativePlayerPointer == 0L) return false

        return nativeSetStartAction(mNativePlayerPointer, action.value)
    }

    override fun setSeekMode(mode: QPlayerSeek): Boolean {
        if (mNativePlayerPointer == 0L) return false

        return nativeSetSeekMode(mNativePlayerPointer, mode.value)
    }

    override fun pauseRender(): Boolean {
        if (mNativePlayerPointer == 0L) return false

        return nativePauseRender(mNativePlayerPointer)
    }

    override fun resumeRender(): Boolean {
        if (mNativePlayerPointer == 0L) return false

        return nativeResumeRender(mNativePlayerPointer)
    }

    override fun shootVideo(): Boolean {
        if (mNativePlayerPointer == 0L) return false

        // Always passes true for the native flag; callers of shootVideo cannot change it.
        return nativeShootVideo(mNativePlayerPointer, true)
    }

    override fun setSEIEnable(enable: Boolean): Boolean {
        if (mNativePlayerPointer == 0L) return false

        return nativeSetSEIEnable(mNativePlayerPointer, enable)
    }

    /**
     * Width and height are sent as given and are not checked here.
     */
    override fun synchSurfaceSize(width: Int, height: Int): Boolean {
        if (mNativePlayerPointer == 0L) return false

        return nativeSynchSurfaceSize(mNativePlayerPointer, width, height)
    }

    override fun setSurface(surface: Surface?): Boolean {
        if (mNativePlayerPointer == 0L) return false

        // A null surface is forwarded as null, and the native side receives it as an untyped
        // object.
        return nativeSetSurfaceHolder(mNativePlayerPointer, surface)
    }

    override fun setPanoramaViewRotate(rotateX: Float, rotateY: Float): Boolean {
        if (mNativePlayerPointer == 0L) return false

        return nativeSetPanoramaViewRotate(mNativePlayerPointer, rotateX, rotateY)
    }

    override fun setPanoramaViewScale(scale: Float): Boolean {
        if (mNativePlayerPointer == 0L) return false

        return nativeSetPanoramaViewScale(mNativePlayerPointer, scale)
    }

    /**
     * The lists are plain ArrayLists, so adding a listener twice makes it receive each state
     * twice, and remove drops only one occurrence. Changing a list from inside a callback while
     * handleMessage is iterating it would throw ConcurrentModificationException.
     */
    override fun addPlayerStateChangeListener(listener: QIPlayerStateChangeListener) {
        mPlayerStateChangeListeners.add(listener)
    }

    override fun removePlayerStateChangeListener(listener: QIPlayerStateChangeListener) {
        mPlayerStateChangeListeners.remove(listener)
    }

    /**
     * The notify listener methods are internal, so only code in this module can subscribe to
     * notifications.
     */
    internal fun addPlayerNotifyListener(listener: QIPlayerNotifyListener) {
        mPlayerNotifiyListeners.add(listener)
    }

    internal fun removePlayerNotifyListener(listener: QIPlayerNotifyListener) {
        mPlayerNotifiyListeners.remove(listener)
    }

    /**
     * Clears only the notify listeners; state listeners and the inner listener stay.
     */
    internal fun removeAllPlayerNotifyListener() {
        mPlayerNotifiyListeners.clear()
    }

    /**
     * The inner state listener is not in this list, so it keeps receiving states after this call.
     */
    override fun removeAllPlayerStateChangeListener() {
        mPlayerStateChangeListeners.clear()
    }

    /**
     * Calls nativeRelease first, then stops the render thread even if nativeRelease returns false.
     * The handle stays nonzero, so guarded calls still reach native code until unInit.
     */
    override fun release(): Boolean {
        if (mNativePlayerPointer == 0L) return false

        val ret: Boolean = nativeRelease(mNativePlayerPointer)
        mQScreenRenderThread.stopRender()

        return ret
    }

    /**
     * Always returns true once a handle exists, whatever nativeUninit reports. Zeroing the handle
     * makes every guarded method, and a second unInit, return false, and it lets init run again.
     */
    fun unInit(): Boolean {
        if (mNativePlayerPointer == 0L) return false

        nativeUninit(mNativePlayerPointer)
        mNativePlayerPointer = 0
        Log.i(TAG, "android platform unInit")
        return true
    }

    /**
     * The video and audio data callback switches are internal and, like the other controls, need a
     * live handle.
     */
    internal fun setVideoDataCallbackEnable(enable: Boolean): Boolean {
        if (mNativePlayerPointer == 0L) return false

        return nativeSetVideoDataCallbackEnable(mNativePlayerPointer, enable)
    }

    internal fun setAudioDataCallbackEnable(enable: Boolean): Boolean {
        if (mNativePlayerPointer == 0L) return false

        return nativeSetAudioDataCallbackEnable(mNativePlayerPointer, enable)
    }

    /**
     * Draws one frame; frameTimeNanos is passed through unchanged and the result comes from native
     * code.
     */
    public fun renderOneFrame(frameTimeNanos: Long): Boolean {
        if (mNativePlayerPointer == 0L) return false

        return nativeRenderOneFrame(mNativePlayerPointer, frameTimeNanos);
    }

    /**
     * The returned Long is the handle that every other native call takes, and init treats zero as
     * failure.
     */
    private external fun nativeInit(
        deviceId: String,
        deviceModel: String,
        deviceManufacturer: String,
        osVersion: String,
        apiLevel: Int,
        qplayer2Version: String,
        appId: String,
        appVersion: String,
        authorId: String,
        logLevel: Int,
        localStorageDir: String
    ): Long

    private external fun nativeSetLogLevel(mNativePlayerPointer: Long, logLevel: Int): Boolean

    private external fun nativeSwitchQuality(
        mNativePlayerPointer: Long,
        userType: String,
        urlType: Int,
        quality: Int,
        backUp: Boolean
    ): Boolean

    private external fun nativeForceAuthenticationFromNetwork(mNativePlayerPointer: Long): Boolean

    private external fun nativePlay(
        mNativePlayerPointer: Long,
        mediaModel: QMediaModel,
        position: Long
    ): Boolean

    private external fun nativePlayMediaItem(
        mNativePlayerPointer: Long,
        mMediaItemNativePointer: Long
    ): Boolean

    private external fun nativeSeek(mNativePlayerPointer: Long, seekPos: Long): Boolean

    private external fun nativePause(mNativePlayerPointer: Long): Boolean

    private external fun nativeResume(mNativePlayerPointer: Long): Boolean

    /**
     * Called only from release, which leaves the handle in place.
     */
    private external fun nativeRelease(mNativePlayerPointer: Long): Boolean

    private external fun nativeStop(mNativePlayerPointer: Long): Boolean

    /**
     * Called only from unInit, which then zeroes the handle and ignores this result.
     */
    private external fun nativeUninit(mNativePlayerPointer: Long): Boolean

    private external fun nativeSetMute(mNativePlayerPointer: Long, muteEnable: Boolean): Boolean

    private external fun nativeSetVolume(mNativePlayerPointer: Long, volume: Int): Boolean

    private external fun nativeSetBlindType(mNativePlayerPointer: Long, blindMode: Int): Boolean

    private external fun nativeSetSpeed(mNativePlayerPointer: Long, speed: Float): Boolean

    private external fun nativeSetDecoderType(mNativePlayerPointer: Long, decodeType: Int): Boolean

    private external fun nativeSetSubtitle(
        mNativePlayerPointer: Long,
        streamName: String
    ): Boolean

    private external fun nativeSetSubtitleEnable(
        mNativePlayerPointer: Long,
        enable: Boolean
    ): Boolean

    private external fun nativeSetRenderRatio(mNativePlayerPointer: Long, renderRatio: Int): Boolean

    private external fun nativeSetStartAction(mNativePlayerPointer: Long, startAction: Int): Boolean

    private external fun nativeSetSeekMode(mNativePlayerPointer: Long, seekMode: Int): Boolean

    private external fun nativeSetVideoDataCallbackType(
        mNativePlayerPointer: Long,
        type: Int
    ): Boolean

    private external fun nativeSetVideoDataCallbackEnable(
        mNativePlayerPointer: Long,
        enable: Boolean
    ): Boolean

    private external fun nativeSetAudioDataCallbackEnable(
        mNativePlayerPointer: Long,
        enable: Boolean
    ): Boolean

    private external fun nativeShootVideo(mNativePlayerPointer: Long, localPlayOrman: Boolean): Boolean

    private external fun nativeSetSEIEnable(mNativePlayerPointer: Long, seiEnable: Boolean): Boolean

    private external fun nativePauseRender(mNativePlayerPointer: Long): Boolean

    private external fun nativeResumeRender(mNativePlayerPointer: Long): Boolean

    private external fun nativeSynchSurfaceSize(
        mNativePlayerPointer: Long,
        width: Int,
        height: Int
    ): Boolean

    /**
     * Declared with an Any? parameter; setSurface is the only caller and passes a Surface or null.
     */
    private external fun nativeSetSurfaceHolder(mNativePlayerPointer: Long, holder: Any?): Boolean


    private external fun nativeSetPanoramaViewRotate(
        mNativePlayerPointer: Long,
        rotateX: Float,
        rotateY: Float
    ): Boolean

    private external fun nativeSetPanoramaViewScale(mNativePlayerPointer: Long, scale: Float): Boolean

    /**
     * Its only caller is renderOneFrame, which requires a nonzero handle before calling it.
     */
    private external fun nativeRenderOneFrame(mNativePlayerPointer: Long, renderTimeNano: Long): Boolean

    /**
     * Receives the full message, with the prefix already built by log.
     */
    private external fun nativeLog(mNativePlayerPointer: Long, logLevel: Int, msg: String): Boolean
}
