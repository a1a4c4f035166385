/*
 * Extends the outward switcher with listener registration for playback events, typed by playable
 * params T3 and video params T4.
 */
package com.qiniu.qplayer2ext.commonplayer.controller

import android.os.Bundle
import com.qiniu.qplayer2ext.commonplayer.data.CommonPlayableParams
import com.qiniu.qplayer2ext.commonplayer.data.CommonVideoParams
import com.qiniu.qplayer2ext.commonplayer.external.ICommonPlayerOutVideoSwitcher

interface ICommonPlayerVideoSwitcher<T3 : CommonPlayableParams, T4 : CommonVideoParams> :
    ICommonPlayerOutVideoSwitcher<T3> {
    /**
     * Every callback has an empty default body, so a listener overrides only the events it needs.
     */
    interface ICommonVideoPlayEventListener<T3 : CommonPlayableParams, T4 : CommonVideoParams> {
        fun onAllVideoParamsCompleted() {}
        fun onPlayableParamsStart(playableParams: T3, videoParams: T4) {}
        fun onPlayableParamsCompleted(playableParams: T3, videoParams: T4) {}
        fun onVideoParamsStart(videoParams: T4) {}
        fun onVideoParamsCompleted(videoParams: T4) {}
        /**
         * The old params may be null and the switch bundle is optional, so overrides must handle
         * null for both.
         */
        fun onVideoParamsWillChange(
            oldVideoParams: T4?, newVideoParams: T4, switchVideoParams: Bundle?
        ) {
        }

        fun onVideoParamsSetChanged() {}
        /**
         * Both old values and the bundle are nullable here, while the new playable and video
         * params are always passed.
         */
        fun onPlayableParamsWillChange(
            oldPlayableParams: T3?, oldVideoParams: T4?, newPlayableParams: T3, newVideoParams: T4, switchVideoParams: Bundle?
        ) {
        }
    }

    fun addVideoPlayEventListener(listener: ICommonVideoPlayEventListener<T3, T4>)
    fun removeVideoPlayEventListener(listener: ICommonVideoPlayEventListener<T3, T4>)
}
