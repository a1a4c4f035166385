/*
 * Contract for an ad backend: SDK setup with a result callback, listener-driven loaders for
 * interstitial, native, reward video and splash ads, a banner shown into a caller-supplied
 * container, and a cached-ad count per scene id and flags.
 */
package app.ads;

import android.content.Context;
import android.view.ViewGroup;

public interface AdLoader {

    void initSdk(Context context, boolean enableDebug, ResultCallback callback);

    void loadInterstitialAd(Context activity, String adRequestCode, InterstitialAdListener callback);

    void loadNativeAd(Context activity, String adRequestCode, AdInteractionListener listener);

    void loadRewardVideoAd(Context activity, String adRequestCode, DrawAdListener listener);

    void loadSplashAd(Context activity, String adRequestCode, AdInteractionListener adInteractionListener);

    void showBannerAd(Context activity, String adRequestCode, ViewGroup container, AdInteractionListener2 listener);

    int getCachedAdCount(String sceneId, int flags);
}
