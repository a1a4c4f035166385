package com.sdk.ad.gromore.listener

import com.sdk.ad.base.AbstractBaseSdkImp
import com.sdk.ad.base.config.AdSourceConfigBase
import com.sdk.ad.base.interfaces.IAdRequestNative
import com.sdk.ad.gromore.config.GroMoreAdSourceConfig

/**
 * The request of one GroMore load as the layer sees it. A bidding source answers the price the ad
 * carried (cpm), any other the configured eCPM.
 */
open class MBaseAdListener(val config: GroMoreAdSourceConfig) : IAdRequestNative {
    val adSourceConfig: AdSourceConfigBase get() = config
    var cpm = 0f

    override fun getAdProvider(): String = config.adProvider

    override fun getSceneId(): String? = config.sceneId

    override fun getCodeId(): String? = config.codeId

    override fun getAdType(): Int = AbstractBaseSdkImp.adSceneToAdType(config.sceneId)

    override fun getECpm(): Float = if (config.isBidding) cpm else config.eCpm

    override fun isBidding(): Boolean = config.isBidding
}
