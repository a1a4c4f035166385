/*
 * Self-rendered yd ad. Getters expose text, images, image mode and interaction type.
 * registerViewForInteraction hands the app's container, click views, creative views and dislike
 * view to the ad, and AdInteractionListener reports shows and both kinds of click.
 */
package com.sdk.ad.yuedong;

import android.view.View;
import android.view.ViewGroup;

import java.util.List;
import java.util.Map;

/** A self-rendered yd ad: its content and the binding of the app's views to it. */
public interface YDNativeAd {
    String getTitle();

    String getDescription();

    String getSource();

    YDImage getIcon();

    List<YDImage> getImageList();

    int getImageMode();

    int getInteractionType();

    Map<String, Object> getMediaExtraInfo();

    ComplianceInfo getComplianceInfo();

    DownloadStatusController getDownloadStatusController();

    View getAdView();

    int getAdViewWidth();

    int getAdViewHeight();

    void registerViewForInteraction(ViewGroup container, List<View> clickViews, List<View> creativeViews, View dislikeView,
                                    AdInteractionListener listener);

    void setDownloadListener(YDAppDownloadListener listener);

    void destroy();

    interface AdInteractionListener {
        void onAdShow(YDNativeAd ad);

        void onAdClicked(View view, YDNativeAd ad);

        void onAdCreativeClick(View view, YDNativeAd ad);
    }
}
