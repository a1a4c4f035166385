/*
 * Adapts a YDFeedAd to INativeAd so templates can read its text, images and style. Most values
 * pass straight through. Logo, package name and app info are null, and every compliance field
 * except the app name is an empty string. The app name falls back to the title when compliance
 * info or its name is missing. Interaction type 4 marks an app ad, and that choice also picks the
 * creative text.
 */
package com.sdk.ad.source.yuedong.bean

import com.sdk.ad.base.bean.AppInfoData
import com.sdk.ad.base.interfaces.INativeAd
import com.sdk.ad.yuedong.feed.YDFeedAd

/** The content of a yd feed ad as the templates read it. */
class YDSourceAd(private val adData: YDFeedAd) : INativeAd {
    override fun getTitle(): String? = adData.title

    override fun getDesc(): String? = adData.description

    override fun getIconUrl(): String? = adData.icon?.imageUrl

    override fun getAdLogoUrl(): String? = null

    override fun getAdLogoResName(): String? = null

    override fun getAdLogoSize(): IntArray? = null

    override fun getAdSource(): String? = adData.source

    // image mode 4: several images, 5: video, otherwise one big image
    override fun getAdStyle(): String = when (adData.imageMode) {
        4 -> "2"
        5 -> "3"
        else -> "1"
    }

    override fun getAppName(): String? = adData.complianceInfo?.appName ?: adData.title

    override fun getCreativeText(): String = if (isAppAd()) "下载" else "浏览"

    /**
     * Invalid images are dropped before their URLs are taken, so the result can be shorter than
     * the raw list, or empty.
     */
    override fun getImageList(): List<String> = adData.imageList.filter { it.isValid }.map { it.imageUrl }

    /**
     * Size comes from the first entry of the raw image list, valid or not. An empty list gives 0.
     */
    override fun getImageWidth(): Int = adData.imageList.firstOrNull()?.width ?: 0

    override fun getImageHeight(): Int = adData.imageList.firstOrNull()?.height ?: 0

    /**
     * Without a video cover, the first valid image URL is used. If there is none, the result is
     * null.
     */
    override fun getVideoCoverImage(): String? = adData.videoCoverImage?.imageUrl ?: imageList.firstOrNull()

    override fun getPkgName(): String? = null

    override fun getAppInfoData(): AppInfoData? = null

    /**
     * Follows getAppName, so it has the same fallback to the title.
     */
    override fun getMiitAppName(): String? = getAppName()

    override fun getMiitAuthorName(): String? = ""

    override fun getMiitFunctionDescUrl(): String? = ""

    override fun getMiitPermissionUrl(): String? = ""

    override fun getMiitPrivacyUrl(): String? = ""

    override fun getMiitVersionName(): String? = ""

    override fun isAppAd(): Boolean = adData.interactionType == 4

    override fun getInteractionType(): Int = adData.interactionType
}
