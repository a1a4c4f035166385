/*
 * Loads the native player libraries once per process. A null path loads qplayer2-core by name from
 * the app's library directories. A non-null path loads each library by absolute file path, ending
 * with the core library. One flag skips the work on every later call.
 */
package com.qiniu.qmedia.component.player

import android.annotation.SuppressLint
import android.util.Log

/**
 * 播放器 so 包加载类
 *
 */
object QPlayerSoLoader {
    /**
     * Set only after the last load returns, so if any load throws, the flag stays false and the
     * next call starts over from the first library.
     */
    private var mIsLoaded = false

    @SuppressLint("SdCardPath", "UnsafeDynamicallyLoadedCode")
    fun load(soPath: String?) {
        if (soPath == null) {
            if (!mIsLoaded) {
                System.loadLibrary("qplayer2-core")
                mIsLoaded = true
            }
            return
        }
        if (!mIsLoaded) {
            Log.d("QPlayerSoLoader", "path=$soPath")
            // Dependencies load before their users, for example libavutil before libavcodec and
            // libavformat.
            System.load("$soPath/libjpeg.so")
            System.load("$soPath/libturbojpeg.so")
            System.load("$soPath/libcrypto.1.1.so")
            System.load("$soPath/libssl.1.1.so")
            System.load("$soPath/libcurl.so")
            System.load("$soPath/libsrt.so")

            System.load("$soPath/libavutil.so")
            System.load("$soPath/libavcodec.so")
            System.load("$soPath/libavformat.so")
            System.load("$soPath/libswresample.so")

            System.load("$soPath/libsoundtouch.so")
            System.load("$soPath/libqplayer2-core.so")
            mIsLoaded = true
        }
    }
}
