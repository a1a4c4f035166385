/*
 * Adapts a Baidu Mobads NativeResponse to the INativeAd interface, so shared rendering code can
 * read title, images, logo, app and compliance details without touching the SDK type. Nearly every
 * getter checks for a null response and then falls back to null, 0 or a default string.
 * getAdStyle, getImageList and getCreativeText derive display choices from the response: a layout
 * code, the image URLs and the action button label. The button label also depends on install state
 * and download progress. App metadata is built once and kept in cachedAppInfo.
 */
package com.sdk.ad.baidu.bean;

import app.ads.AppContextHolder;
import app.ads.AppInstallChecker;
import app.ads.DisplayUtils;
import app.ads.Logger;

import com.adsdk.sdk.R;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.sdk.ad.base.bean.AppInfoData;
import com.sdk.ad.base.interfaces.INativeAd;

import java.util.ArrayList;
import java.util.List;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class BaiduNativeAd implements INativeAd {

    /**
     * The wrapped SDK response. Getters read it on every call instead of copying values, so labels
     * such as the one from getCreativeText follow the current download status.
     */
    public NativeResponse nativeResponse;
    /**
     * Filled lazily by getAppInfoData and then reused. It stays null while the ad does not need an
     * app download.
     */
    public AppInfoData cachedAppInfo = null;

    public BaiduNativeAd(NativeResponse nativeResponse) {
        this.nativeResponse = nativeResponse;
        // Field dumping runs only in debug builds. Any Throwable it raises is printed and
        // swallowed, so logging can never stop the wrapper from being created.
        if (Logger.isDebug()) {
            try {
                logAppInfo();
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
        }
    }

    /**
     * Writes the response's download, media, branding, compliance and layout fields to the log
     * under the "appInfo" tag, one line per field.
     */
    public final void logAppInfo() {
        Logger.log("appInfo", "isNeedDownloadApp() =" + nativeResponse.isNeedDownloadApp());
        Logger.log("appInfo", "getDownloadStatus() =" + nativeResponse.getDownloadStatus());
        Logger.log("appInfo", "getMainPicWidth() =" + nativeResponse.getMainPicWidth());
        List<String> list = nativeResponse.getMultiPicUrls();
        // Each multi-picture URL is logged with its index. A null or empty list logs nothing here.
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                Logger.log("appInfo", "getMultiPicUrls() index:" + i + ", url:" + list.get(i));
            }
        }
        Logger.log("appInfo", "getMaterialType() =" + nativeResponse.getMaterialType());
        Logger.log("appInfo", "getActButtonString() =" + nativeResponse.getActButtonString());
        Logger.log("appInfo", "getAdLogoUrl() =" + nativeResponse.getAdLogoUrl());
        Logger.log("appInfo", "getAdMaterialType() =" + nativeResponse.getAdMaterialType());
        Logger.log("appInfo", "getAppFunctionLink() =" + nativeResponse.getAppFunctionLink());
        Logger.log("appInfo", "getAppPackage() =" + nativeResponse.getAppPackage());
        Logger.log("appInfo", "getBaiduLogoUrl() =" + nativeResponse.getBaiduLogoUrl());
        Logger.log("appInfo", "getBrandName() =" + nativeResponse.getBrandName());
        Logger.log("appInfo", "getDesc() =" + nativeResponse.getDesc());
        Logger.log("appInfo", "getECPMLevel() =" + nativeResponse.getECPMLevel());
        Logger.log("appInfo", "getHtmlSnippet() =" + nativeResponse.getHtmlSnippet());
        Logger.log("appInfo", "getIconUrl() =" + nativeResponse.getIconUrl());
        Logger.log("appInfo", "getImageUrl() =" + nativeResponse.getImageUrl());
        Logger.log("appInfo", "getMarketingPendant() =" + nativeResponse.getMarketingPendant());
        Logger.log("appInfo", "getPublisher() =" + nativeResponse.getPublisher());
        Logger.log("appInfo", "getTitle() =" + nativeResponse.getTitle());
        Logger.log("appInfo", "getVideoUrl() =" + nativeResponse.getVideoUrl());
        Logger.log("appInfo", "getAdActionType() =" + nativeResponse.getAdActionType());
        Logger.log("appInfo", "getContainerHeight() =" + nativeResponse.getContainerHeight());
        Logger.log("appInfo", "getContainerSizeType() =" + nativeResponse.getContainerSizeType());
        Logger.log("appInfo", "getDuration() =" + nativeResponse.getDuration());
        Logger.log("appInfo", "getMainPicHeight() =" + nativeResponse.getMainPicHeight());
        Logger.log("appInfo", "getStyleType() =" + nativeResponse.getStyleType());
        Logger.log("appInfo", "isAutoPlay() =" + nativeResponse.isAutoPlay());
    }

    @Nullable
    @Override
    public String getAdLogoResName() {
        return "baidu_ad_logo";
    }

    @NonNull
    @Override
    public int[] getAdLogoSize() {
        // Logo size in pixels, converted with DisplayUtils.dp2px: the first element comes from 15
        // dp and the second from 14 dp.
        return new int[]{DisplayUtils.dp2px(15.0F), DisplayUtils.dp2px(14.0F)};
    }

    @Nullable
    @Override
    public String getAdLogoUrl() {
        if (nativeResponse != null) {
            return nativeResponse.getBaiduLogoUrl();
        }
        return null;
    }

    @Nullable
    @Override
    public String getAdSource() {
        if (nativeResponse != null) {
            // Both the ad source and getAppName report the brand name.
            return nativeResponse.getBrandName();
        }
        return null;
    }

    /**
     * Picks a layout code by priority. Video material gives "3", any multi-picture URLs give "2",
     * a main picture wider than 200 gives "1", and anything else gives "0". For example, a
     * single-image ad with main width 640 returns "1", while width exactly 200 returns "0".
     */
    @Nullable
    @Override
    public String getAdStyle() {
        if (nativeResponse != null) {
            if (nativeResponse.getMaterialType() == NativeResponse.MaterialType.VIDEO) {
                return "3";
            }
            if (nativeResponse.getMultiPicUrls() != null && nativeResponse.getMultiPicUrls().size() > 0) {
                return "2";
            }
            if (nativeResponse.getMainPicWidth() > 200) {
                return "1";
            } else {
                return "0";
            }
        }
        return "0";
    }

    @Nullable
    @Override
    public AppInfoData getAppInfoData() {
        // The record is created only for download ads and only on the first such call. Later calls
        // return the same instance. The brand name is used as the app name and the icon URL as the
        // icon.
        if (nativeResponse != null && nativeResponse.isNeedDownloadApp() && cachedAppInfo == null) {
            cachedAppInfo = new AppInfoData(nativeResponse.getAppPackage(),
                    nativeResponse.getBrandName(), nativeResponse.getIconUrl(), 0);
        }
        return cachedAppInfo;
    }

    @Nullable
    @Override
    public String getAppName() {
        if (nativeResponse != null) {
            return nativeResponse.getBrandName();
        }
        return null;
    }

    @Override
    public int getInteractionType() {
        return 0;
    }

    @NonNull
    @Override
    public String getCreativeText() {
        if (nativeResponse != null) {
            if (nativeResponse.isNeedDownloadApp()) {
                // Install state is checked first, so an installed package shows the open label
                // whatever the download status says.
                if (AppInstallChecker.isAppInstalled(getPkgName())) {
                    return AppContextHolder.getContext().getResources()
                            .getString(R.string.btn_text_open);
                }
                // Maps download status to a label. A negative value gives download, and 0 to 100
                // is shown as a percentage, so status 45 gives "45%". 101 gives complete, 102
                // continue, 103 open and 104 error. Any larger value falls back to download.
                int status = nativeResponse.getDownloadStatus();
                if (status < 0) {
                    return AppContextHolder.getContext().getResources()
                            .getString(R.string.btn_text_download);
                } else if (status <= 100) {
                    return status + "%";
                } else if (status == 101) {
                    return AppContextHolder.getContext().getResources()
                            .getString(R.string.btn_text_complete);
                } else if (status == 102) {
                    return AppContextHolder.getContext().getResources()
                            .getString(R.string.btn_text_continue);
                } else if (status == 103) {
                    return AppContextHolder.getContext().getResources()
                            .getString(R.string.btn_text_open);
                } else if (status == 104) {
                    return AppContextHolder.getContext().getResources()
                            .getString(R.string.btn_text_error);
                } else {
                    return AppContextHolder.getContext().getResources()
                            .getString(R.string.btn_text_download);
                }
            } else {
                // Ads that need no app download get the browse label.
                return AppContextHolder.getContext().getResources()
                        .getString(R.string.btn_text_browse);
            }
        } else {
            // With no response, the download label is the default.
            return AppContextHolder.getContext().getResources()
                    .getString(R.string.btn_text_download);
        }
    }

    @Nullable
    @Override
    public String getDesc() {
        if (nativeResponse != null) {
            return nativeResponse.getDesc();
        }
        return null;
    }

    @Nullable
    @Override
    public String getIconUrl() {
        if (nativeResponse != null) {
            return nativeResponse.getIconUrl();
        }
        return null;
    }

    @Override
    public int getImageHeight() {
        if (nativeResponse != null) {
            return nativeResponse.getMainPicHeight();
        } else {
            return 0;
        }
    }

    @NonNull
    @Override
    public List<String> getImageList() {
        if (nativeResponse != null) {
            // Multi-picture URLs are used when present. Otherwise the single main image URL is
            // wrapped in a new one-element list.
            if (nativeResponse.getMultiPicUrls() != null && nativeResponse.getMultiPicUrls().size() > 0) {
                return nativeResponse.getMultiPicUrls();
            } else {
                List<String> list = new ArrayList<>();
                list.add(nativeResponse.getImageUrl());
                return list;
            }
        } else {
            return null;
        }
    }

    @Override
    public int getImageWidth() {
        if (nativeResponse != null) {
            return nativeResponse.getMainPicWidth();
        } else {
            return 0;
        }
    }

    @Override
    public boolean isAppAd() {
        if (nativeResponse != null) {
            return nativeResponse.isNeedDownloadApp();
        }
        return false;
    }

    @Nullable
    @Override
    public String getMiitAppName() {
        return null;
    }

    @Nullable
    @Override
    public String getMiitAuthorName() {
        if (nativeResponse != null) {
            // The compliance author name comes from the publisher field. The function, permission,
            // privacy and version getters below map one-to-one to the matching app fields.
            return nativeResponse.getPublisher();
        }
        return null;
    }

    @Nullable
    @Override
    public String getMiitFunctionDescUrl() {
        if (nativeResponse != null) {
            return nativeResponse.getAppFunctionLink();
        }
        return null;
    }

    @Nullable
    @Override
    public String getMiitPermissionUrl() {
        if (nativeResponse != null) {
            return nativeResponse.getAppPermissionLink();
        }
        return null;
    }

    @Nullable
    @Override
    public String getMiitPrivacyUrl() {
        if (nativeResponse != null) {
            return nativeResponse.getAppPrivacyLink();
        }
        return null;
    }

    @Nullable
    @Override
    public String getMiitVersionName() {
        if (nativeResponse != null) {
            return nativeResponse.getAppVersion();
        }
        return null;
    }

    @Nullable
    @Override
    public String getPkgName() {
        if (nativeResponse != null) {
            return nativeResponse.getAppPackage();
        }
        return null;
    }

    @Nullable
    @Override
    public String getTitle() {
        if (nativeResponse != null) {
            return nativeResponse.getTitle();
        }
        return null;
    }

    @NonNull
    @Override
    public String getVideoCoverImage() {
        // The cover is the first entry of getImageList. A video ad without multi-picture URLs
        // therefore uses its main image URL.
        List<String> list = getImageList();
        if (list != null && list.size() > 0) {
            return list.get(0);
        }
        return null;
    }

    @Override
    public boolean isAppLandingPage() {
        return false;
    }

    @NonNull
    @Override
    public String getWebViewUrl() {
        return "";
    }
}
