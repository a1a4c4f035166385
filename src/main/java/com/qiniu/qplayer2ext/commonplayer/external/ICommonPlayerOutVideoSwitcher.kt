package com.qiniu.qplayer2ext.commonplayer.external

import android.os.Bundle
import com.qiniu.qplayer2ext.commonplayer.data.CommonPlayableParams
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * Common Video Switch
 *
 * 通用视频切换
 */
interface ICommonPlayerOutVideoSwitcher<T3: CommonPlayableParams> {

    /**
     * user wants to switch
     */
    val switchVideoIdSubject: BehaviorSubject<Pair<Long, Bundle?>>

    /**
     * user wants to switch
     */
    val switchPlayableParamsSubject: PublishSubject<T3>

    /**
     * switch to
     */
    fun switchVideo(id: Long, params: Bundle? = null):Boolean

    /**
     * current video id
     */
    fun getCurrentVideoId(): Long {
        // Before anything is emitted the subject holds no value, so this returns 0; afterwards it
        // is the id from the latest emitted pair.
        return switchVideoIdSubject.value?.first ?:0
    }

}
