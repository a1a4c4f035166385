package com.qiniu.qplayer2ext.commonplayer.layer.control

import com.qiniu.qplayer2ext.commonplayer.CommonPlayerCore
import com.qiniu.qplayer2ext.commonplayer.ILogicProvider
import com.qiniu.qplayer2ext.commonplayer.data.CommonPlayableParams
import com.qiniu.qplayer2ext.commonplayer.data.CommonVideoParams

/** The layouts of one panel type, one element per screen types and orientation. */
class ControlPanelConfig(val elements: List<ControlPanelConfigElement>)

/** A view of a control panel layout that acts on the player: bound to the core once, then (in)activated with its panel. */
interface IControlWidget<T2 : ILogicProvider, T3 : CommonPlayableParams, T4 : CommonVideoParams> {
    fun bindPlayerCore(playerCore: CommonPlayerCore<T2, T3, T4>)
    fun onWidgetActive()
    fun onWidgetInactive()
}

/** The control layer of the player. */
interface IPlayerControlPanelContainer
