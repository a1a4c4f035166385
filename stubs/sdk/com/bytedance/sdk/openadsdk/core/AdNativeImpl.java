// Part of the Pangle stand-in (the SDK is not served): the loader. Each load answers on the main thread:
// an error when the SDK has not started (4000) or the slot has no code id (40006), else the slot's count
// of ads (1..3) built from the slot.
package com.bytedance.sdk.openadsdk.core;

import android.content.Context;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTDrawFeedAd;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds every ad in memory and answers on the main thread with no network request, unlike the
 * Pangle SDK, which fetches its ads from its servers.
 */
public class AdNativeImpl implements TTAdNative {
    interface Error {
        void on(int code, String msg);
    }

    private final Context context;

    public AdNativeImpl(Context context) {
        this.context = context.getApplicationContext();
    }

    /** Posts the answer: onError when the request can't be served, else ok. */
    private void answer(AdSlot slot, Error error, Runnable ok) {
        AdImpl.MAIN.post(() -> {
            if (!TTAdSdk.isInitSuccess()) error.on(4000, "sdk not initialised");
            else if (TextUtils.isEmpty(slot.getCodeId())) error.on(40006, "code id is empty");
            else ok.run();
        });
    }

    private static int count(AdSlot slot) {
        return Math.max(1, Math.min(3, slot.getAdCount()));
    }

    private <T> List<T> natives(AdSlot slot, boolean draw) {
        List<T> list = new ArrayList<>();
        for (int i = 0; i < count(slot); i++) list.add((T) new NativeAdImpl(context, slot, i, draw));
        return list;
    }

    private List<TTNativeExpressAd> express(AdSlot slot) {
        List<TTNativeExpressAd> list = new ArrayList<>();
        for (int i = 0; i < count(slot); i++) list.add(new ExpressAdImpl(context, slot, i));
        return list;
    }

    @Override
    public void loadNativeAd(AdSlot slot, NativeAdListener l) {
        answer(slot, l::onError, () -> l.onNativeAdLoad(this.<TTNativeAd>natives(slot, false)));
    }

    @Override
    public void loadFeedAd(AdSlot slot, FeedAdListener l) {
        answer(slot, l::onError, () -> l.onFeedAdLoad(this.<TTFeedAd>natives(slot, false)));
    }

    @Override
    public void loadDrawFeedAd(AdSlot slot, DrawFeedAdListener l) {
        answer(slot, l::onError, () -> l.onDrawFeedAdLoad(this.<TTDrawFeedAd>natives(slot, true)));
    }

    @Override
    public void loadNativeExpressAd(AdSlot slot, NativeExpressAdListener l) {
        answer(slot, l::onError, () -> l.onNativeExpressAdLoad(express(slot)));
    }

    @Override
    public void loadBannerExpressAd(AdSlot slot, NativeExpressAdListener l) {
        loadNativeExpressAd(slot, l);
    }

    @Override
    public void loadInteractionExpressAd(AdSlot slot, NativeExpressAdListener l) {
        loadNativeExpressAd(slot, l);
    }

    @Override
    public void loadExpressDrawFeedAd(AdSlot slot, NativeExpressAdListener l) {
        loadNativeExpressAd(slot, l);
    }

    @Override
    public void loadFullScreenVideoAd(AdSlot slot, FullScreenVideoAdListener l) {
        answer(slot, l::onError, () -> {
            VideoAdImpl ad = new VideoAdImpl(context, slot, 0);
            l.onFullScreenVideoAdLoad(ad);
            // Reports the video cached at once after the load, since nothing is downloaded here,
            // unlike the SDK, where caching follows the video download.
            l.onFullScreenVideoCached();
            l.onFullScreenVideoCached(ad);
        });
    }

    @Override
    public void loadRewardVideoAd(AdSlot slot, RewardVideoAdListener l) {
        answer(slot, l::onError, () -> {
            VideoAdImpl ad = new VideoAdImpl(context, slot, 0);
            l.onRewardVideoAdLoad(ad);
            l.onRewardVideoCached();
            l.onRewardVideoCached(ad);
        });
    }

    @Override
    public void loadSplashAd(AdSlot slot, SplashAdListener l) {
        answer(slot, l::onError, () -> l.onSplashAdLoad(new SplashAdImpl(context, slot, 0)));
    }

    @Override
    public void loadSplashAd(AdSlot slot, CSJSplashAdListener l, int timeout) {
        answer(slot, (code, msg) -> l.onSplashLoadFail(new CSJAdError(code, msg)), () -> {
            SplashAdImpl ad = new SplashAdImpl(context, slot, 0);
            l.onSplashLoadSuccess(ad);
            l.onSplashRenderSuccess(ad);
        });
    }
}
