/*
 * The content of a data ad as the templates read it: text, images, logo, style code and the
 * details of an app-download ad; members with defaults return null, false or 0 unless a network
 * overrides them.
 */
package com.sdk.ad.base.interfaces;

import com.sdk.ad.base.bean.AppInfoData;

import java.util.List;

/** The content of a data ad that the templates show. */
public interface INativeAd {
    String getTitle();

    String getDesc();

    String getIconUrl();

    String getAdLogoUrl();

    String getAdLogoResName();

    /**
     * GdtNativeAd returns this as width then height, already in pixels.
     */
    int[] getAdLogoSize();

    String getAdSource();

    /** "0" small image, "1" big image, "2" several images, "3" video. */
    String getAdStyle();

    String getAppName();

    String getCreativeText();

    List<String> getImageList();

    int getImageWidth();

    int getImageHeight();

    default String getVideoCoverImage() {
        return null;
    }

    String getPkgName();

    AppInfoData getAppInfoData();

    /**
     * These app-detail fields are all null in GdtNativeAd, so templates must cope with null.
     */
    String getMiitAppName();

    String getMiitAuthorName();

    String getMiitFunctionDescUrl();

    String getMiitPermissionUrl();

    String getMiitPrivacyUrl();

    String getMiitVersionName();

    boolean isAppAd();

    default String getWebViewUrl() {
        return null;
    }

    default boolean isAppLandingPage() {
        return false;
    }

    default int getInteractionType() {
        return 0;
    }
}
