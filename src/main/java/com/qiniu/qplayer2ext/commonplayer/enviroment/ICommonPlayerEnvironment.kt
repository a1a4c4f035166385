package com.qiniu.qplayer2ext.commonplayer.enviroment

import com.qiniu.qplayer2ext.commonplayer.CommonPlayerCore
import com.qiniu.qplayer2ext.commonplayer.ILogicProvider
import com.qiniu.qplayer2ext.commonplayer.data.CommonPlayableParams
import com.qiniu.qplayer2ext.commonplayer.data.CommonVideoParams
import com.qiniu.qplayer2ext.commonplayer.service.IPlayerServiceOwner

/** A play type (its name is the playable params' environmentType): admits params, owns services while current. */
interface ICommonPlayerEnvironment<T2 : ILogicProvider, T3 : CommonPlayableParams, T4 : CommonVideoParams> {
    val name: String
    val serviceTypes: List<IPlayerServiceOwner<T2, T3, T4>>?
    fun authentication(playableParams: T3, videoParams: T4?): Boolean
    fun bindPlayerCore(playerCore: CommonPlayerCore<T2, T3, T4>)
    fun start()
    fun stop()
}
