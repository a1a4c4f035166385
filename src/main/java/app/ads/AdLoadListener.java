/*
 * Adapts one ad load's callbacks to whichever listener type the caller passed. Each event checks
 * live() and then dispatches by instanceof to AdInteractionListener, AdInteractionListener2 or
 * AdEventListener2, in that order, so a listener implementing several of them gets only the first
 * match. After cancel() sets the volatile flag, every later event is dropped. The waiting and
 * timedOut flags are not read in this class; they are public state for the code that drives the
 * load.
 */
package app.ads;

import android.content.Context;
import android.view.View;

import com.sdk.ad.base.interfaces.IInterstitialAdNative;
import com.sdk.ad.base.interfaces.IJumpAdNative;

import java.util.List;

/**
 * AdSdkManager's listener for one load: it is what the AdLoader calls back, and it passes each event
 * on to the caller's listener (whichever of the listener types that is) until it is cancelled.
 */
public class AdLoadListener implements InterstitialAdListener, DrawAdListener, AdInteractionListener2, SplashAdListener {
    public final String sceneId;
    public final String sdkSceneId;
    public final Object listener;
    public volatile boolean waiting;
    public volatile boolean timedOut;
    public volatile boolean cancelled;

    public AdLoadListener(String sceneId, String sdkSceneId, Object listener) {
        this.sceneId = sceneId;
        this.sdkSceneId = sdkSceneId;
        // Passing the wrapper as its own listener turns into null; otherwise dispatch would call
        // back into this object and recurse forever, e.g. onError calling onError.
        this.listener = listener == this ? null : listener;
    }

    public void cancel() {
        cancelled = true;
    }

    /**
     * A cancel and a null listener both mute the wrapper.
     */
    private boolean live() {
        return !cancelled && listener != null;
    }

    /**
     * The three interfaces name this event differently; a listener that implements none of them
     * receives nothing.
     */
    public void onError(AdInfo adInfo, int code, String message) {
        if (!live()) return;
        if (listener instanceof AdInteractionListener) ((AdInteractionListener) listener).onAdError(adInfo, code, message);
        else if (listener instanceof AdInteractionListener2) ((AdInteractionListener2) listener).onError(adInfo, code, message);
        else if (listener instanceof AdEventListener2) ((AdEventListener2) listener).onError(adInfo, code, message);
    }

    /**
     * Only AdInteractionListener is served here. AdEventListener2 gets its loaded event from
     * onAdLoaded, which otherwise calls this method with a null ad.
     */
    public void onLoaded(AdInfo adInfo, IJumpAdNative ad) {
        if (live() && listener instanceof AdInteractionListener) ((AdInteractionListener) listener).onAdLoaded(adInfo);
    }

    public void onShow(AdInfo adInfo) {
        if (!live()) return;
        if (listener instanceof AdInteractionListener) ((AdInteractionListener) listener).onAdShow(adInfo);
        else if (listener instanceof AdInteractionListener2) ((AdInteractionListener2) listener).onShow(adInfo);
        else if (listener instanceof AdEventListener2) ((AdEventListener2) listener).onAdShown(adInfo);
    }

    public void onClick(AdInfo adInfo) {
        if (!live()) return;
        if (listener instanceof AdInteractionListener) ((AdInteractionListener) listener).onAdClick(adInfo);
        else if (listener instanceof AdInteractionListener2) ((AdInteractionListener2) listener).onClick(adInfo);
        else if (listener instanceof AdEventListener2) ((AdEventListener2) listener).onAdClicked(adInfo);
    }

    public void onClose(AdInfo adInfo) {
        if (!live()) return;
        if (listener instanceof AdInteractionListener) ((AdInteractionListener) listener).onAdClose(adInfo);
        else if (listener instanceof AdInteractionListener2) ((AdInteractionListener2) listener).onClose(adInfo);
        else if (listener instanceof AdEventListener2) ((AdEventListener2) listener).onAdClosed(adInfo);
    }

    /**
     * The wrapper does not forward these interface methods; they do nothing.
     */
    @Override
    public void showInterstitial(AdInfo request, IInterstitialAdNative ad) {
    }

    @Override
    public void init(Context context) {
    }

    @Override
    public void onLoadStart(android.app.Activity activity) {
    }

    // AdInteractionListener / AdInteractionListener2, as the AdLoader calls them
    public void onAdLoaded(AdInfo adInfo) { if (live() && listener instanceof AdEventListener2) ((AdEventListener2) listener).onAdLoaded(adInfo); else onLoaded(adInfo, null); }
    /**
     * These AdInteractionListener-style names go through the shared dispatchers above, so they get
     * the same cancel check and the same type order.
     */
    public void onAdShow(AdInfo adInfo) { onShow(adInfo); }
    public void onAdError(AdInfo adInfo, int code, String msg) { onError(adInfo, code, msg); }
    public void onAdClick(AdInfo adInfo) { onClick(adInfo); }
    public void onAdClose(AdInfo adInfo) { onClose(adInfo); }
    /**
     * These events exist on only one interface, so a listener of another type does not hear them.
     */
    public void onAdViewRegistered(AdInfo adInfo, List<View> views) { if (live() && listener instanceof AdInteractionListener) ((AdInteractionListener) listener).onAdViewRegistered(adInfo, views); }
    public void onAdSkip(AdInfo adInfo) { if (live() && listener instanceof AdInteractionListener) ((AdInteractionListener) listener).onAdSkip(adInfo); }
    public void onAdReward(AdInfo adInfo) { if (live() && listener instanceof AdInteractionListener) ((AdInteractionListener) listener).onAdReward(adInfo); }
    public void onAdVideoComplete(AdInfo adInfo) { if (live() && listener instanceof AdInteractionListener) ((AdInteractionListener) listener).onAdVideoComplete(adInfo); }
    public void onAdExpose(AdInfo adInfo) { if (live() && listener instanceof AdInteractionListener) ((AdInteractionListener) listener).onAdExpose(adInfo); }
    /**
     * Events that only AdInteractionListener2 has.
     */
    public void onDestroy(AdInfo adInfo) { if (live() && listener instanceof AdInteractionListener2) ((AdInteractionListener2) listener).onDestroy(adInfo); }
    public void onReady(AdInfo adInfo) { if (live() && listener instanceof AdInteractionListener2) ((AdInteractionListener2) listener).onReady(adInfo); }
    public void onRegisterViews(AdInfo adInfo, List<View> views) { if (live() && listener instanceof AdInteractionListener2) ((AdInteractionListener2) listener).onRegisterViews(adInfo, views); }
}
