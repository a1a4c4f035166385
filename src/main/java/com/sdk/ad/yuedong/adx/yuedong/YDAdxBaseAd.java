/*
 * Adapts one bid to the INativeAd interface. App fields come from the bid's app, text and images
 * from its feed, and the video cover from its video. Missing parts mostly yield an empty string,
 * null or zero. Several fields are fixed values, and subclasses such as the banner ad replace the
 * image getters.
 */
package com.sdk.ad.yuedong.adx.yuedong;

import android.text.TextUtils;

import com.sdk.ad.base.bean.AppInfoData;
import com.sdk.ad.base.interfaces.INativeAd;
import com.sdk.ad.yuedong.YDAdConfig;
import com.sdk.ad.yuedong.adx.yuedong.response.bean.Bid;
import com.sdk.ad.yuedong.adx.yuedong.response.bean.ResApp;
import com.sdk.ad.yuedong.adx.yuedong.response.bean.ResBanner;
import com.sdk.ad.yuedong.adx.yuedong.response.bean.ResVideo;

import java.util.ArrayList;
import java.util.List;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class YDAdxBaseAd implements INativeAd {
    public Bid bid;
    public YDAdConfig adCfg;

    public YDAdxBaseAd(Bid bid, YDAdConfig adCfg) {
        this.bid = bid;
        this.adCfg = adCfg;
    }

    @Nullable
    @Override
    public String getAdStyle() {
        // Style follows the usable image count: three feed image URLs give "2", while one or none
        // give "1".
        if(getImageList().size() > 1){
            return "2";
        }
        return "1";
    }

    @Nullable
    @Override
    public String getAdSource() {
        return "优量汇";
    }

    @Nullable
    @Override
    public String getIconUrl() {
        return null;
    }

    @Nullable
    @Override
    public AppInfoData getAppInfoData() {
        ResApp app = bid.getApp();
        // Returns null, not an empty object, when the bid has no app.
        if (app != null) {
            return new AppInfoData(app.getPack(), app.getName(), app.getIcon(), 0);
        }
        return null;
    }

    @Nullable
    @Override
    public String getMiitAppName() {
        return getAppName();
    }

    @Nullable
    @Override
    public String getMiitAuthorName() {
        return null;
    }

    @Nullable
    @Override
    public String getMiitVersionName() {
        return null;
    }

    @Nullable
    @Override
    public String getMiitPermissionUrl() {
        return null;
    }

    @Nullable
    @Override
    public String getMiitFunctionDescUrl() {
        return null;
    }

    @Nullable
    @Override
    public String getMiitPrivacyUrl() {
        return null;
    }

    @Nullable
    @Override
    public String getAppName() {
        // Returns an empty string rather than null when the bid has no app, and getMiitAppName
        // passes that on.
        ResApp app = bid.getApp();
        if (app != null) {
            return app.getName();
        }
        return "";
    }

    @NonNull
    @Override
    public String getCreativeText() {
        return "打开";
    }

    public long getAppSize() {

        ResApp app = bid.getApp();
        try {
            // A missing app or a size that is not a plain decimal long, such as "12.5MB", makes
            // this return 0.
            return Long.parseLong(app.getSize());
        } catch (Exception e) {
            return 0;
        }
    }

    @NonNull
    @Override
    public String getVideoCoverImage() {
        ResVideo video = bid.getVideo();
        // Needs both a video and a non-empty cover URL; otherwise the result is "".
        if (video != null && !TextUtils.isEmpty(video.getCover_url())) {
            return video.getCover_url();
        }

        return "";
    }

    @Override
    public int getInteractionType() {
        return 1;
    }

    @Nullable
    @Override
    public String getPkgName() {
        ResApp app = bid.getApp();
        if (app != null) {
            return app.getPack();
        }
        return "";
    }

    @Nullable
    @Override
    public String getTitle() {
        try {
            // The catch turns a missing feed into ""; a present feed can still return its own null
            // title.
            return bid.getFeed().getTitle();
        } catch (Exception e) {
            return "";
        }
    }

    @Nullable
    @Override
    public String getDesc() {
        try {
            return bid.getFeed().getDesc();
        } catch (Exception e) {
            return "";
        }
    }

    @Nullable
    @Override
    public String getAdLogoUrl() {
        return null;
    }

    @NonNull
    @Override
    public int[] getAdLogoSize() {
        return new int[0];
    }

    @Nullable
    @Override
    public String getAdLogoResName() {
        return "";
    }

    @Override
    public int getImageWidth() {
        // Size comes from the first feed image only, with 0 when the list is empty or its first
        // entry is null; the feed itself must be present here.
        List<ResBanner> list = bid.getFeed().getImgs();
        if (list != null && list.size() > 0 && list.get(0) != null) {
            return list.get(0).getW();
        }

        return 0;

    }

    @Override
    public int getImageHeight() {
        List<ResBanner> list = bid.getFeed().getImgs();
        if (list != null && list.size() > 0 && list.get(0) != null) {
            return list.get(0).getH();
        }

        return 0;
    }

    @NonNull
    @Override
    public List<String> getImageList() {
        List<String> imgs = new ArrayList<>();
        // Null banners and empty URLs are skipped, so the list size, and with it getAdStyle,
        // counts only usable images.
        List<ResBanner> list = bid.getFeed().getImgs();
        if (list != null) {
            for (ResBanner banner : list) {
                if (banner != null && !TextUtils.isEmpty(banner.getIurl())) {
                    imgs.add(banner.getIurl());
                }
            }
        }

        return imgs;
    }

    @NonNull
    @Override
    public String getWebViewUrl() {
        return INativeAd.super.getWebViewUrl();
    }

    @Override
    public boolean isAppAd() {
        ResApp app = bid.getApp();
        // An app with an empty package name does not count as an app ad.
        if (app != null && TextUtils.isEmpty(app.getPack()) == false) {
            return true;
        }
        return false;
    }

    @Override
    public boolean isAppLandingPage() {
        return INativeAd.super.isAppLandingPage();
    }
}
