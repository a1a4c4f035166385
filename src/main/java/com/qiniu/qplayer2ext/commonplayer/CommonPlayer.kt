/*
 * Builds a CommonPlayerCore from the config's core settings, hands its video switcher to outside
 * callers, and tears the player down in a fixed order.
 */
package com.qiniu.qplayer2ext.commonplayer

import com.qiniu.qplayer2ext.commonplayer.data.CommonPlayableParams
import com.qiniu.qplayer2ext.commonplayer.data.CommonVideoParams
import com.qiniu.qplayer2ext.commonplayer.external.ICommonPlayerOutVideoSwitcher

class CommonPlayer<T1, T2 : ILogicProvider, T3 : CommonPlayableParams, T4 : CommonVideoParams>(
    private val mPlayerConfig: CommonPlayerConfig<T1, T2, T3, T4>
) {
    companion object {
        private const val TAG = "CommonPlayer"
    }

    private val mPlayerCore = CommonPlayerCore(mPlayerConfig.playerCoreConfig)

    /**
     * Exposes the core's switcher only through the outward interface type, so callers see just
     * ICommonPlayerOutVideoSwitcher members.
     */
    val playerVideoSwitcher: ICommonPlayerOutVideoSwitcher<T3>
        get() = mPlayerCore.mCommonPlayerVideoSwitcher

    /**
     * Stops playback, then releases the control handler, and only then releases the core that
     * holds the context.
     */
    fun release() {
        mPlayerCore.mPlayerContext.getPlayerControlHandler().stop()
        mPlayerCore.mPlayerContext.getPlayerControlHandler().release()
        mPlayerCore.release()
    }
}
