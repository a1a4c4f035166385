package com.qiniu.qplayer2ext.commonplayer.service

import com.qiniu.qplayer2ext.commonplayer.ILogicProvider
import com.qiniu.qplayer2ext.commonplayer.data.CommonPlayableParams
import com.qiniu.qplayer2ext.commonplayer.data.CommonVideoParams

/** A player service, made by PlayerServiceManager through its no-argument constructor. */
interface IPlayerService<T2 : ILogicProvider, T3 : CommonPlayableParams, T4 : CommonVideoParams> {
    fun serviceConfig(): PlayerServiceManager.ServiceConfig
    fun onStart()
    fun onStop()
}
