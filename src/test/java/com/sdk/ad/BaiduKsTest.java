/*
 * Initializes the ks and baidu implementations through AdManager.initSdk with a one-entry app
 * config list, then drives each ad format and compares the exact callback sequence an AdRecorder
 * heard. View formats are attached to the activity and clicked, data formats go through
 * showAndClick, video formats through play, and splash through a timed idle. Bidding notifications
 * sent to a config are checked on the loaded ad. A KSAdImpl made without init shows the error
 * path.
 */
package com.sdk.ad;

import static com.sdk.ad.GdtTest.attach;
import static com.sdk.ad.GdtTest.config;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.baidu.mobads.sdk.api.CpuAdView;
import com.kwad.sdk.api.KsNativeAd;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.sdk.ad.base.config.AdSourceConfigBase;
import com.sdk.ad.base.interfaces.IAdDataBinder;
import com.sdk.ad.base.interfaces.IAdSdkImplement;
import com.sdk.ad.base.interfaces.IInterstitialAdNative;
import com.sdk.ad.base.interfaces.IJumpAdNative;
import com.sdk.ad.base.listener.AdViewListener;
import com.sdk.ad.base.listener.IAdDataListener;
import com.sdk.ad.base.listener.IAdStateListener;
import com.sdk.ad.base.listener.IJumpAdStateListener;
import com.sdk.ad.baidu.BaiduAdImpl;
import com.sdk.ad.ks.KSAdImpl;
import com.sdk.ad.ks.bean.KSInterAdWrapper;
import com.sdk.ad.ks.bean.KSRewardVideoAdWrapper;
import com.sdk.ad.ks.parser.KSAdDataBinder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import adsdk.BaiduSplashContainer;
import app.ads.AdAppConfigFactory;
import app.ads.AdManager;

/** Baidu and Kuaishou (each inited by AdManager from an app config of its own; this app's names neither): each format loads and shows. */
@RunWith(RobolectricTestRunner.class)
public class BaiduKsTest {
    /**
     * JUnit makes a new instance per test, so each test gets its own activity.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    private static List<String> play(IJumpAdNative ad, AdRecorder r, Activity activity) {
        // Set before showVideoAd so the show, completion and reward callbacks reach the recorder.
        ad.setAdInteractionListener((IJumpAdStateListener) r.proxy);
        ad.showVideoAd(activity, null);
        // Returns the live list, not a copy.
        return r.heard;
    }

    private static List<String> showAndClick(Activity activity, IAdDataBinder binder, AdRecorder r) {
        FrameLayout holder = new FrameLayout(activity);
        View button = new View(activity);
        holder.addView(button);
        // The button is the only clickable view, and the recorder is the state listener.
        binder.bindAction(activity, holder, Collections.singletonList(button), null, null, (IAdStateListener) r.proxy);
        binder.onViewAttached(holder);
        // attach idles the looper before the click, which matches onAdShow being heard before
        // onADClicked.
        attach(activity, holder);
        button.performClick();
        return r.heard;
    }

    @Test
    public void ksLoadsEachFormatOnceInitedAndBidsReachItsAds() {
        AdManager.getInstance().initSdk(activity.getApplication(), Collections.singletonList(AdAppConfigFactory.createAdAppConfig(
                "ks", "ks01", "test", false, false, new Bundle())), null);
        // Runs whatever the init posted before the implementation is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        IAdSdkImplement ks = AdManager.getInstance().findAdSdk("ks");
        assertTrue(ks instanceof KSAdImpl);

        AdRecorder f = new AdRecorder();
        ks.loadAd(activity, config("ks", "home_feed", "9003", 3), (AdViewListener) f.proxy, (IAdStateListener) f.proxy);
        // arg idles the looper, then takes the first view of the loaded list.
        View feed = f.<List<View>>arg("onLoadedView", 1).get(0);
        // attach returns the root, whose child 0 is the feed view.
        attach(activity, feed).getChildAt(0).performClick();
        assertEquals(Arrays.asList("onLoadedView", "onAdShow", "onADClicked"), f.heard);

        AdRecorder n = new AdRecorder();
        AdSourceConfigBase nativeConfig = config("ks", "home_feed", "9002", 2);
        // The six-argument load hands data binders to onAdLoad instead of views; the
        // implementation itself is passed as the fourth argument.
        ks.loadAd(activity, nativeConfig, null, ks, (IAdDataListener) n.proxy, null);
        KSAdDataBinder binder = (KSAdDataBinder) n.<List<IAdDataBinder>>arg("onAdLoad", 1).get(0);
        assertEquals(Arrays.asList("onAdLoad", "onAdShow", "onADClicked"), showAndClick(activity, binder, n));
        nativeConfig.sendBiddingNotification(800f, 0, "gdt");
        // With 0 as the second argument, the 800 price reaches the binder's adData.bidEcpm.
        assertEquals(800, binder.adData.bidEcpm);

        AdRecorder r = new AdRecorder();
        AdSourceConfigBase rewardConfig = config("ks", "reward", "9005", 5);
        ks.loadJumpAd(activity, rewardConfig, r.as());
        KSRewardVideoAdWrapper reward = r.arg("onAdLoadCached", 1);
        assertEquals(Arrays.asList("onAdLoadCached", "onAdShow", "onVideoComplete", "onReward", "onAdClose"), play(reward, r, activity));
        rewardConfig.sendBiddingNotification(900.5f, 1, "gdt");
        // With 1 as the second argument, 900.5 lands in lossReason.winEcpm as 900, with the
        // fraction dropped.
        assertEquals(900, reward.ad.lossReason.winEcpm);

        AdRecorder v = new AdRecorder();
        ks.loadJumpAd(activity, config("ks", "reward", "9105", 105), v.as());
        // Position type 105 follows the same path but hears no onReward.
        assertEquals(Arrays.asList("onAdLoadCached", "onAdShow", "onVideoComplete", "onAdClose"),
                play(v.arg("onAdLoadCached", 1), v, activity));

        AdRecorder i = new AdRecorder();
        ks.requestInterstitialAd(activity, config("ks", "inter", "9007", 7), i.as(), i.as());
        KSInterAdWrapper inter = i.arg("onAdLoaded", 1);
        inter.show(activity, null);
        java.util.ArrayList<View> shown = new java.util.ArrayList<>();
        // The interstitial is found by its text in the latest dialog; if nothing matches, get(0)
        // throws.
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(shown, "KS interstitial 9007", View.FIND_VIEWS_WITH_TEXT);
        shown.get(0).performClick();
        ShadowDialog.getLatestDialog().dismiss();
        // The idle runs the dismiss handling that the dialog posts to the looper, which gives
        // onAdClosed.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("onAdLoaded", "onAdShow", "onADClicked", "onAdClosed"), i.heard);
    }

    @Test
    public void ksRequestBeforeInitFails() {
        AdRecorder r = new AdRecorder();
        // Made here without initSdk; argument 1 of onError carries the error code, read as an
        // Integer.
        new KSAdImpl().loadJumpAd(activity, config("ks", "reward", "9005", 5), r.as());
        assertEquals(-5438, (int) r.<Integer>arg("onError", 1));
    }

    @Test
    public void baiduLoadsFeedsContentRewardAndSplash() {
        AdManager.getInstance().initSdk(activity.getApplication(), Collections.singletonList(AdAppConfigFactory.createAdAppConfig(
                "baidu", "bd01", "test", false, false, new Bundle())), null);
        IAdSdkImplement baidu = AdManager.getInstance().findAdSdk("baidu");
        assertTrue(baidu instanceof BaiduAdImpl);

        AdRecorder e = new AdRecorder();
        baidu.loadAd(activity, config("baidu", "home_feed", "b3", 3), (AdViewListener) e.proxy, (IAdStateListener) e.proxy);
        attach(activity, e.<List<View>>arg("onLoadedView", 1).get(0)).getChildAt(0).performClick();
        assertEquals(Arrays.asList("onLoadedView", "onAdShow", "onADClicked"), e.heard);

        AdRecorder n = new AdRecorder();
        AdSourceConfigBase feed = config("baidu", "home_feed", "b2", 2);
        baidu.loadAd(activity, feed, null, baidu, (IAdDataListener) n.proxy, null);
        List<IAdDataBinder> binders = n.arg("onAdLoad", 1);
        assertEquals("Baidu feed b2#0", binders.get(0).getNativeAd().getTitle());
        assertEquals(Arrays.asList("onAdLoad", "onAdShow", "onADClicked"), showAndClick(activity, binders.get(0), n));
        // The loaded ad's ECPM level string, parsed as a float, is what the config's getCpm
        // reports.
        assertEquals(Float.parseFloat(((com.sdk.ad.baidu.parser.BaiduFeedBinder) binders.get(0)).getAdData().getECPMLevel()), feed.getCpm(), 0);

        AdRecorder u = new AdRecorder();
        baidu.loadAd(activity, config("baidu", "news", "1022", 8), null, baidu, (IAdDataListener) u.proxy, null);
        // For position type 8, the content URL is built from the code id and the app id given to
        // initSdk.
        assertEquals("https://cpu.baidu.com/1022/bd01", u.<List<IAdDataBinder>>arg("onAdLoad", 1).get(0).getNativeAd().getWebViewUrl());

        AdRecorder c = new AdRecorder();
        baidu.loadAd(activity, config("baidu", "news", "b15", 15), null, baidu, (IAdDataListener) c.proxy, null);
        List<IAdDataBinder> cpu = c.arg("onAdLoad", 1);
        assertEquals(Arrays.asList("onAdLoad", "onAdShow", "onADClicked"), showAndClick(activity, cpu.get(0), c));

        AdRecorder l = new AdRecorder();
        Bundle two = new Bundle();
        two.putInt("ad_pos_type", 15);
        two.putInt("ad_count", 2);
        // This config carries no bidding flag and asks for two ads through ad_count.
        baidu.loadAd(activity, AdConfigManager.getInstance().createAdConfig("baidu", "news", "b15", two), (AdViewListener) l.proxy, (IAdStateListener) l.proxy);
        ListView list = (ListView) l.<List<View>>arg("onLoadedView", 1).get(0);
        ListAdapter adapter = list.getAdapter();
        // Every row the adapter builds is clicked, yet none is reported as onADClicked; only show
        // callbacks follow the load.
        for (int k = 0; k < adapter.getCount(); k++) adapter.getView(k, null, list).performClick();
        assertEquals(Arrays.asList("onLoadedView", "onAdShow", "onAdShow", "onAdShow", "onAdShow"), l.heard);

        AdRecorder w = new AdRecorder();
        baidu.loadAd(activity, config("baidu", "news", "b17", 17), (AdViewListener) w.proxy, null);
        // Position type 17 hands back the network's own CpuAdView, with no state listener given.
        assertTrue(w.<List<View>>arg("onLoadedView", 1).get(0) instanceof CpuAdView);

        AdRecorder r = new AdRecorder();
        baidu.loadJumpAd(activity, config("baidu", "reward", "b5", 5), r.as());
        assertEquals(Arrays.asList("onAdLoadCached", "onAdShow", "onVideoComplete", "onReward", "onAdClose"),
                play(r.arg("onAdLoadCached", 1), r, activity));

        AdRecorder s = new AdRecorder();
        FrameLayout parent = new FrameLayout(activity);
        baidu.loadSplashAd(activity, config("baidu", "splash", "b4", 4), parent, s.as());
        // The container comes through onAdLoad and must be added to the parent by the caller.
        parent.addView(s.<BaiduSplashContainer>arg("onAdLoad", 1));
        attach(activity, parent);
        // Six seconds of main-looper time let the splash's timed dismissal run.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(6));
        assertEquals(Arrays.asList("onAdLoad", "onAdShow", "onADDismissed"), s.heard);
    }
}
