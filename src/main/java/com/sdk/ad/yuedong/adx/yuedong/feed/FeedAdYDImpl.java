/*
 * Wraps one bid as a feed ad that the host lays out itself. The constructor builds an EventReport
 * bound to the bid and reports the load at once. registerViewForInteraction makes this object the
 * click listener of the host's views, defers the show callback and starts automatic reporting on
 * the container. onClick uses the views stored at registration to sort each tap into dislike,
 * creative click or general click. It then runs the bid's click action and reports the click, so a
 * click is only classified as intended after registration.
 */
package com.sdk.ad.yuedong.adx.yuedong.feed;

import app.ads.AppContextHolder;
import app.ads.Logger;
import app.ads.ViewClickHook;

import android.view.View;
import android.view.ViewGroup;

import com.sdk.ad.yuedong.ComplianceInfo;
import com.sdk.ad.yuedong.DownloadStatusController;
import com.sdk.ad.yuedong.YDAppDownloadListener;
import com.sdk.ad.yuedong.YDImage;
import com.sdk.ad.yuedong.YDNativeAd;
import com.sdk.ad.yuedong.adx.yuedong.AdClickActionManager;
import com.sdk.ad.yuedong.adx.yuedong.media.YDAdxImageImpl;
import com.sdk.ad.yuedong.adx.yuedong.response.bean.Bid;
import com.sdk.ad.yuedong.adx.yuedong.response.bean.ResBanner;
import com.sdk.ad.yuedong.adx.yuedong.utils.EventReport;
import com.sdk.ad.yuedong.feed.YDFeedAd;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FeedAdYDImpl implements YDFeedAd, View.OnClickListener {
    private Bid bid;
    private ViewGroup adContainer;
    private YDNativeAd.AdInteractionListener interactiveListener;    //广告交互回调
    private int dislikeViewId;
    private View registeredDislikeView;

    /**
     * Holds the report views passed at registration; a tap on one of these counts as a creative
     * click, and the list is emptied on dislike.
     */
    private List<View> creativeViews;
    private EventReport eventReport;    //事件上报



    /**
     * Built once with the bid price under "price"; getMediaExtraInfo hands out this same map
     * instance.
     */
    private Map<String, Object> mediaExtra;

    public FeedAdYDImpl(Bid bid) {
        this.bid = bid;
        creativeViews = new ArrayList<View>();
        mediaExtra = new HashMap<String, Object>();
        // The bid must be non-null, since the price and the event report are read from it here.
        mediaExtra.put("price",bid.getPrice());

        eventReport = new EventReport();
        eventReport.setAdData(bid);
        eventReport.setPrice(bid.getPrice());
        eventReport.setSLD("0");
        // The load is reported at construction, before any view is registered.
        eventReport.onAdLoad();
    }

    @Override
    public void destroy() {

    }

    @Override
    public View getAdView() {
        return null;
    }

    @Override
    public int getAdViewHeight() {
        return 0;
    }

    @Override
    public int getAdViewWidth() {
        return 0;
    }

    @Override
    public ComplianceInfo getComplianceInfo() {
        return null;
    }

    @Override
    public CustomizeVideo getCustomVideo() {
        return null;
    }

    @Override
    public String getDescription() {
        // No guard here: a bid without a feed throws, unlike the catch-guarded text getters of
        // YDAdxFeedAd.
        return bid.getFeed().getDesc();
    }

    @Override
    public DownloadStatusController getDownloadStatusController() {
        return null;
    }

    @Override
    public YDImage getIcon() {
        // The icon always wraps a null banner rather than any image from the bid.
        return new YDAdxImageImpl(null);
    }

    @Override
    public List<YDImage> getImageList() {
        List<ResBanner> imgaes = bid.getFeed().getImgs();
        List<YDImage> images = new ArrayList<YDImage>();
        if (imgaes != null) {
            // Each non-null banner is wrapped; null entries are dropped.
            for (ResBanner image : imgaes) {
                if (image == null) {
                    continue;
                }
                images.add(new YDAdxImageImpl(image));
            }
        }
        return images;
    }

    @Override
    public int getImageMode() {
        // Rebuilds the image list on every call and returns 4 for two or more images, otherwise 3,
        // including when there are none.
        if (getImageList().size() > 1) {
            return 4;
        }
        return 3;
    }

    @Override
    public int getInteractionType() {
        // Download-app bids map to 4; every other bid maps to 2.
        if (bid.isDownloadAppAd()) {
            return 4;
        }
        return 2;
    }

    @Override
    public Map<String, Object> getMediaExtraInfo() {
        return mediaExtra;
    }

    @Override
    public String getSource() {
        return "优量汇";
    }

    @Override
    public String getTitle() {
        return bid.getFeed().getTitle();
    }

    @Override
    public YDImage getVideoCoverImage() {
        return null;
    }

    @Override
    public double getVideoDuration() {
        return 0;
    }

    @Override
    public void onClick(View view) {


        Logger.log("yuedongad", "[FeedAdYDImpl]onFeedClick");
        // A dislike tap ends the show, empties the container and forgets the creative views, then
        // returns without running the click action or reporting a click. Because adContainer
        // becomes null, later dislike taps only return.
        if (registeredDislikeView != null && view == registeredDislikeView) {
            if (adContainer != null) {
                eventReport.endShow();
                adContainer.removeAllViews();
                creativeViews.clear();
                adContainer = null;
            }
            return;
        }
        // Report views give a creative click; custom click views, and any other view routed here,
        // give a general click.
        if (creativeViews.contains(view)) {
            eventReport.setClickBtn();
            if (interactiveListener != null) {
                interactiveListener.onAdCreativeClick(view, FeedAdYDImpl.this);
            }
        } else {
            eventReport.setClickRes();
            if (interactiveListener != null) {
                interactiveListener.onAdClicked(view, FeedAdYDImpl.this);
            }
        }
        // Both click kinds reach this point, so the action runs and the click is reported with 0
        // in either case.
        AdClickActionManager adClickActionManager = new AdClickActionManager(bid,eventReport);
        adClickActionManager.doAction(AppContextHolder.getContext());
        //上报点击
        eventReport.clickAd(0);

    }

    @Override
    public void registerViewForInteraction(ViewGroup viewGroup, List<View> customClickViews, List<View> reportViews, View dislikeView, YDNativeAd.AdInteractionListener interactiveListener) {
        Logger.log("yuedongad", "[FeedAdYDImpl]registerViewForInteraction");
        // A second registration replaces the listener and container, but creativeViews keeps
        // growing because it is only appended to.
        this.interactiveListener = interactiveListener;
        this.adContainer = viewGroup;
        // Report views are placed in both adActionViews and creativeViews, so they get a click
        // listener and are also classified as creative.
        List<View> adActionViews = new ArrayList<View>();
        if (customClickViews != null) {
            adActionViews.addAll(customClickViews);
        }
        if (reportViews != null) {
            adActionViews.addAll(reportViews);
            this.creativeViews.addAll(reportViews);
        }

        registerCallToActionBtnClick(adActionViews);
        if (viewGroup != null) {
            // onAdShow is posted to the container instead of being called inline, so it fires
            // after this method returns.
            viewGroup.post(new Runnable() {
                @Override
                public void run() {
                    if (interactiveListener != null) {
                        interactiveListener.onAdShow(FeedAdYDImpl.this);
                    }
                }
            });
            View creativeTriggerClick = null;
            // The first report view becomes the trigger; if reportViews is null or empty, the
            // exception is swallowed and null is passed on.
            try {
                creativeTriggerClick = reportViews.get(0);
            }catch (Exception e){

            }
            EventReport.registerAutoReporter(viewGroup, creativeTriggerClick, eventReport);
        }
        if (dislikeView != null) {
            // The view is kept, and onClick compares view instances rather than view ids.
            dislikeViewId = dislikeView.getId();
            registeredDislikeView = dislikeView;
            // setOnClickListener would replace a listener the host already set, so such views go
            // through ViewClickHook.hookClickListener instead.
            if (dislikeView.hasOnClickListeners()) {
                ViewClickHook.hookClickListener(dislikeView, FeedAdYDImpl.this);
            } else {
                dislikeView.setOnClickListener(FeedAdYDImpl.this);
            }
        }
    }

    /**
     * 为触发点击的View注册点击事件
     */
    private void registerCallToActionBtnClick(List<View> views) {
        // Null views in the list are skipped; every other view ends up routing its taps to
        // onClick.
        for (View view : views) {
            if (view == null) {
                continue;
            }
            if (view.hasOnClickListeners()) {
                ViewClickHook.hookClickListener(view, FeedAdYDImpl.this);
            } else {
                view.setOnClickListener(FeedAdYDImpl.this);
            }
        }
    }

    @Override
    public void setDownloadListener(YDAppDownloadListener downloadListener) {

    }

    @Override
    public void setVideoAdListener(VideoAdListener videoAdListener) {

    }
}
