/*
 * Keeps track of the active player environment and switches it when new playable params name a
 * different environment type. onBeforePlayableParamsChange looks up the environment for the
 * params' type. It rejects the params if the environment is missing or fails authentication. On a
 * type change it stops the previous environment, passes the old and new service types to the
 * service manager, binds the core if needed and starts the new environment.
 */
package com.qiniu.qplayer2ext.commonplayer.enviroment

import com.qiniu.qplayer2ext.commonplayer.CommonPlayerCore
import com.qiniu.qplayer2ext.commonplayer.ILogicProvider
import com.qiniu.qplayer2ext.commonplayer.data.CommonPlayableParams
import com.qiniu.qplayer2ext.commonplayer.data.CommonVideoParams
import com.qiniu.qplayer2ext.commonplayer.service.CommonPlayerEnvironmentServiceManager

import java.util.HashMap
import java.util.HashSet

internal class CommonPlayerEnviromentManager<T2 : ILogicProvider, T3 : CommonPlayableParams, T4 : CommonVideoParams>(
    private val mEnviroments: HashMap<String, ICommonPlayerEnvironment<T2, T3, T4>>,
    private val mCommonPlayerEnvironmentServiceManager: CommonPlayerEnvironmentServiceManager<T2, T3, T4>,//角标服务管理器
    private val mCommonPlayerCore: CommonPlayerCore<T2, T3, T4>
) {

    private var currentEnviroment: ICommonPlayerEnvironment<T2, T3, T4>? = null
    private var lastEnviroment: ICommonPlayerEnvironment<T2, T3, T4>? = null
    private var currentEnviromentPlayType = ""
    /**
     * Names of environments already bound to the core, so each name is bound at most once.
     */
    private var bindedCoreEnviroments = HashSet<String>()

    private fun getEnvironment(environment: String): ICommonPlayerEnvironment<T2, T3, T4>? {
        return if (mEnviroments.containsKey(environment)) mEnviroments[environment] else null
    }

    /**
     * 切换 PlayableParams 前 处理角标逻辑
     */
    internal fun onBeforePlayableParamsChange(playableParams: T3, videoParams: T4?): Boolean {
        // 校验合法性
        val environment = getEnvironment(playableParams.environmentType)
        // A missing or unauthenticated environment returns false before any state changes.
        if (environment == null || !environment.authentication(
                playableParams,
                videoParams
            )) {
            return false
        }
        // 如果环境类型改变的话
        if (playableParams.environmentType != currentEnviromentPlayType) {
            // The outgoing environment is saved first, so it can still be stopped and its service
            // types compared after the current one is replaced.
            lastEnviroment = currentEnviroment
            currentEnviroment = getEnvironment(
                playableParams.environmentType.also {
                    currentEnviromentPlayType =
                        it
                }
            )
            // The old environment is stopped before services are updated and before the new one
            // starts.
            lastEnviroment?.stop()
            // 处理上一个角标的服务
            mCommonPlayerEnvironmentServiceManager.onEnviromentChanged(
                lastEnviroment?.serviceTypes,
                currentEnviroment?.serviceTypes
            )
            currentEnviroment?.let { current ->
                if (!bindedCoreEnviroments.contains(current.name)) {
                    currentEnviroment?.bindPlayerCore(mCommonPlayerCore)
                    bindedCoreEnviroments.add(current.name)
                }
                currentEnviroment?.start()
            }
        }
        // Also returns true when the type is unchanged, and then nothing is stopped or started.
        return true
    }

    /**
     * 切换 PlayableParams 后 处理角标逻辑
     */
    internal fun onAfterPlayableParamsChanged(playableParams: T3, videoParams: T4?) {}

    companion object {
        private const val TAG = "CommonPlayerEnviromentManager"
    }
}
