// Stand-in for Baidu mobads' NativeResponse (the SDK is not served): one native feed ad built from the ad
// place id (texts, picture, eCPM level); counts impressions recorded on it.
package com.baidu.mobads.sdk.api;

import android.view.View;

import java.util.Collections;
import java.util.List;

/**
 * Every getter returns a fixed value or one built from the ad place id and index, not served ad
 * data; the eCPM level comes from BDAdConfig.priceOf.
 */
public class NativeResponse {
    public enum MaterialType { NORMAL, VIDEO, HTML }

    private final String adPlaceId;
    private final int index;
    public int impressions;

    public NativeResponse(String adPlaceId, int index) {
        this.adPlaceId = adPlaceId;
        this.index = index;
    }

    public String getTitle() { return "Baidu feed " + adPlaceId + "#" + index; }
    public String getDesc() { return "Ad of place " + adPlaceId; }
    public String getBrandName() { return "Baidu advertiser"; }
    public String getIconUrl() { return "https://ads.example/baidu/" + adPlaceId + "/icon.png"; }
    public String getImageUrl() { return "https://ads.example/baidu/" + adPlaceId + "/" + index + ".png"; }
    public List<String> getMultiPicUrls() { return Collections.emptyList(); }
    public int getMainPicWidth() { return 1280; }
    public int getMainPicHeight() { return 720; }
    public MaterialType getMaterialType() { return MaterialType.NORMAL; }
    public String getAdMaterialType() { return "normal"; }
    public String getECPMLevel() { return BDAdConfig.priceOf(adPlaceId); }
    public String getActButtonString() { return "View"; }
    public int getAdActionType() { return 1; }
    public String getAdLogoUrl() { return "https://ads.example/baidu/adlogo.png"; }
    public String getBaiduLogoUrl() { return "https://ads.example/baidu/logo.png"; }
    public boolean isNeedDownloadApp() { return false; }
    public int getDownloadStatus() { return -1; }
    public String getAppPackage() { return null; }
    public String getAppVersion() { return null; }
    public String getPublisher() { return null; }
    public String getAppFunctionLink() { return null; }
    public String getAppPermissionLink() { return null; }
    public String getAppPrivacyLink() { return null; }
    public String getVideoUrl() { return null; }
    public int getDuration() { return 0; }
    public boolean isAutoPlay() { return false; }
    public String getHtmlSnippet() { return null; }
    public String getMarketingPendant() { return null; }
    public int getStyleType() { return 0; }
    public int getContainerHeight() { return 0; }
    public int getContainerSizeType() { return 0; }

    /**
     * This only counts calls, whereas the Baidu class reports the impression for the given view.
     */
    public void recordImpression(View view) {
        impressions++;
    }
}
