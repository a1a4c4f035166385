/*
 * Wraps a single page URL as an INativeAd whose content is shown through a web view. getWebViewUrl
 * hands back the URL given at construction, and isAppAd reports false, so no app-download details
 * apply to this ad.
 */
package com.sdk.ad.baidu.bean

import com.sdk.ad.base.bean.AppInfoData
import com.sdk.ad.base.interfaces.INativeAd

/**
 * url is kept exactly as passed in; it is not checked for emptiness or format.
 */
class BaiduCpuUrlAd(
    val url: String
) : INativeAd {
    override fun getAdLogoResName(): String? {
        throw NotImplementedError("An operation is not implemented: not implemented")
    }

    override fun getAdLogoUrl(): String? {
        throw NotImplementedError("An operation is not implemented: Not yet implemented")
    }

    override fun getAdLogoSize(): IntArray {
        throw NotImplementedError("An operation is not implemented: not implemented")
    }

    override fun getAdStyle(): String? {
        throw NotImplementedError("An operation is not implemented: not implemented")
    }

    override fun getAdSource(): String {
        throw NotImplementedError("An operation is not implemented: not implemented")
    }

    override fun getAppInfoData(): AppInfoData? {
        throw NotImplementedError("An operation is not implemented: not implemented")
    }

    override fun getAppName(): String? {
        throw NotImplementedError("An operation is not implemented: not implemented")
    }

    override fun getCreativeText(): String {
        throw NotImplementedError("An operation is not implemented: not implemented")
    }

    override fun getDesc(): String {
        throw NotImplementedError("An operation is not implemented: not implemented")
    }

    override fun getIconUrl(): String {
        throw NotImplementedError("An operation is not implemented: not implemented")
    }

    override fun getImageHeight(): Int {
        throw NotImplementedError("An operation is not implemented: not implemented")
    }

    override fun getImageList(): List<String> {
        throw NotImplementedError("An operation is not implemented: not implemented")
    }

    override fun getImageWidth(): Int {
        throw NotImplementedError("An operation is not implemented: not implemented")
    }

    override fun getMiitAppName(): String? {
        throw NotImplementedError("An operation is not implemented: Not yet implemented")
    }

    override fun getMiitAuthorName(): String? {
        throw NotImplementedError("An operation is not implemented: Not yet implemented")
    }

    override fun getMiitFunctionDescUrl(): String? {
        throw NotImplementedError("An operation is not implemented: Not yet implemented")
    }

    override fun getMiitPermissionUrl(): String? {
        throw NotImplementedError("An operation is not implemented: Not yet implemented")
    }

    override fun getMiitPrivacyUrl(): String? {
        throw NotImplementedError("An operation is not implemented: Not yet implemented")
    }

    override fun getMiitVersionName(): String? {
        throw NotImplementedError("An operation is not implemented: Not yet implemented")
    }

    override fun getPkgName(): String? {
        throw NotImplementedError("An operation is not implemented: not implemented")
    }

    override fun getTitle(): String {
        throw NotImplementedError("An operation is not implemented: not implemented")
    }

    override fun getWebViewUrl(): String {
        // Returns the constructor's url unchanged on every call.
        return url
    }

    override fun isAppAd(): Boolean {
        // Fixed false, so callers that branch on isAppAd always take the non-download path for
        // this ad.
        return false
    }
}
