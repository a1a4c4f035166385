/*
 * Adapts a TTNativeAd from the ad SDK to the INativeAd interface by reading the wrapped ad's
 * fields on every call, so it keeps no state of its own. A few methods reuse others: the
 * compliance app name falls back to getAppName, and the video cover falls back to getImageList.
 */
package com.sdk.ad.csj.bean

import app.ads.DisplayUtils
import com.bytedance.sdk.openadsdk.TTAdConstant
import com.bytedance.sdk.openadsdk.TTNativeAd
import com.sdk.ad.base.bean.AppInfoData
import com.sdk.ad.base.interfaces.INativeAd

open class CSJNativeAd(private val adData: TTNativeAd) : INativeAd {
    /**
     * Returns a square logo size of 20dp on each side, converted to pixels for the current
     * display.
     */
    override fun getAdLogoSize(): IntArray {
        return intArrayOf(DisplayUtils.dp2px(20.0f), DisplayUtils.dp2px(20.0f))
    }

    override fun getAdLogoUrl(): String = adData.icon.imageUrl

    override fun getAdSource(): String = adData.source

    // Maps the SDK's image mode values to the ad style codes
    override fun getAdStyle(): String? = when (adData.imageMode) {
        // Modes 5 and 15 both map to "3", and any mode not listed maps to null.
        3, 16 -> "1"
        4 -> "2"
        5 -> "3"
        15 -> "3"
        2 -> "0"
        else -> null
    }

    override fun getAppName(): String? = adData.title

    /**
     * Interaction types 2, 3 and 5 get the first label, and every other type gets the second.
     */
    override fun getCreativeText(): String = when (adData.interactionType) {
        2, 3, 5 -> "浏览"
        else -> "下载"
    }

    override fun getDesc(): String = adData.description

    override fun getIconUrl(): String = adData.icon.imageUrl

    /**
     * Reads the first image even if it is invalid, and returns 0 when the list is null or empty.
     */
    override fun getImageHeight(): Int = adData.imageList?.firstOrNull()?.height ?: 0

    /**
     * Skips null and invalid images, so positions in the result can differ from positions in the
     * SDK list.
     */
    override fun getImageList(): List<String> {
        val list = ArrayList<String>()
        adData.imageList.forEach {
            if (it != null && it.isValid) {
                list.add(it.imageUrl)
            }
        }
        return list
    }

    override fun getImageWidth(): Int = adData.imageList?.firstOrNull()?.width ?: 0

    /**
     * When compliance info is absent, the app name falls back to the title, while the other
     * compliance getters below return an empty string.
     */
    override fun getMiitAppName(): String? =
        if (adData.complianceInfo != null) adData.complianceInfo.appName else getAppName()

    override fun getMiitAuthorName(): String? =
        if (adData.complianceInfo != null) adData.complianceInfo.developerName else ""

    override fun getMiitFunctionDescUrl(): String? =
        if (adData.complianceInfo != null) adData.complianceInfo.functionDescUrl else ""

    override fun getMiitPermissionUrl(): String? =
        if (adData.complianceInfo != null) adData.complianceInfo.permissionUrl else ""

    override fun getMiitPrivacyUrl(): String? =
        if (adData.complianceInfo != null) adData.complianceInfo.privacyUrl else ""

    override fun getMiitVersionName(): String? =
        if (adData.complianceInfo != null) adData.complianceInfo.appVersion else ""

    override fun getTitle(): String = adData.title

    override fun getVideoCoverImage(): String {
        val ttImage = adData.videoCoverImage
        // Uses the cover only when it exists and is valid; otherwise it takes the first valid
        // image URL.
        return if (ttImage != null && ttImage.isValid) ttImage.imageUrl else getImageList()[0]
    }

    override fun isAppAd(): Boolean = adData.interactionType == TTAdConstant.INTERACTION_TYPE_DOWNLOAD

    override fun getAdLogoResName(): String? = "tt_ad_logo_small"

    override fun getAppInfoData(): AppInfoData? = null

    override fun getPkgName(): String? = null

}
