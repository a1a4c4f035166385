// Stand-in for Pangle's TTNativeAd (the SDK is not served): a self-rendered ad's data and its view binding.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.mediation.ad.MediationViewBinder;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;

import java.util.List;
import java.util.Map;

public interface TTNativeAd extends TTClientBidding {
    interface AdInteractionListener {
        void onAdClicked(View view, TTNativeAd ad);
        void onAdCreativeClick(View view, TTNativeAd ad);
        void onAdShow(TTNativeAd ad);
    }

    String getTitle();
    String getDescription();
    String getSource();
    TTImage getIcon();
    List<TTImage> getImageList();
    TTImage getVideoCoverImage();
    int getImageMode();
    int getInteractionType();
    ComplianceInfo getComplianceInfo();
    Map<String, Object> getMediaExtraInfo();
    View getAdView();
    TTAdDislike getDislikeDialog(Activity activity);
    DownloadStatusController getDownloadStatusController();
    void setDownloadListener(TTAppDownloadListener listener);
    MediationBaseManager getMediationManager();
    void destroy();

    void registerViewForInteraction(ViewGroup container, List<View> clickViews, List<View> creativeViews,
                                    AdInteractionListener listener);

    void registerViewForInteraction(ViewGroup container, List<View> clickViews, List<View> creativeViews,
                                    View dislikeView, AdInteractionListener listener);

    void registerViewForInteraction(Activity activity, ViewGroup container, List<View> clickViews,
                                    List<View> creativeViews, View dislikeView, AdInteractionListener listener,
                                    MediationViewBinder viewBinder);
}
