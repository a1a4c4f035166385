/*
 * Bundles one media item's native binding with the control handler that wraps it, both built once
 * at construction from the model, start position, log level, storage directory and optional
 * library path.
 */
package com.qiniu.qmedia.component.player

class QMediaItemContext(
    model: QMediaModel,
    logLevel: QLogLevel,
    localStorageDir: String,
    startPos:Long = 0,
    soPath:String? = null,
) {

    internal val mQPlayMediaJNI:QMediaItemJNI
    val playMediaControlHandler:QMediaItemControlHandler

    /**
     * The binding has to exist before the handler is built, because the handler takes it as its
     * only dependency.
     */
    init {
        //初始化
        mQPlayMediaJNI = QMediaItemJNI(model, startPos, logLevel, localStorageDir, soPath)
        //初始化控制
        playMediaControlHandler = QMediaItemControlHandler(mQPlayMediaJNI)
    }
}
