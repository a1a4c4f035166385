/*
 * Wraps one GDT NativeUnifiedADData so the templates can read it as an INativeAd. Text, images,
 * style and app flag are read live from the data on each call. The logo is a fixed local resource
 * at a fixed size, and the source is always "gdt". The package, AppInfoData and MIIT fields are
 * always null.
 */
package com.sdk.ad.gdt.bean;

import app.ads.DisplayUtils;

import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.sdk.ad.base.bean.AppInfoData;
import com.sdk.ad.base.interfaces.INativeAd;

import java.util.List;

/**
 * Adapts a GDT NativeUnifiedADData to INativeAd.
 */
public class GdtNativeAd implements INativeAd {
    /**
     * Public and not final, so replacing it changes what every getter returns from then on.
     */
    public NativeUnifiedADData adData;

    public GdtNativeAd(NativeUnifiedADData adData) {
        this.adData = adData;
    }

    @Override
    public String getTitle() {
        return adData.getTitle();
    }

    @Override
    public String getDesc() {
        return adData.getDesc();
    }

    @Override
    public String getIconUrl() {
        return adData.getIconUrl();
    }

    @Override
    public String getAdLogoUrl() {
        return null;
    }

    @Override
    public String getAdLogoResName() {
        // The logo is given by this resource name, since getAdLogoUrl returns null.
        return "gdt_ad_logo";
    }

    @Override
    public int[] getAdLogoSize() {
        // 35 by 11 dp, converted to pixels, width first.
        return new int[]{DisplayUtils.dp2px(35.0F), DisplayUtils.dp2px(11.0F)};
    }

    @Override
    public String getAdSource() {
        return "gdt";
    }

    /** Pattern 2 is a video ad ("3"), 3 is three images ("2"), others a big image ("1"). */
    @Override
    public String getAdStyle() {
        int pattern = adData.getAdPatternType();
        // Worked out: pattern 2 gives "3", pattern 3 gives "2", and pattern 1 or any other value
        // gives "1"; "0" (small image) is never returned.
        return pattern == 2 ? "3" : pattern == 3 ? "2" : "1";
    }

    @Override
    public String getAppName() {
        // An app ad's title doubles as its app name; ads that are not app ads get null.
        return adData.isAppAd() ? adData.getTitle() : null;
    }

    @Override
    public String getCreativeText() {
        return adData.getButtonText();
    }

    @Override
    public List<String> getImageList() {
        return adData.getImgList();
    }

    @Override
    public int getImageWidth() {
        return adData.getPictureWidth();
    }

    @Override
    public int getImageHeight() {
        return adData.getPictureHeight();
    }

    @Override
    public String getVideoCoverImage() {
        // The data's main image URL serves as the cover for a video ad.
        return adData.getImgUrl();
    }

    @Override
    public String getPkgName() {
        return null;
    }

    @Override
    public AppInfoData getAppInfoData() {
        return null;
    }

    @Override
    public String getMiitAppName() {
        return null;
    }

    @Override
    public String getMiitAuthorName() {
        return null;
    }

    @Override
    public String getMiitFunctionDescUrl() {
        return null;
    }

    @Override
    public String getMiitPermissionUrl() {
        return null;
    }

    @Override
    public String getMiitPrivacyUrl() {
        return null;
    }

    @Override
    public String getMiitVersionName() {
        return null;
    }

    @Override
    public boolean isAppAd() {
        return adData.isAppAd();
    }
}
