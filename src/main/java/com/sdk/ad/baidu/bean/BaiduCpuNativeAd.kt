/*
 * Adapts one IBasicCPUData item from the Baidu content SDK to the INativeAd interface, so shared
 * ad code can read its title, description, images, icon, logo and app-download details. Most
 * getters pass a field of adData straight through. Others derive a value: the app name falls back
 * from brand name to package name, the description falls back to the title, and the button text is
 * a string resource picked by whether the ad downloads an app. The only state is a cached
 * AppInfoData, which is filled on the first request and only for download ads.
 */
package com.sdk.ad.baidu.bean

import android.text.TextUtils
import app.ads.AppContextHolder
import app.ads.DisplayUtils
import com.adsdk.sdk.R
import com.baidu.mobads.sdk.api.IBasicCPUData
import com.sdk.ad.base.bean.AppInfoData
import com.sdk.ad.base.interfaces.INativeAd

class BaiduCpuNativeAd(val adData: IBasicCPUData) : INativeAd {
    /**
     * Cache for getAppInfoData; it stays null for ads that do not download an app, so those always
     * get null back.
     */
    private var appInfoData: AppInfoData? = null
    override fun getAdLogoResName(): String? {
        return "baidu_ad_logo"
    }

    override fun getAdLogoUrl(): String? {
        return adData.baiduLogoUrl
    }

    override fun getAdLogoSize(): IntArray {
        // Logo width then height, 15 dp by 14 dp, each converted through DisplayUtils.dp2px.
        return intArrayOf(DisplayUtils.dp2px(15f), DisplayUtils.dp2px(14f))
    }

    override fun getAdStyle(): String? {
        return "1"
    }

    override fun getAdSource(): String {
        // brandName is also the first choice in the getAppName fallback chain.
        return adData.brandName
    }

    // Built lazily, and only for ads that download an app
    override fun getAppInfoData(): AppInfoData? {
        if (adData.isNeedDownloadApp && appInfoData == null) {
            // The app name is resolved through getAppName once, here, so every later call returns
            // this same object with that name.
            appInfoData = AppInfoData(
                adData.appPackageName,
                getAppName(),
                adData.iconUrl, 0
            )
        }
        return appInfoData
    }

    override fun getAppName(): String {
        // Brand name first, then package name, then an empty string; TextUtils.isEmpty counts null
        // as empty, so brand null with package "x.y" gives "x.y".
        return if (!TextUtils.isEmpty(getAdSource())) {
            getAdSource()
        } else {
            if (!TextUtils.isEmpty(adData.appPackageName)) {
                adData.appPackageName
            } else {
                ""
            }
        }
    }

    override fun getCreativeText(): String {
        return if (!adData.isNeedDownloadApp) {
            // Text comes from the resources of the context held by AppContextHolder, so it follows
            // that context's locale: non-download ads get the browse label, download ads the
            // download label.
            AppContextHolder.getContext().resources.getString(R.string.btn_text_browse)
        } else {
            AppContextHolder.getContext().resources.getString(R.string.btn_text_download)
        }
    }

    override fun getDesc(): String {
        // A null or empty description falls back to the title; for example, desc "" with title
        // "News" gives "News".
        return if (TextUtils.isEmpty(adData.desc)) adData.title else adData.desc
    }

    override fun getIconUrl(): String {
        return adData.iconUrl
    }

    override fun getImageHeight(): Int {
        // Always 0; no image dimensions are read from adData, and getImageWidth does the same.
        return 0
    }

    // Prefers a set of more than two small images, then the large images, then the thumbnail
    override fun getImageList(): List<String> {
        // For example, two small images and one large image give the large list, three small
        // images give the small list, and neither gives a one-item list holding thumbUrl, which is
        // not checked.
        return if (adData.smallImageUrls != null && adData.smallImageUrls.size > 2) adData.smallImageUrls else if (adData.imageUrls != null && adData.imageUrls.size > 0) adData.imageUrls else listOf(
            adData.thumbUrl
        )
    }

    override fun getImageWidth(): Int {
        return 0
    }

    override fun getMiitAppName(): String? {
        // Reuses getAppName, so the same brand-then-package fallback applies.
        return getAppName()
    }

    override fun getMiitAuthorName(): String? {
        return adData.appPublisher
    }

    override fun getMiitFunctionDescUrl(): String? {
        // Returns the description text from getDesc, not a URL read from adData.
        return getDesc()
    }

    override fun getMiitPermissionUrl(): String? {
        return adData.appPermissionUrl
    }

    override fun getMiitPrivacyUrl(): String? {
        return adData.appPrivacyUrl
    }

    override fun getMiitVersionName(): String? {
        return adData.appVersion
    }

    override fun getPkgName(): String? {
        return adData.appPackageName
    }

    override fun getTitle(): String {
        return adData.title
    }

    override fun isAppAd(): Boolean {
        // The same flag gates getAppInfoData and chooses the download or browse text in
        // getCreativeText.
        return adData.isNeedDownloadApp
    }
}
