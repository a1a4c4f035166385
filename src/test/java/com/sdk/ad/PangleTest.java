/*
 * Checks the csj and gromore implementations that AdManager set up at application start, loading
 * every format with configs built directly from their classes and comparing the callbacks heard.
 * One proxy, l, serves as every listener: it appends each method name to heard and keeps each
 * call's second argument in got, from which the test takes loaded views, binders and ads. Time is
 * advanced by hand with idle, so delayed work such as playback and splash timers runs only when a
 * test asks for it.
 */
package com.sdk.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.core.AdImpl;
import com.sdk.ad.base.config.AdSourceConfigBase;
import com.sdk.ad.base.interfaces.IAdDataBinder;
import com.sdk.ad.base.interfaces.IAdSdkImplement;
import com.sdk.ad.base.interfaces.IInterstitialAdNative;
import com.sdk.ad.base.interfaces.IJumpAdNative;
import com.sdk.ad.base.listener.AdViewListener;
import com.sdk.ad.base.listener.IAdDataListener;
import com.sdk.ad.base.listener.IAdStateListener;
import com.sdk.ad.base.listener.IInterstitialAdDataInnerListener;
import com.sdk.ad.base.listener.IJumpAdDataListener;
import com.sdk.ad.base.listener.IJumpAdStateListener;
import com.sdk.ad.base.listener.ISplashAdStateListener;
import com.sdk.ad.csj.CSJAdImpl;
import com.sdk.ad.csj.adnative.CSJRewardVideoAdWrapper;
import com.sdk.ad.csj.config.CSJAdSourceConfig;
import com.sdk.ad.gromore.GroMoreAdImpl;
import com.sdk.ad.gromore.config.GroMoreAdSourceConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.ads.AdManager;

/** The Pangle networks (CSJ and GroMore) as AdManager starts them with the app's config: each format loads and shows. */
@RunWith(RobolectricTestRunner.class)
public class PangleTest {
    /**
     * Shared by all steps and cleared before each step, so asserts compare one step's callbacks.
     */
    private final List<String> heard = new ArrayList<>();
    /**
     * Keeps the last second argument per callback name; a later call of the same name replaces it.
     */
    private final Map<String, Object> got = new HashMap<>();
    private final Object l = Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[]{AdViewListener.class,
            IAdStateListener.class, IAdDataListener.class, IInterstitialAdDataInnerListener.class,
            IJumpAdDataListener.class, IJumpAdStateListener.class, ISplashAdStateListener.class}, (p, m, a) -> {
        // Object methods are answered without recording: identity equals, hashCode 0, and a fixed
        // toString.
        if (m.getDeclaringClass() == Object.class) return m.getName().equals("equals") ? p == a[0] : m.getName().equals("hashCode") ? 0 : "heard";
        heard.add(m.getName());
        // Calls with fewer than two arguments are heard but store nothing.
        if (a != null && a.length > 1) got.put(m.getName(), a[1]);
        return null;
    });
    private Activity activity;
    private FrameLayout root;

    @Before
    public void start() {
        // A fresh activity with root as its content, so shown views land in a window.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        root = new FrameLayout(activity);
        activity.setContentView(root);
        // Zero advances no time but runs tasks that are already due.
        idle(0);
    }

    private void idle(long ms) {
        // Advances the main looper clock by ms and runs every task due by then, so delayed
        // callbacks fire.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private static Bundle extra(int posType, boolean bidding) {
        Bundle b = new Bundle();
        b.putInt("ad_pos_type", posType);
        b.putBoolean("bidding", bidding);
        // Every config gets a cpm of 300.
        b.putInt("cpm", 300);
        return b;
    }

    /** Shows a loaded view ad, taps it and tells what was heard. */
    private List<String> showAndTap(View view) {
        root.addView(view);
        // 600 ms lets show callbacks come in before the tap.
        idle(600);
        // A wrapper with exactly one child passes the tap to that child; otherwise the view itself
        // is tapped.
        View tappable = view instanceof ViewGroup && ((ViewGroup) view).getChildCount() == 1 ? ((ViewGroup) view).getChildAt(0) : view;
        tappable.performClick();
        return heard;
    }

    private void videoShowsAndRewards(IAdSdkImplement impl, AdSourceConfigBase cfg) {
        // Cleared first so the containsAll check below sees only this load.
        heard.clear();
        impl.loadJumpAd(activity, cfg, (IJumpAdDataListener) l);
        idle(600);
        IJumpAdNative video = (IJumpAdNative) got.get("onAdLoadCached");
        video.setAdInteractionListener((IJumpAdStateListener) l);
        video.showVideoAd(activity, null);
        // Sixteen seconds of looper time let playback run to its completion and reward callbacks.
        idle(16000);
        // containsAll ignores order and extra callbacks; the message shows what was heard.
        assertTrue(heard.toString(), heard.containsAll(Arrays.asList("onAdLoadCached", "onAdShow", "onVideoComplete", "onReward")));
    }

    @Test
    public void csjInitsThroughAdManagerAndShowsEachFormat() {
        IAdSdkImplement csj = AdManager.getInstance().findAdSdk("csj");
        assertTrue(csj instanceof CSJAdImpl);
        // Shows that app start, through AdManager, initialised the SDK before any load here.
        assertTrue(TTAdSdk.isInitSuccess());

        csj.loadAd(activity, new CSJAdSourceConfig("home_feed", "f1", extra(1, false)), (AdViewListener) l, (IAdStateListener) l);
        idle(100);
        // The loaded list sits in got under onLoadedView; its first view is shown and tapped.
        assertEquals(Arrays.asList("onLoadedView", "onAdShow", "onADClicked"), showAndTap(((List<View>) got.get("onLoadedView")).get(0)));

        heard.clear();
        // Data load: binders arrive through onAdLoad, and the implementation is passed alongside
        // the listener.
        csj.loadAd(activity, new CSJAdSourceConfig("home_feed", "n1", extra(2, false)), null, csj, (IAdDataListener) l, (IAdStateListener) l);
        idle(100);
        IAdDataBinder binder = ((List<IAdDataBinder>) got.get("onAdLoad")).get(0);
        FrameLayout card = new FrameLayout(activity);
        FrameLayout content = new FrameLayout(activity);
        card.addView(content);
        View button = new View(activity);
        content.addView(button);
        // The button is the clickable view, and the card holding it, not the button, is added to
        // root.
        binder.bindAction(activity, card, Arrays.asList(button), new ArrayList<>(), null, (IAdStateListener) l);
        root.addView(card);
        idle(100);
        button.performClick();
        assertEquals(Arrays.asList("onAdLoad", "onAdShow", "onADClicked"), heard);

        heard.clear();
        csj.loadBannerAd(activity, new CSJAdSourceConfig("home_banner", "b1", extra(1, false)), (AdViewListener) l, (IAdStateListener) l);
        idle(100);
        assertEquals(Arrays.asList("onLoadedView", "onAdShow", "onADClicked"), showAndTap(((List<View>) got.get("onLoadedView")).get(0)));

        // Position types 7, 102 and 1 each load an interstitial that shows.
        for (int posType : new int[]{7, 102, 1}) {
            heard.clear();
            csj.requestInterstitialAd(activity, new CSJAdSourceConfig("inter", "i1", extra(posType, false)), (IInterstitialAdDataInnerListener) l, (IAdStateListener) l);
            idle(100);
            ((IInterstitialAdNative) got.get("onAdLoaded")).show(activity, null);
            idle(100);
            assertEquals(Arrays.asList("onAdLoaded", "onAdShow"), heard);
        }
        heard.clear();
        csj.requestInterstitialAd(activity, new CSJAdSourceConfig("inter", "i1", extra(101, false)), (IInterstitialAdDataInnerListener) l, (IAdStateListener) l);
        idle(100);
        // Type 101 reports only onNativeRenderDataLoaded and no onAdLoaded, so nothing is shown
        // for it.
        assertEquals(Arrays.asList("onNativeRenderDataLoaded"), heard);
        // Draw videos of types 106 and 107 load and show, with no further callbacks within 100 ms.
        for (int posType : new int[]{106, 107}) {
            heard.clear();
            csj.loadJumpAd(activity, new CSJAdSourceConfig("draw_video", "d1", extra(posType, false)), (IJumpAdDataListener) l);
            idle(100);
            IJumpAdNative draw = (IJumpAdNative) got.get("onAdLoadCached");
            draw.setAdInteractionListener((IJumpAdStateListener) l);
            draw.showVideoAd(activity, null);
            idle(100);
            assertEquals(Arrays.asList("onAdLoadCached", "onAdShow"), heard);
        }

        videoShowsAndRewards(csj, new CSJAdSourceConfig("reward_video", "r1", extra(5, false)));
        videoShowsAndRewards(csj, new CSJAdSourceConfig("full_video", "v1", extra(105, false)));

        heard.clear();
        csj.loadSplashAd(activity, new CSJAdSourceConfig("splash", "s1", extra(4, false)), root, (ISplashAdStateListener) l);
        idle(100);
        // The splash view arrives through onAdLoad and is added by the test.
        root.addView((View) got.get("onAdLoad"));
        // 5.1 s lets the splash timer end, giving onAdTimeOver and then onADDismissed.
        idle(5100);
        assertEquals(Arrays.asList("onAdLoad", "onAdShow", "onAdTimeOver", "onADDismissed"), heard);
    }

    @Test
    public void groMoreInitsThroughAdManagerAndShowsEachFormat() {
        IAdSdkImplement gm = AdManager.getInstance().findAdSdk("gromore");
        assertTrue(gm instanceof GroMoreAdImpl);

        gm.loadAd(activity, new GroMoreAdSourceConfig("home_feed", "f1", extra(1, false)), (AdViewListener) l, (IAdStateListener) l);
        idle(100);
        assertEquals(Arrays.asList("onLoadedView", "onAdShow", "onADClicked"), showAndTap(((List<View>) got.get("onLoadedView")).get(0)));

        heard.clear();
        gm.loadBannerAd(activity, new GroMoreAdSourceConfig("home_banner", "b1", extra(1, false)), (AdViewListener) l, (IAdStateListener) l);
        // The banner gets 600 ms, longer than the feed's 100 ms, before it is shown.
        idle(600);
        assertEquals(Arrays.asList("onLoadedView", "onAdShow", "onADClicked"), showAndTap(((List<View>) got.get("onLoadedView")).get(0)));

        heard.clear();
        gm.loadAd(activity, new GroMoreAdSourceConfig("home_feed", "n1", extra(2, false)), null, gm, (IAdDataListener) l, (IAdStateListener) l);
        idle(100);
        // Only onAdLoad is heard; the gromore data path is not shown or tapped here.
        assertEquals(Arrays.asList("onAdLoad"), heard);

        heard.clear();
        gm.requestInterstitialAd(activity, new GroMoreAdSourceConfig("inter", "i1", extra(0, false)), (IInterstitialAdDataInnerListener) l, (IAdStateListener) l);
        idle(100);
        ((IInterstitialAdNative) got.get("onAdLoaded")).show(activity, null);
        idle(100);
        assertEquals(Arrays.asList("onAdLoaded", "onAdShow"), heard);

        videoShowsAndRewards(gm, new GroMoreAdSourceConfig("reward_video", "r1", extra(5, false)));
        // Full video here uses type 102, where csj used 105.
        videoShowsAndRewards(gm, new GroMoreAdSourceConfig("full_video", "v1", extra(102, false)));

        heard.clear();
        gm.loadSplashAd(activity, new GroMoreAdSourceConfig("splash", "s1", extra(4, false)), root, (ISplashAdStateListener) l);
        idle(100);
        View splash = (View) got.get("onAdLoad");
        root.addView(splash);
        idle(100);
        ((ViewGroup) ((ViewGroup) splash).getChildAt(0)).getChildAt(1).performClick();
        assertEquals(Arrays.asList("onAdLoad", "onAdShow", "onAdSkip", "onADDismissed"), heard);
    }

    @Test
    public void aBiddingAdCarriesItsPriceAndHearsItsWinOrLoss() {
        IAdSdkImplement csj = AdManager.getInstance().findAdSdk("csj");
        CSJAdSourceConfig won = new CSJAdSourceConfig("reward_video", "r1500", extra(5, true));
        CSJAdSourceConfig lost = new CSJAdSourceConfig("reward_video", "r900", extra(5, true));
        csj.loadJumpAd(activity, won, (IJumpAdDataListener) l);
        idle(100);
        // got holds only the latest load, so each ad is read before the next load replaces it.
        AdImpl wonAd = (AdImpl) ((CSJRewardVideoAdWrapper) got.get("onAdLoadCached")).ad;
        csj.loadJumpAd(activity, lost, (IJumpAdDataListener) l);
        idle(100);
        AdImpl lostAd = (AdImpl) ((CSJRewardVideoAdWrapper) got.get("onAdLoadCached")).ad;
        // The loaded ad's price is already in the config before any notification is sent.
        assertEquals(1500f, won.getECpm(), 0);
        won.sendBiddingNotification(1500, 0, null);
        lost.sendBiddingNotification(1500, 1, "csj");
        // The won ad records 1000 although 1500 was notified, while the lost ad keeps 1500 as its
        // loss price.
        assertEquals(1000.0, wonAd.winPrice, 0);
        assertEquals(1500.0, lostAd.lossPrice, 0);

        // GroMore reads a bidding ad's price from the mediation's record of the winning network
        GroMoreAdSourceConfig feed = new GroMoreAdSourceConfig("home_feed", "f2500", extra(1, true));
        AdManager.getInstance().findAdSdk("gromore").loadAd(activity, feed, (AdViewListener) l, (IAdStateListener) l);
        idle(100);
        assertEquals(2500f, feed.getECpm(), 0);
    }

    @Test
    public void anUnsupportedPositionOrAMissingCodeIdAnswersAnError() {
        IAdSdkImplement csj = AdManager.getInstance().findAdSdk("csj");
        csj.loadJumpAd(activity, new CSJAdSourceConfig("reward_video", "r1", extra(9, false)), (IJumpAdDataListener) l);
        csj.requestInterstitialAd(activity, new CSJAdSourceConfig("inter", "i1", extra(9, false)), (IInterstitialAdDataInnerListener) l, (IAdStateListener) l);
        // got already holds -277 before any idle, so an error for type 9 arrives synchronously.
        assertEquals(-277, got.get("onError"));
        // An empty code id fails for gromore, and its code is read after the idle.
        AdManager.getInstance().findAdSdk("gromore").loadJumpAd(activity, new GroMoreAdSourceConfig("reward_video", "", extra(5, false)), (IJumpAdDataListener) l);
        idle(100);
        assertEquals(Arrays.asList("onError", "onError", "onError"), heard);
        assertEquals(40006, got.get("onError"));
    }
}
