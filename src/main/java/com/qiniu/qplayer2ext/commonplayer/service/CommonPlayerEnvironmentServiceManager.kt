/*
 * Tracks the service owners of the current environment by name and gives out their services by
 * owner name.
 */
package com.qiniu.qplayer2ext.commonplayer.service

import com.qiniu.qplayer2ext.commonplayer.ILogicProvider
import com.qiniu.qplayer2ext.commonplayer.data.CommonPlayableParams
import com.qiniu.qplayer2ext.commonplayer.data.CommonVideoParams

/** Starts the service owners of the current environment and stops those the new one no longer has. */
class CommonPlayerEnvironmentServiceManager<T2 : ILogicProvider, T3 : CommonPlayableParams, T4 : CommonVideoParams>(
    private val mServiceManager: IPlayerServiceManager<T2, T3, T4>
) : ICommonPlayerEnvironmentServiceManager<T2, T3, T4> {
    private val mOwners = HashMap<String, IPlayerServiceOwner<T2, T3, T4>>()

    fun onEnviromentChanged(old: List<IPlayerServiceOwner<T2, T3, T4>>?, new: List<IPlayerServiceOwner<T2, T3, T4>>?) {
        old?.filter { new?.contains(it) != true }?.forEach {
            it.stop(mServiceManager)
            mOwners.remove(it.name)
        }
        // put returns null only for a name not yet held, so owners kept across the switch are not
        // restarted; old [a, b] to new [b, c] stops a, keeps b and starts c.
        new?.forEach { if (mOwners.put(it.name, it) == null) it.start(mServiceManager) }
    }

    override fun <T> getPlayerService(ownerName: String): T? = mOwners[ownerName]?.service<T>()
}
