/*
 * Loads feed, rewarded video and splash ads from the ad exchange. Each loader builds a Request
 * with its ad type, the slot's code id, the accepted image size and deep-link support. It sends
 * the Request through YDAdxHttpClient and parses the JSON reply into a Response. Code 100 counts
 * as success. A reply whose parse throws becomes code 104 with a fixed message, and both that and
 * transport errors go to the caller's listener. Successful feed and splash replies wrap the bid in
 * ad objects handed to the listener.
 */
package com.sdk.ad.yuedong.adx.yuedong;

import app.ads.AdResponseListener;
import app.ads.Logger;

import android.content.Context;

import com.sdk.ad.base.config.AdAppConfigBase;
import com.sdk.ad.yuedong.YDAdConfig;
import com.sdk.ad.yuedong.YDAdError;
import com.sdk.ad.yuedong.YDAdNative;
import com.sdk.ad.yuedong.YDAdSlot;
import com.sdk.ad.yuedong.adx.yuedong.feed.FeedAdYDImpl;
import com.sdk.ad.yuedong.adx.yuedong.net.YDAdxHttpClient;
import com.sdk.ad.yuedong.adx.yuedong.net.YDGson;
import com.sdk.ad.yuedong.adx.yuedong.request.bean.Device;
import com.sdk.ad.yuedong.adx.yuedong.request.bean.Request;
import com.sdk.ad.yuedong.adx.yuedong.response.bean.Response;
import com.sdk.ad.yuedong.adx.yuedong.splash.SplashAdYDImpl;
import com.sdk.ad.yuedong.feed.YDFeedAd;

import java.util.ArrayList;
import java.util.List;

public class YDAdxAdNative implements YDAdNative {
    /**
     * Only splash loading reads this, to get the ad provider for YDAdConfig.
     */
    private AdAppConfigBase appConfigBase;

    public YDAdxAdNative(AdAppConfigBase appConfigBase) {
        this.appConfigBase = appConfigBase;
    }

    public static void initGlobal(Context context){
        // Passes the context to Device.Companion.initUserAgent; no request is made here.
        Device.Companion.initUserAgent(context);
    }

    @Override
    public void loadFeedAd(YDAdSlot adSlot, final YDFeedAdListener listener) {

        Request request = new Request.Builder().setRequestType(Request.RequestType.REQUEST_TYPE_FEED)
                .setCodeId(adSlot.getCodeId())
                .setImageAcceptedSize(adSlot.getImgAcceptedWidth(), adSlot.getImgAcceptedHeight())
                .setSupportDeepLink(adSlot.isSupportDeepLink())
                .build();
        YDAdxHttpClient.INSTANCE.sendRequest(request, new AdResponseListener() {
            @Override
            public void onResponse(String response) {
                Response parsed;
                try {
                    // A parse failure falls back to a Response with code 100 + 4, so a malformed
                    // body reaches listener.onError instead of throwing out of the callback.
                    parsed = YDGson.INSTANCE.fromJson(response, Response.class);
                } catch (Exception e) {
                    Logger.error("yuedongad", "response error", e);
                    parsed = new Response();
                    parsed.setCode(100 + 4);
                    parsed.setMsg("返回json协议错误");
                }

                // Any code other than 100, including the 104 set above, goes to onError with the
                // response's own code and message.
                if (parsed.getCode() != 100) {
                    listener.onError(parsed.getCode(), parsed.getMsg());
                } else {
                    Logger.info("yuedongad", "response bid=" + parsed.getBid());
                    FeedAdYDImpl feedAd = new FeedAdYDImpl(parsed.getBid());
                    // Each response carries one bid, so the feed list holds exactly one
                    // FeedAdYDImpl; the double-brace initializer creates an anonymous ArrayList
                    // subclass.
                    List<YDFeedAd> feedList = new ArrayList<YDFeedAd>(){{
                       add(feedAd);
                    }};
                    listener.onFeedAdLoad(feedList);
                }
            }

            @Override
            public void onError(int code, String message) {
                // network errors reach the listener
                listener.onError(code, message);
            }
        });
    }

    @Override
    public void loadRewardVideoAd(YDAdSlot adSlot, final RewardVideoAdListener listener) {
        Request request = new Request.Builder().setRequestType(Request.RequestType.REQUEST_TYPE_REWARD_VIDEO)
                .setCodeId(adSlot.getCodeId())
                .setImageAcceptedSize(adSlot.getImgAcceptedWidth(), adSlot.getImgAcceptedHeight())
                .setSupportDeepLink(adSlot.isSupportDeepLink())
                .build();
        YDAdxHttpClient.INSTANCE.sendRequest(request, new AdResponseListener() {
            @Override
            public void onResponse(String response) {
                Response parsed;
                try {
                    parsed = YDGson.INSTANCE.fromJson(response, Response.class);
                } catch (Exception e) {
                    Logger.error("yuedongad", "response error", e);
                    parsed = new Response();
                    parsed.setCode(100 + 4);
                    parsed.setMsg("返回json协议错误");
                }

                // Same parse fallback and success code as the feed path; a failed load reports
                // through listener.onError.
                if (parsed.getCode() != 100) {
                    listener.onError(parsed.getCode(), parsed.getMsg());
                } else {
                    Logger.info("yuedongad", "response bid=" + parsed.getBid());
                }
            }

            @Override
            public void onError(int code, String message) {
                // network errors reach the listener
                listener.onError(code, message);
            }
        });
    }

    @Override
    public void loadSplashAd(YDAdSlot adSlot, final YDSplashAdLoadListener listener, int timeout) {

        // Built before the request so the callback can capture it; the middle argument is always
        // empty here.
        final YDAdConfig adCfg = new YDAdConfig(appConfigBase.getAdProvider(), "", adSlot.getCodeId());
        Request request = new Request.Builder().setRequestType(Request.RequestType.REQUEST_TYPE_SPLASH)
                .setCodeId(adSlot.getCodeId())
                .setImageAcceptedSize(adSlot.getImgAcceptedWidth(), adSlot.getImgAcceptedHeight())
                .setSupportDeepLink(adSlot.isSupportDeepLink())
                .build();
        YDAdxHttpClient.INSTANCE.sendRequest(request, new AdResponseListener() {
            @Override
            public void onResponse(String response) {
                Response parsed;
                try {
                    parsed = YDGson.INSTANCE.fromJson(response, Response.class);
                } catch (Exception e) {
                    Logger.error("yuedongad", "response error", e);
                    parsed = new Response();
                    // Same fallback code as the other loaders, written as a literal.
                    parsed.setCode(104);
                    parsed.setMsg("返回json协议错误");
                }

                if (parsed.getCode() != 100) {
                    // parsed is assigned in two places, so it is not effectively final and cannot
                    // be captured by the anonymous class; this copy can.
                    final Response finalResponse = parsed;
                    listener.onSplashLoadFail(new YDAdError() {
                        @Override
                        public int getCode() {
                            return finalResponse.getCode();
                        }

                        @Override
                        public String getMsg() {
                            return finalResponse.getMsg();
                        }
                    });
                } else {
                    Logger.info("yuedongad", "response bid=" + parsed.getBid());

                    // The same bid feeds both the data binder and the splash object, and the slot
                    // is set before the listener receives the ad.
                    YDAdxAdDataBinder dataBinder = new YDAdxAdDataBinder(parsed.getBid(), adCfg);
                    SplashAdYDImpl splashAdYD = new SplashAdYDImpl(listener, dataBinder, parsed.getBid());
                    splashAdYD.setAdSlot(adSlot);

                    listener.onSplashLoadSuccess(splashAdYD);
                }
            }

            // Unlike the feed and reward paths, errors here go to onSplashLoadFail as an anonymous
            // YDAdError that returns the captured code and message unchanged.
            @Override
            public void onError(final int code, final String message) {
                // network errors reach the listener
                listener.onSplashLoadFail(new YDAdError() {
                    public int getCode() { return code; }
                    public String getMsg() { return message; }
                });
            }
        });
    }

}
