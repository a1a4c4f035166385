// Stand-in for Baidu mobads' BaiduNativeManager (the SDK is not served): loads native feed ads (three) or
// one express ad for the ad place id, on the main thread.
package com.baidu.mobads.sdk.api;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * No network fetch is made: feed loads always give three items and express loads one, onNoAd is
 * never called, and a load fails only when no app sid was set.
 */
public class BaiduNativeManager {
    private final Context context;
    private final String adPlaceId;

    public BaiduNativeManager(Context context, String adPlaceId) {
        this.context = context;
        this.adPlaceId = adPlaceId;
    }

    public void loadFeedAd(RequestParameters params, FeedAdListener listener) {
        BDAdConfig.serve(() -> {
            List<NativeResponse> list = new ArrayList<>();
            for (int i = 0; i < 3; i++) list.add(new NativeResponse(adPlaceId, i));
            listener.onNativeLoad(list);
        }, () -> listener.onNativeFail(1040001, "sdk not init"));
    }

    public void loadExpressAd(RequestParameters params, ExpressAdListener listener) {
        BDAdConfig.serve(() -> listener.onNativeLoad(Collections.singletonList(new ExpressResponse(context, adPlaceId))),
                () -> listener.onNativeFail(1040001, "sdk not init"));
    }

    public interface FeedAdListener {
        void onNativeLoad(List<NativeResponse> list);

        void onNativeFail(int code, String msg);

        void onNoAd(int code, String msg);

        void onVideoDownloadSuccess();

        void onVideoDownloadFailed();

        void onLpClosed();
    }

    public interface ExpressAdListener {
        void onNativeLoad(List<ExpressResponse> list);

        void onNativeFail(int code, String msg);

        void onNoAd(int code, String msg);

        void onVideoDownloadSuccess();

        void onVideoDownloadFailed();

        void onLpClosed();
    }
}
