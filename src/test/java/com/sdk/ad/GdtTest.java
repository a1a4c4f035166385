/*
 * Drives the gdt implementation that AdManager already holds when the test instance is built. It
 * covers feed, banner, native data, reward and full video, interstitial and splash formats,
 * comparing the callbacks an AdRecorder heard. The config and attach helpers are shared with
 * BaiduKsTest: config always marks the ad as bidding, and attach makes a view the activity's
 * content and runs the main looper. Bidding checks send notifications to the config and read the
 * prices off the SDK ad object.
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

import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.nativ.widget.NativeAdContainer;
import com.sdk.ad.base.config.AdSourceConfigBase;
import com.sdk.ad.base.interfaces.IAdDataBinder;
import com.sdk.ad.base.interfaces.IAdSdkImplement;
import com.sdk.ad.base.interfaces.IInterstitialAdNative;
import com.sdk.ad.base.interfaces.IJumpAdNative;
import com.sdk.ad.base.listener.AdViewListener;
import com.sdk.ad.base.listener.IAdDataListener;
import com.sdk.ad.base.listener.IAdStateListener;
import com.sdk.ad.base.listener.IJumpAdStateListener;
import com.sdk.ad.gdt.GDTAdImpl;
import com.sdk.ad.gdt.bean.GdtRewardVideoAdWrapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import adsdk.TencentSplashContainer;
import app.ads.AdManager;

/** GDT as the app inits it (AdSdk.init with its reader): each format loads through the stand-in SDK and shows. */
@RunWith(RobolectricTestRunner.class)
public class GdtTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    /**
     * Looked up at construction, so AdManager must already contain gdt from application start.
     */
    private final IAdSdkImplement gdt = AdManager.getInstance().findAdSdk("gdt");

    static AdSourceConfigBase config(String provider, String scene, String code, int posType) {
        Bundle b = new Bundle();
        b.putInt("ad_pos_type", posType);
        b.putBoolean("bidding", true);
        // Position type and bidding go in the extras bundle that createAdConfig receives.
        return AdConfigManager.getInstance().createAdConfig(provider, scene, code, b);
    }

    static ViewGroup attach(Activity activity, View view) {
        FrameLayout root = new FrameLayout(activity);
        // setContentView replaces the previous content, so only the latest attached view stays in
        // the window.
        activity.setContentView(root);
        root.addView(view);
        // Runs layout and attach work so that show callbacks fire before the caller clicks.
        shadowOf(Looper.getMainLooper()).idle();
        return root;
    }

    @Test
    public void feedExpressBannerAndNativeDataLoadShowAndClick() {
        assertTrue(gdt instanceof GDTAdImpl);
        AdRecorder r = new AdRecorder();
        AdSourceConfigBase express = config("gdt", "home_feed", "g1", 1);
        gdt.loadAd(activity, express, (AdViewListener) r.proxy, (IAdStateListener) r.proxy);
        List<View> views = r.arg("onLoadedView", 1);
        NativeExpressADView view = (NativeExpressADView) views.get(0);
        // The express view's eCPM is copied into the config once the ad has loaded.
        assertEquals(view.getECPM(), express.getCpm(), 0);
        attach(activity, view).getChildAt(0).performClick();
        assertEquals(Arrays.asList("onLoadedView", "onAdShow", "onADClicked"), r.heard);

        AdRecorder b = new AdRecorder();
        gdt.loadBannerAd(activity, config("gdt", "home_banner", "gb", 1), (AdViewListener) b.proxy, (IAdStateListener) b.proxy);
        attach(activity, b.<List<View>>arg("onLoadedView", 1).get(0)).getChildAt(0).performClick();
        assertEquals(Arrays.asList("onLoadedView", "onAdShow", "onADClicked"), b.heard);

        AdRecorder d = new AdRecorder();
        gdt.loadAd(activity, config("gdt", "home_feed", "g2", 2), null, gdt, (IAdDataListener) d.proxy, null);
        IAdDataBinder binder = d.<List<IAdDataBinder>>arg("onAdLoad", 1).get(0);
        assertEquals("GDT native g2#0", binder.getNativeAd().getTitle());
        FrameLayout holder = new FrameLayout(activity);
        // The container from getAdContainer becomes the holder's first child, which is checked at
        // the end.
        holder.addView(binder.getAdContainer(activity, 0));
        View button = new View(activity);
        // The button is never added to the holder, yet its click still reports onADClicked.
        binder.bindAction(activity, holder, Collections.singletonList(button), null, null, (IAdStateListener) d.proxy);
        attach(activity, holder);
        button.performClick();
        assertEquals(Arrays.asList("onAdLoad", "onAdShow", "onADClicked"), d.heard);
        assertTrue(holder.getChildAt(0) instanceof NativeAdContainer);
    }

    @Test
    public void rewardAndFullVideoPlayThroughAndBiddingReachesTheAd() {
        AdRecorder r = new AdRecorder();
        AdSourceConfigBase reward = config("gdt", "reward", "g5", 5);
        gdt.loadJumpAd(activity, reward, r.as());
        IJumpAdNative ad = r.arg("onAdLoadCached", 1);
        ad.setAdInteractionListener((IJumpAdStateListener) r.proxy);
        ad.showVideoAd(activity, null);
        assertEquals(Arrays.asList("onAdLoadCached", "onAdShow", "onVideoComplete", "onReward", "onAdClose"), r.heard);
        // The third argument of onReward is a Bundle naming the network as adType.
        assertEquals("gdt", r.<Bundle>arg("onReward", 2).getString("adType"));

        RewardVideoAD sdkAd = ((GdtRewardVideoAdWrapper) ad).getAd();
        // A notification with 0 sets the win price to 700; one with 1 sets the loss price,
        // truncating 650.7 to 650.
        reward.sendBiddingNotification(700f, 0, "csj");
        reward.sendBiddingNotification(650.7f, 1, "ks");
        assertEquals(700, sdkAd.winPrice);
        assertEquals(650, sdkAd.lossPrice);

        AdRecorder f = new AdRecorder();
        gdt.loadJumpAd(activity, config("gdt", "reward", "g105", 105), f.as());
        IJumpAdNative full = f.arg("onAdLoadCached", 1);
        full.setAdInteractionListener((IJumpAdStateListener) f.proxy);
        full.showVideoAd(activity, null);
        // Position type 105 shows, but no completion or reward is heard here.
        assertEquals(Arrays.asList("onAdLoadCached", "onAdShow"), f.heard);
    }

    @Test
    public void interstitialsShowAndSplashShowsInItsContainerThenDismisses() {
        // Position types 7 and 1 both give an interstitial; each one is destroyed before the next
        // load.
        for (int posType : new int[]{7, 1}) {
            AdRecorder r = new AdRecorder();
            gdt.requestInterstitialAd(activity, config("gdt", "inter", "gi" + posType, posType), r.as(), r.as());
            IInterstitialAdNative ad = r.arg("onAdLoaded", 1);
            ad.show(activity, null);
            shadowOf(Looper.getMainLooper()).idle();
            // Index 1 must be onAdShow, right after onAdLoaded; later entries are not checked.
            assertEquals("onAdShow", r.heard.get(1));
            ad.destroy();
        }

        AdRecorder s = new AdRecorder();
        FrameLayout parent = new FrameLayout(activity);
        gdt.loadSplashAd(activity, config("gdt", "splash", "gs", 4), parent, s.as());
        TencentSplashContainer container = s.arg("onAdLoad", 1);
        parent.addView(container);
        attach(activity, parent);
        assertEquals(Arrays.asList("onAdLoad", "onAdShow"), s.heard);
        // The test added only the container, so the second child was put there by the load or
        // show.
        assertTrue(parent.getChildCount() == 2);
        // Six seconds of looper time let the splash dismiss itself.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(6));
        assertEquals("onADDismissed", s.heard.get(2));
        // The container keeps the SDK SplashAD that it shows.
        assertTrue(container.splashAd instanceof SplashAD);
    }
}
