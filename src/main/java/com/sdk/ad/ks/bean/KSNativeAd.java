/*
 * Adapts a Kwad SDK KsNativeAd to the INativeAd interface that the ad layer renders from. Each
 * getter reads the wrapped ad again on every call, and most return null when ksNativeAd is null.
 * Title, isAppAd and getAdStyle derive their answers from the ad's interaction and material types.
 * getAppInfoData is the one method that keeps state: it builds an AppInfoData once and caches it
 * in appInfoData. In debug mode the constructor also dumps the ad's fields to the log.
 */
package com.sdk.ad.ks.bean;

import app.ads.AdLog;
import app.ads.DisplayUtils;

import com.kwad.sdk.api.KsImage;
import com.kwad.sdk.api.KsNativeAd;
import com.sdk.ad.base.bean.AppInfoData;
import com.sdk.ad.base.interfaces.INativeAd;

import java.util.ArrayList;
import java.util.List;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class KSNativeAd implements INativeAd {
    public KsNativeAd ksNativeAd;
    public AppInfoData appInfoData = null;

    public KSNativeAd(KsNativeAd ksNativeAd) {
        this.ksNativeAd = ksNativeAd;
        // The field dump runs only when AdLog reports debug mode, so release builds skip its 24
        // getter calls per ad.
        if (AdLog.isDebug()) logAdInfo();
    }

    public final void logAdInfo() {
        AdLog.logTagged("appInfo", "getAdDescription() =" + ksNativeAd.getAdDescription());
        AdLog.logTagged("appInfo", "getAdSource() =" + ksNativeAd.getAdSource());
        AdLog.logTagged("appInfo", "getImageList() =" + ksNativeAd.getImageList());
        AdLog.logTagged("appInfo", "getAdSourceLogoUrl() =" + ksNativeAd.getAdSourceLogoUrl(0));
        AdLog.logTagged("appInfo", "getAppIconUrl() =" + ksNativeAd.getAppIconUrl());
        AdLog.logTagged("appInfo", "getAppName() =" + ksNativeAd.getAppName());
        AdLog.logTagged("appInfo", "getAppDownloadCountDes() =" + ksNativeAd.getAppDownloadCountDes());
        AdLog.logTagged("appInfo", "getAppScore() =" + ksNativeAd.getAppScore());
        AdLog.logTagged("appInfo", "getCorporationName() =" + ksNativeAd.getCorporationName());
        AdLog.logTagged("appInfo", "getPermissionInfo() =" + ksNativeAd.getPermissionInfo());
        AdLog.logTagged("appInfo", "getPermissionInfoUrl() =" + ksNativeAd.getPermissionInfoUrl());
        AdLog.logTagged("appInfo", "getIntroductionInfo() =" + ksNativeAd.getIntroductionInfo());
        AdLog.logTagged("appInfo", "getIntroductionInfoUrl() =" + ksNativeAd.getIntroductionInfoUrl());
        AdLog.logTagged("appInfo", "getAppPrivacyUrl() =" + ksNativeAd.getAppPrivacyUrl());
        AdLog.logTagged("appInfo", "getAppVersion() =" + ksNativeAd.getAppVersion());
        AdLog.logTagged("appInfo", "getAppPackageName() =" + ksNativeAd.getAppPackageName());
        AdLog.logTagged("appInfo", "getAppPackageSize() =" + ksNativeAd.getAppPackageSize());
        AdLog.logTagged("appInfo", "getVideoUrl() =" + ksNativeAd.getVideoUrl());
        AdLog.logTagged("appInfo", "getVideoCoverImage() =" + ksNativeAd.getVideoCoverImage());
        AdLog.logTagged("appInfo", "getVideoWidth() =" + ksNativeAd.getVideoWidth());
        AdLog.logTagged("appInfo", "getVideoHeight() =" + ksNativeAd.getVideoHeight());
        AdLog.logTagged("appInfo", "getVideoDuration() =" + ksNativeAd.getVideoDuration());
        AdLog.logTagged("appInfo", "getActionDescription() =" + ksNativeAd.getActionDescription());
        AdLog.logTagged("appInfo", "getProductName() =" + ksNativeAd.getProductName());
    }

    @Nullable
    @Override
    public String getDesc() {
        return ksNativeAd != null ? ksNativeAd.getAdDescription() : null;
    }

    @Nullable
    @Override
    public String getTitle() {
        // App-download ads are titled by app name and all others by product name. With no wrapped
        // ad the title is null.
        if (ksNativeAd != null){
            // 交互类型 1 为应用下载类广告
            if (ksNativeAd.getInteractionType() == 1) {
                return ksNativeAd.getAppName();
            } else {
                return ksNativeAd.getProductName();
            }
        }
        return null;
    }

    /**
     * 获取创意文案
     */
    @NonNull
    @Override
    public String getCreativeText() {
        return ksNativeAd != null ? ksNativeAd.getActionDescription() : null;
    }

    @Nullable
    @Override
    public String getIconUrl() {
        // Returns the same ad-source logo URL (index 0) as getAdLogoUrl, so the icon and logo
        // slots show one image.
        return ksNativeAd != null ? ksNativeAd.getAdSourceLogoUrl(0) : null;
    }

    @NonNull
    @Override
    public int[] getAdLogoSize() {
        // Both entries come from DisplayUtils.dp2px(20.0F), giving a square logo size that does
        // not depend on the ad.
        return new int[]{DisplayUtils.dp2px(20.0F), DisplayUtils.dp2px(20.0F)};
    }

    @Nullable
    @Override
    public String getAdLogoUrl() {
        return ksNativeAd != null ? ksNativeAd.getAdSourceLogoUrl(0) : null;
    }

    @Nullable
    @Override
    public String getAdLogoResName() {
        return "ks_ad_logo";
    }

    /**
     * 获取图片List
     */
    @NonNull
    @Override
    public List<String> getImageList() {
        // Stays null when there is no wrapped ad. With an ad but no images the result is an empty
        // list; otherwise it holds one URL per KsImage, in SDK order.
        List<String> resultList = null;
        if (ksNativeAd != null) {
            resultList = new ArrayList<>();
            List<KsImage> imageList = ksNativeAd.getImageList();
            if (imageList != null && !imageList.isEmpty()) {
                for (int i = 0; i < imageList.size(); i++) {
                    resultList.add(ksNativeAd.getImageList().get(i).getImageUrl());
                }
            }
        }
        return resultList;
    }

    @Nullable
    @Override
    public String getMiitAppName() {
        return ksNativeAd != null ? ksNativeAd.getAppName() : null;
    }

    @Nullable
    @Override
    public String getMiitAuthorName() {
        return ksNativeAd != null ? ksNativeAd.getCorporationName() : null;
    }

    @Nullable
    @Override
    public String getMiitFunctionDescUrl() {
        return ksNativeAd != null ? ksNativeAd.getIntroductionInfoUrl() : null;
    }

    @Nullable
    @Override
    public String getMiitPermissionUrl() {
        return ksNativeAd != null ? ksNativeAd.getPermissionInfoUrl() : null;
    }

    @Nullable
    @Override
    public String getMiitPrivacyUrl() {
        return ksNativeAd != null ? ksNativeAd.getAppPrivacyUrl() : null;
    }

    @Nullable
    @Override
    public String getMiitVersionName() {
        return ksNativeAd != null ? ksNativeAd.getAppVersion() : null;
    }

    @Nullable
    @Override
    public String getPkgName() {
        return ksNativeAd != null ? ksNativeAd.getAppPackageName() : null;
    }

    /**
     * 判断是否是应用广告
     */
    @Override
    public boolean isAppAd() {
        // Uses the same interaction-type test as getTitle, so app ads are exactly the ones titled
        // by their app name.
        return ksNativeAd != null && ksNativeAd.getInteractionType() == 1;
    }

    /**
     * 判断是否是应用落地页
     */
    @Override
    public boolean isAppLandingPage() {
        return false;
    }

    @Override
    public int getInteractionType() {
        // Returns 0 for every ad; only isAppAd and getTitle read the wrapped ad's own interaction
        // type.
        return 0;
    }

    /**
     * 获取广告样式类型
     */
    @Nullable
    @Override
    public String getAdStyle() {
        String result = null;
        if (ksNativeAd != null) {
            // Material types 1 and 8 both map to style "3" and type 3 maps to "2". Any other type,
            // e.g. 2, maps to "0", and no wrapped ad gives null.
            switch (ksNativeAd.getMaterialType()) {
                case 1:
                case 8:
                    result = "3";
                    break;
                case 3:
                    result = "2";
                    break;
                default:
                    result = "0";
                    break;
            }
        }
        return result;
    }

    /**
     * 获取图片宽度
     */
    @Override
    public int getImageWidth() {
        // Only the first image's width is reported, so a list of mixed sizes is described by its
        // first entry. 0 means there is no ad or no image.
        int width = 0;
        if (ksNativeAd != null) {
            List<KsImage> imageList = ksNativeAd.getImageList();
            if (imageList != null && imageList.size() > 0) {
                KsImage ksImage = imageList.get(0);
                width = ksImage.getWidth();
            }
        }
        return width;
    }

    /**
     * 获取图片高度
     */
    @Override
    public int getImageHeight() {
        // Mirrors getImageWidth: returns the first image's height, or 0 when there is no ad or no
        // image.
        int height = 0;
        if (ksNativeAd != null) {
            List<KsImage> imageList = ksNativeAd.getImageList();
            if (imageList != null && imageList.size() > 0) {
                KsImage ksImage = imageList.get(0);
                height = ksImage.getHeight();
            }
        }
        return height;
    }

    @Nullable
    @Override
    public String getAdSource() {
        return ksNativeAd != null ? ksNativeAd.getAdSource() : null;
    }

    @NonNull
    @Override
    public String getVideoCoverImage() {
        // Returns the cover image's URL, or null when there is no ad or the SDK gives no cover
        // image.
        if (ksNativeAd != null && ksNativeAd.getVideoCoverImage() != null) {
            return ksNativeAd.getVideoCoverImage().getImageUrl();
        }
        return null;
    }

    @Nullable
    @Override
    public AppInfoData getAppInfoData() {
        // The first call that finds a wrapped ad builds the AppInfoData, and every later call
        // returns that same object. While ksNativeAd is null nothing is cached and null is
        // returned.
        if (appInfoData != null) return appInfoData;

        if (ksNativeAd != null) {
            appInfoData = new AppInfoData(ksNativeAd.getAppPackageName(), ksNativeAd.getAppName(), ksNativeAd.getAppIconUrl(), 0);
        }
        return appInfoData;
    }

    @NonNull
    @Override
    public String getWebViewUrl() {
        return "";
    }

    @Nullable
    @Override
    public String getAppName() {
        return ksNativeAd != null ? ksNativeAd.getAppName() : null;
    }

}
