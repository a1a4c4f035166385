package com.qiniu.qplayer2ext.commonplayer

import com.qiniu.qplayer2ext.commonplayer.data.CommonPlayableParams
import com.qiniu.qplayer2ext.commonplayer.data.CommonVideoParams

/** Hands the player core to what the player makes by reflection (services, control widgets). */
fun interface ICommonPlayerCoreBinderProxy<T2 : ILogicProvider, T3 : CommonPlayableParams, T4 : CommonVideoParams> {
    fun bindCommonPlayerCore(target: Any)
}
