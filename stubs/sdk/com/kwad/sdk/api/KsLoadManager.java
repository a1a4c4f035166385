// Stand-in for the Kuaishou ad SDK's KsLoadManager (the SDK is not served): answers each request on the
// main thread with scene.adNum ads built from the scene's pos id.
package com.kwad.sdk.api;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.function.IntFunction;

/**
 * For every load request, posts Math.max(adNum, 1) stub ads for the scene's pos id to the main
 * thread; unlike the real SDK, nothing is fetched and onError is never called.
 */
public class KsLoadManager {
    /** The price a slot bids: derived from its pos id. */
    public static int priceOf(long posId) {
        // A fixed price per pos id rather than an auction result: pos id 1234 gives 1234 % 900 =
        // 334, plus 100 = 434.
        return (int) (Math.abs(posId) % 900) + 100;
    }

    private static <T> List<T> build(KsScene scene, IntFunction<T> make) {
        List<T> list = new ArrayList<>();
        for (int i = 0; i < Math.max(scene.adNum, 1); i++) list.add(make.apply(i));
        return list;
    }

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    public void loadConfigFeedAd(KsScene scene, FeedAdListener l) {
        post(() -> l.onFeedAdLoad(build(scene, i -> new KsFeedAd(KsAdSDK.context, scene.posId))));
    }

    public void loadNativeAd(KsScene scene, NativeAdListener l) {
        post(() -> l.onNativeAdLoad(build(scene, i -> new KsNativeAd(scene.posId, i))));
    }

    public void loadRewardVideoAd(KsScene scene, RewardVideoAdListener l) {
        post(() -> {
            List<KsRewardVideoAd> ads = build(scene, i -> new KsRewardVideoAd(scene.posId));
            l.onRewardVideoResult(ads);
            l.onRewardVideoAdLoad(ads);
        });
    }

    public void loadFullScreenVideoAd(KsScene scene, FullScreenVideoAdListener l) {
        post(() -> {
            List<KsFullScreenVideoAd> ads = build(scene, i -> new KsFullScreenVideoAd(scene.posId));
            l.onFullScreenVideoResult(ads);
            l.onFullScreenVideoAdLoad(ads);
        });
    }

    public void loadInterstitialAd(KsScene scene, InterstitialAdListener l) {
        post(() -> {
            l.onRequestResult(Math.max(scene.adNum, 1));
            l.onInterstitialAdLoad(build(scene, i -> new KsInterstitialAd(scene.posId)));
        });
    }

    public void loadSplashScreenAd(KsScene scene, SplashScreenAdListener l) {
        post(() -> {
            l.onRequestResult(1);
            l.onSplashScreenAdLoad(new KsSplashScreenAd(scene.posId));
        });
    }

    public interface FeedAdListener {
        void onError(int code, String msg);

        void onFeedAdLoad(List<KsFeedAd> ads);
    }

    public interface NativeAdListener {
        void onError(int code, String msg);

        void onNativeAdLoad(List<KsNativeAd> ads);
    }

    public interface RewardVideoAdListener {
        void onError(int code, String msg);

        void onRewardVideoResult(List<KsRewardVideoAd> ads);

        void onRewardVideoAdLoad(List<KsRewardVideoAd> ads);
    }

    public interface FullScreenVideoAdListener {
        void onError(int code, String msg);

        void onFullScreenVideoResult(List<KsFullScreenVideoAd> ads);

        void onFullScreenVideoAdLoad(List<KsFullScreenVideoAd> ads);
    }

    public interface InterstitialAdListener {
        void onError(int code, String msg);

        void onRequestResult(int count);

        void onInterstitialAdLoad(List<KsInterstitialAd> ads);
    }

    public interface SplashScreenAdListener {
        void onError(int code, String msg);

        void onRequestResult(int count);

        void onSplashScreenAdLoad(KsSplashScreenAd ad);
    }
}
