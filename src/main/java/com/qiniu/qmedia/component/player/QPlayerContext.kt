/*
 * Creates one native player bridge from the log level, storage directory, author id and optional
 * library path, and shares it between the control and render handlers returned by the two getters.
 */
package com.qiniu.qmedia.component.player

class QPlayerContext(logLevel: QLogLevel, localStorageDir: String, authorId: String = "", soPath: String? = null) {

    private val mQPlayerJNI = QPlayerJNI(logLevel, localStorageDir, authorId, soPath)

    private val mPlayerControlHandler = QPlayerControlHandler(mQPlayerJNI)
    private val mQPlayerRenderHandler = QPlayerRenderHandler(mQPlayerJNI)

    fun getPlayerControlHandler(): QPlayerControlHandler {
        return mPlayerControlHandler
    }

    fun getPlayerRenderHandler(): QPlayerRenderHandler {
        return mQPlayerRenderHandler
    }
}
