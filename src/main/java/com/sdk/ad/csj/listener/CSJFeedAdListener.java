/*
 * Turns a CSJ feed-ad load into data binders for the caller. Every returned ad becomes a binder
 * through CSJFeedAdDataBinder, but only the first ad gets a video listener, which reports video
 * completion to the state listener, and only its price is copied into bidPrice and the config cpm.
 * Errors in that step are swallowed so onAdLoad still receives the binders. An empty list is
 * reported as -5432, and without a data listener both load results and errors are dropped.
 */
package com.sdk.ad.csj.listener;

import app.ads.Logger;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.sdk.ad.base.config.AdSourceConfigBase;
import com.sdk.ad.base.interfaces.IAdDataBinder;
import com.sdk.ad.base.listener.IAdDataListener;
import com.sdk.ad.base.listener.IAdStateListener;
import com.sdk.ad.csj.parser.CSJFeedAdDataBinder;

import java.util.List;

public class CSJFeedAdListener extends BaseAdListener implements TTAdNative.FeedAdListener {
    public IAdDataListener dataListener;
    public IAdStateListener stateListener;

    public CSJFeedAdListener(IAdDataListener listener, IAdStateListener state, AdSourceConfigBase config) {
        super(config);
        dataListener = listener;
        stateListener = state;
    }

    @Override
    public void onError(int code, String msg) {
        if (dataListener != null) {
            dataListener.onError(this, code, msg);
        }
    }


    @Override
    public void onFeedAdLoad(List<TTFeedAd> ads) {
        if (dataListener != null) {
            if (ads != null && ads.size() > 0) {
                // results is built before the try block, so it holds every ad even when reading
                // the first ad's price fails.
                List<IAdDataBinder> results = CSJFeedAdDataBinder.createFeedBinders(ads, config);
                // Any failure here, such as a missing or non-Integer price, skips the rest of the
                // block but not the onAdLoad call below; a video listener already set stays in
                // place.
                try {
                    TTFeedAd netAd = ads.get(0);
                    // Of the video callbacks, only completion is forwarded; the others are
                    // ignored.
                    netAd.setVideoAdListener(new TTFeedAd.VideoAdListener() {
                        @Override
                        public void onVideoLoad(TTFeedAd ad) {

                        }

                        @Override
                        public void onVideoError(int errorCode, int extraCode) {

                        }

                        @Override
                        public void onVideoAdStartPlay(TTFeedAd ad) {

                        }

                        @Override
                        public void onVideoAdPaused(TTFeedAd ad) {

                        }

                        @Override
                        public void onVideoAdContinuePlay(TTFeedAd ad) {

                        }

                        @Override
                        public void onProgressUpdate(long current, long duration) {

                        }

                        @Override
                        public void onVideoAdComplete(TTFeedAd ad) {
                            if (stateListener != null) {
                                stateListener.onVideoComplete(CSJFeedAdListener.this);
                            }
                        }
                    });
                    //获取该广告的ecpm
                    bidPrice = (int) netAd.getMediaExtraInfo().get("price");
                    config.setCpm((int) netAd.getMediaExtraInfo().get("price"));
                } catch (Throwable tr) {
                    if (Logger.isDebug()) {
                        tr.printStackTrace();
                    }
                }
                dataListener.onAdLoad(this, results);
            } else {
                dataListener.onError(this, -5432, "no data");
            }
        }
    }

}
