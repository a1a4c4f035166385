package com.sdk.ad.baidu.listener

import com.sdk.ad.baidu.config.BaiduAdSourceConfig
import com.sdk.ad.base.AbstractBaseSdkImp
import com.sdk.ad.base.interfaces.IAdRequestNative

/**
 * The request side of the Baidu load listeners, read from their source config.
 */
open class BaiduBaseAdListener(val config: BaiduAdSourceConfig) : IAdRequestNative {
    override fun getAdProvider(): String = "baidu"

    override fun getSceneId(): String? = config.sceneId

    override fun getCodeId(): String? = config.codeId

    override fun getAdType(): Int = AbstractBaseSdkImp.adSceneToAdType(config.sceneId)

    override fun getECpm(): Float = config.getECpm()

    override fun isBidding(): Boolean = config.isBidding
}
