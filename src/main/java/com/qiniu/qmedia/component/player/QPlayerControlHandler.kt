package com.qiniu.qmedia.component.player

/**
 * The player's control surface: forwards to the JNI player and keeps the last state it reported.
 */
class QPlayerControlHandler internal constructor(private val mQPlayerJNI: QPlayerJNI) :
    QIPlayerControlHandler by mQPlayerJNI, QIPlayerStateChangeListenerCollection by mQPlayerJNI {

    var currentPlayerState: QPlayerState = QPlayerState.NONE
        private set

    init {
        mQPlayerJNI.mInnerPlayerStateChangeListener = object : QIPlayerStateChangeListener {
            override fun onStateChanged(state: QPlayerState) {
                currentPlayerState = state
            }
        }
    }

    override fun release(): Boolean {
        val ret = mQPlayerJNI.release()
        mQPlayerJNI.unInit()
        return ret
    }
}
