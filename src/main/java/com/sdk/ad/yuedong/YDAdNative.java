/*
 * Loader of yd feed, reward video and splash ads. Each load takes a YDAdSlot and reports through
 * its own listener interface. The reward listener has separate load and cached callbacks, and the
 * splash listener reports load and render outcomes separately.
 */
package com.sdk.ad.yuedong;

import com.sdk.ad.yuedong.feed.YDFeedAd;
import com.sdk.ad.yuedong.splash.YDSplashAd;

import java.util.List;

/** Loads the yd ad formats; each answers its listener once. */
public interface YDAdNative {
    void loadFeedAd(YDAdSlot adSlot, YDFeedAdListener listener);

    void loadRewardVideoAd(YDAdSlot adSlot, RewardVideoAdListener listener);

    void loadSplashAd(YDAdSlot adSlot, YDSplashAdLoadListener listener, int timeout);

    interface YDFeedAdListener {
        void onError(int code, String message);

        void onFeedAdLoad(List<YDFeedAd> ads);
    }

    interface RewardVideoAdListener {
        void onError(int code, String message);

        void onRewardVideoAdLoad(TTRewardVideoAd ad);

        void onRewardVideoCached(TTRewardVideoAd ad);
    }

    interface YDSplashAdLoadListener {
        void onSplashLoadFail(YDAdError error);

        void onSplashLoadSuccess(YDSplashAd ad);

        void onSplashRenderFail(YDSplashAd ad, YDAdError error);

        void onSplashRenderSuccess(YDSplashAd ad);
    }
}
