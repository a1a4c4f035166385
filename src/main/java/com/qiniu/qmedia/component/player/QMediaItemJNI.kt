/*
 * Wraps a native media item behind a numeric handle and exposes its controls and event listeners
 * to Kotlin code. The init block loads the shared library through QPlayerSoLoader and then creates
 * the native object. Start, pause, resume, stop, used, log and setLogLevel forward to that object
 * and return false while the handle is zero. State changes and notifications come in through the
 * two private callbacks, are queued on a main-looper Handler and are dispatched there to the
 * registered listeners. unInit releases the native object and zeroes the handle, after which every
 * control call returns false.
 */
package com.qiniu.qmedia.component.player

import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message

/**
 * native mediaitem
 */
internal class QMediaItemJNI(private val mModel: QMediaModel
                             , private val mStartPos: Long
                             , logLevel: QLogLevel
                             , localStorageDir: String
                             , soPath: String?):
    QIMediaItemStateChangeListenerCollection, QIMediaItemControlHandler, QIMediaItemUsedHandler, QIMediaItemLogHandler {

    companion object {
        /**
         * Index into Thread.currentThread().stackTrace used by log to pick the frame whose file
         * name and line number prefix each message.
         */
        private const val LOG_STACK_TRACE_INDEX = 3
    }

    /**
     * Last state delivered by the handler; it starts at NONE and is written only on the main
     * thread inside handleMessage.
     */
    private var mCurrentState = QMediaItemState.NONE

    /**
     * Duplicates are allowed: adding the same listener twice makes it receive each event twice,
     * and remove drops only the first occurrence.
     */
    private var mMediaItemStateChangeListeners = mutableListOf<QIMediaItemStateChangeListener>()

    private var mMediaItemNotifiyListeners = mutableListOf<QIMediaItemNotifyListener>()

    private var mLogLevel = logLevel

    /**
     * Handle to the native object; zero means none exists, either because unInit ran or because
     * nativeInit returned zero, and every control method then returns false.
     */
    internal var mNativePlayMediaPointer: Long = 0

    enum class MessageIdentify(val value: Int) {
        PLAY_MEDIA_STATE_CHANGE(1),
        PLAY_MEDIA_NOTIFIY(2)
    }

    /**
     * Bound to the main looper, so listeners always run on the main thread, after the callback has
     * queued the message rather than during it.
     */
    private val mPlayerHandler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            if (msg.what == MessageIdentify.PLAY_MEDIA_STATE_CHANGE.value) {
                val state = msg.obj as QMediaItemState
                mCurrentState = state
                for (listener in mMediaItemStateChangeListeners) {
                    listener.onStateChanged(mCurrentState)
                }
            } else if (msg.what == MessageIdentify.PLAY_MEDIA_NOTIFIY.value) {
                val notifyType = msg.obj as QMediaItemNotify
                val data = msg.data
                for (listener in mMediaItemNotifiyListeners) {
                    listener.onNotify(notifyType, data)
                }
            }
        }
    }

    /**
     * The library must be loaded before nativeInit, because the external functions are resolved
     * from it.
     */
    init {
        QPlayerSoLoader.load(soPath)

        val deviceModel = Build.MODEL
        val deviceManufacturer = Build.MANUFACTURER
        val osVersion = Build.VERSION.RELEASE
        val osApiLevel = Build.VERSION.SDK_INT
        val appId = ""
        val appVersion = ""
        val authorId = ""
        val deviceId = ""

        mNativePlayMediaPointer = nativeInit(deviceId
            , deviceModel
            , deviceManufacturer
            , osVersion
            , osApiLevel
            , appId
            , appVersion
            , authorId
            , logLevel.level
            , localStorageDir
        );
    }

    private fun onNotifyFromNative(notifyInt: Int, args: Bundle) {
        // Converts the raw int to QMediaItemNotify on the calling thread and attaches args as the
        // message data, to be dispatched later by mPlayerHandler.
        val message = mPlayerHandler.obtainMessage(MessageIdentify.PLAY_MEDIA_NOTIFIY.value).apply{
            obj = QMediaItemNotify.valueOf(notifyInt)
            data = args
        }
        mPlayerHandler.sendMessage(message)
    }

    private fun onStateChangedFromNative(toStateInt: Int) {
        // Only the converted state travels in obj; mCurrentState is not touched until the handler
        // runs.
        val message = mPlayerHandler.obtainMessage(MessageIdentify.PLAY_MEDIA_STATE_CHANGE.value).apply{
            obj = QMediaItemState.valueOf(toStateInt)
        }
        mPlayerHandler.sendMessage(message)
    }

    override fun addMediaItemStateChangeListener(listener: QIMediaItemStateChangeListener) {
        mMediaItemStateChangeListeners.add(listener)
    }

    internal fun addPlayerNotifyListener(listener: QIMediaItemNotifyListener) {
        mMediaItemNotifiyListeners.add(listener)
    }
    override fun log(level: QLogLevel, log: String): Boolean {
        if (mNativePlayMediaPointer == 0L) {
            return false
        }

        // Takes the frame at LOG_STACK_TRACE_INDEX to tag the message with its source position.
        val ste = Thread.currentThread().stackTrace[LOG_STACK_TRACE_INDEX]
        val str = ((if (ste != null) "T" + Thread.currentThread().id + " " + ste.fileName + " L" + ste.lineNumber + " " else "")) + log
        return nativeLog(mNativePlayMediaPointer, level.level, str);
    }

    override fun pause(): Boolean {
        if (mNativePlayMediaPointer == 0L) {
            return false
        }

        return nativePause(mNativePlayMediaPointer);
    }

    override fun removeAllPlayMediaStateChangeListener() {
        mMediaItemStateChangeListeners.clear()
    }

    internal fun removeAllPlayerNotifyListener() {
        mMediaItemNotifiyListeners.clear()
    }

    override fun removePlayMediaStateChangeListener(listener: QIMediaItemStateChangeListener) {
        mMediaItemStateChangeListeners.remove(listener)
    }

    internal fun removePlayerNotifyListener(listener: QIMediaItemNotifyListener) {
        mMediaItemNotifiyListeners.remove(listener)
    }

    override fun resume(): Boolean {
        if (mNativePlayMediaPointer == 0L) {
            return false
        }

        return nativeResume(mNativePlayMediaPointer);
    }

    override fun setLogLevel(level: QLogLevel): Boolean {
        if (mNativePlayMediaPointer == 0L) {
            return false
        }

        // mLogLevel changes only when a handle exists, and it is set before the native result is
        // known, so it keeps the new level even if nativeSetLogLevel returns false.
        mLogLevel = level
        return nativeSetLogLevel(mNativePlayMediaPointer, level.level);
    }

    override fun start(): Boolean {
        if (mNativePlayMediaPointer == 0L) {
            return false
        }

        // Passes the model and start position given at construction, so every call to start uses
        // the same values.
        return nativeStart(mNativePlayMediaPointer, mModel, mStartPos)
    }

    override fun stop(): Boolean {
        if (mNativePlayMediaPointer == 0L) {
            return false
        }

        return nativeStop(mNativePlayMediaPointer);
    }

    fun unInit(): Boolean {
        if (mNativePlayMediaPointer == 0L) {
            return false
        }

        nativeUnInit(mNativePlayMediaPointer)
        // Zeroing the handle makes a second unInit return false instead of passing the released
        // handle to the native side again.
        mNativePlayMediaPointer = 0L
        return true
    }

    override fun used(): Boolean {
        if (mNativePlayMediaPointer == 0L) {
            return false
        }

        return nativeUsed(mNativePlayMediaPointer)
    }

    private external fun nativeInit(deviceId: String
                       , deviceModel: String
                       , deviceManufacturer: String
                       , osVersion: String
                       , osApiLevel: Int
                       , appId: String
                       , appVersion: String
                       , authorId: String
                       , logLevel: Int
                       , localStorageDir: String): Long

    private external fun nativeLog(pointer: Long, logLevel: Int, log: String): Boolean

    private external fun nativePause(pointer: Long): Boolean

    private external fun nativeResume(pointer: Long): Boolean

    private external fun nativeSetLogLevel(pointer: Long, logLevel: Int): Boolean

    private external fun nativeStart(pointer: Long, mediaModel: QMediaModel, startPos: Long): Boolean

    private external fun nativeStop(pointer: Long): Boolean

    private external fun nativeUnInit(pointer: Long): Boolean

    private external fun nativeUsed(pointer: Long): Boolean
}
