/*
 * Runs the ad preload chain end to end under Robolectric. One AbstractBaseSdkImp replaces both the
 * csj and gdt entries of AdManager's implementation map, and the entries are restored after each
 * test. Each test feeds a two-slot strategy scene through AdStrategyManager, then starts a team
 * request, a cache preload, rewarded shows or the app's launch. It waits until the shared heard
 * list is long enough. The network records bidding results and splash shows in heard, and the
 * reward listener records each delivered ad or error, so assertions read that list with cache
 * counts.
 */
package com.sdk.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.galvinor.host.Start;
import com.galvinor.ui.main.XsMainActivity;
import com.sdk.ad.base.AbstractBaseSdkImp;
import com.sdk.ad.base.config.AdSourceConfigBase;
import com.sdk.ad.base.interfaces.IAdRequestNative;
import com.sdk.ad.base.interfaces.IAdSdkImplement;
import com.sdk.ad.base.interfaces.IBiddingWinOrLossCallback;
import com.sdk.ad.base.interfaces.IJumpAdNative;
import com.sdk.ad.base.listener.IJumpAdDataListener;
import com.sdk.ad.base.listener.ISplashAdStateListener;
import com.sdk.ad.cache.AdCacheListManager;
import com.sdk.ad.manager.team.VideoAdTeamRequestDataImp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.ads.AdCacheManager;
import app.ads.AdManager;
import app.ads.AdSdkManager;
import app.ads.AdStrategyManager;
import app.ads.OaidHelper;

/** The preload chain: team request, cache, show from cache, and the splash screen's ad. */
@RunWith(RobolectricTestRunner.class)
public class AdChainTest {
    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * Entries arrive from network and listener callbacks while waitFor polls the size, so adds and
     * reads go through a synchronized list.
     */
    private final List<Object> heard = Collections.synchronizedList(new ArrayList<>());
    /**
     * The implementations the map held for csj and gdt before the test, put back in restore().
     */
    private final Map<String, IAdSdkImplement> saved = new HashMap<>();

    /** Two networks (csj, gdt) in one: each ad at once, worth its slot's cpm; wins and losses are heard. */
    private final IAdSdkImplement network = new AbstractBaseSdkImp() {
        // Attaches a bidding callback that logs a win as provider win price and a loss as provider
        // loss to winner, then builds the request object for that config.
        private IAdRequestNative answer(AdSourceConfigBase config) {
            config.setBiddingWinOrLossCallback(new IBiddingWinOrLossCallback() {
                public void sendWinNotification(float price) { heard.add(config.getAdProvider() + " win " + price); }
                public void sendLossNotification(float price, int reason, String winner) { heard.add(config.getAdProvider() + " loss to " + winner); }
            });
            return buildAdRequestNative(config);
        }

        // Hands the ad to the listener at once as already cached; the jump ad does nothing when
        // shown and reports that it has not been shown.
        public void loadJumpAd(Context c, AdSourceConfigBase config, IJumpAdDataListener l) {
            l.onAdLoadCached(answer(config), new IJumpAdNative() {
                public void showVideoAd(android.app.Activity a, android.os.Bundle e) { }
                public void setAdInteractionListener(com.sdk.ad.base.listener.IJumpAdStateListener s) { }
                public void setDownloadListener(com.sdk.ad.base.listener.IAdDownloadListener d) { }
                public boolean supportDownloadListener() { return false; }
                public boolean hasShown() { return false; }
            });
        }

        // Loads at once with a text view labelled splash and the slot's code id; only attachment
        // to a window records that label, reports the show and, 1000 ms later on the view's queue,
        // reports time over.
        public void loadSplashAd(Context c, AdSourceConfigBase config, ViewGroup container, ISplashAdStateListener l) {
            IAdRequestNative request = answer(config);
            TextView view = new TextView(c);
            view.setText("splash " + config.getCodeId());
            view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                public void onViewAttachedToWindow(View v) {
                    v.removeOnAttachStateChangeListener(this);   // shown once
                    heard.add(view.getText().toString());
                    l.onAdShow(request, v);
                    v.postDelayed(() -> l.onAdTimeOver(request), 1000);
                }
                public void onViewDetachedFromWindow(View v) { }
            });
            // onAdLoad comes before any show; the show callbacks wait until the view is attached.
            l.onAdLoad(request, view);
        }
    };

    /**
     * Logs each delivered reward ad as provider and eCPM, such as gdt 800.0, and each failure as
     * error and its code.
     */
    private final IJumpAdDataListener rewardListener = new IJumpAdDataListener() {
        public void onAdLoadCached(IAdRequestNative r, IJumpAdNative ad) { heard.add(r.getAdProvider() + " " + r.getECpm()); }
        public void onError(IAdRequestNative r, int code, String msg) { heard.add("error " + code); }
    };

    @Before
    public void networks() {
        // put returns the previous value, so saved keeps the originals for restore().
        for (String net : new String[]{"csj", "gdt"}) saved.put(net, AdManager.getInstance().adSdkImpls.put(net, network));
    }

    @After
    public void restore() {
        AdManager.getInstance().adSdkImpls.putAll(saved);
    }

    /** A scene of csj (cpm 500) and gdt (cpm 800) slots, as the strategy gives it. */
    private void scene(String id, int adType, int posType) {
        scene(id, adType, posType, "");
    }

    /** ruleExtra: more fields of each slot, such as its level. */
    private void scene(String id, int adType, int posType, String ruleExtra) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));   // a reward ad is held back 2 s after a show (or boot)
        // The format takes ad_id, uuid, the pos id number and cpm; ruleExtra goes before the
        // closing brace, so it must begin with a comma, as in ,"level":-1.
        String rule = "{\"ad_id\":%d,\"uuid\":%d,\"ad_type\":" + posType + ",\"pos_ids\":[\"p%d\"],\"play_interval\":1000,\"cpm\":%d" + ruleExtra + "}";
        // One scene under id with queue_size 5 and supply_size 4; slot 1 gets pos id p1 and cpm
        // 500, slot 2 gets p2 and cpm 800, and the asserts show the 800 slot answering as gdt.
        String json = "{\"errno\":0,\"data\":{\"" + id + "\":{\"ad_type\":" + adType + ",\"next_fast\":0,\"queue_size\":5,\"supply_size\":4,"
                + "\"supply_cpm\":8000,\"ad_list\":[" + String.format(rule, 1, 1, 1, 500) + "," + String.format(rule, 2, 2, 2, 800) + "]}}}";
        AdStrategyManager strategy = AdStrategyManager.getInstance(app);
        // Parsing and supplying registers the scene for the requests that follow.
        strategy.supplySceneMap(strategy.parseConfigJson(json), true);
    }

    /**
     * Polls up to 150 times, 20 ms apart, running the main looper each round so posted callbacks
     * fire; it returns once heard reaches size and never fails itself, leaving a timeout to the
     * asserts.
     */
    private void waitFor(int size) throws InterruptedException {
        for (int i = 0; i < 150 && heard.size() < size; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void teamRequestHandsOnTheHigherEcpmTellsBothSourcesAndCachesBoth() throws Exception {
        scene("reward_team", 1, 5);
        // Both slots load and gdt's 800 beats csj's 500: gdt hears win 800.0, csj hears a loss to
        // gdt, and only gdt's ad reaches the listener, three entries in all.
        new VideoAdTeamRequestDataImp(app, "reward_team", "reward_team", 0, null, rewardListener, null).startRequest();
        waitFor(3);
        assertTrue(heard.toString(), heard.containsAll(List.of("gdt win 800.0", "csj loss to gdt", "gdt 800.0")));
        assertEquals(3, heard.size());
        // The cache count for the scene, asked with 2, is 2, so the losing ad is kept too.
        assertEquals(2, AdCacheManager.getInstance().getAdCacheCount("reward_team", 2));
    }

    @Test
    public void aTeamRequestOfBiddingSlotsAloneEndsWhenTheyHaveAnswered() throws Exception {
        // Level -1 on both slots; the same three entries must still arrive, so the request
        // finishes once both bids are in.
        scene("reward_bid", 1, 5, ",\"level\":-1");
        new VideoAdTeamRequestDataImp(app, "reward_bid", "reward_bid", 0, null, rewardListener, null).startRequest();
        waitFor(3);
        assertTrue(heard.toString(), heard.containsAll(List.of("gdt win 800.0", "csj loss to gdt", "gdt 800.0")));
    }

    @Test
    public void preloadFillsTheCacheEachShowTakesTheBestLeftAndAMissAnswersOnError() throws Exception {
        scene("reward_pre", 1, 5);
        AdCacheListManager.getInstance().requestAd(app, "test", "reward_pre");
        waitFor(2);   // the round's notifications
        // Cleared so the list below holds only what the three shows deliver.
        heard.clear();
        // Each show waits for one more entry: the first takes gdt at 800 from the cache, the
        // second csj at 500, and the third finds nothing left and gets error -1.
        for (int i = 1; i <= 3; i++) {
            AdSdk.requestRewardVideoAd(app, "reward_pre", null, rewardListener, null);
            waitFor(i);
        }
        assertEquals("[gdt 800.0, csj 500.0, error -1]", heard.toString());
        // The team start is also logged under the MobclickAgent tag, with the scene as its
        // category.
        assertTrue(ShadowLog.getLogsForTag("MobclickAgent").stream().anyMatch(log -> log.msg.startsWith("team_start {category=reward_pre")));
    }

    @Test
    public void splashScreenShowsTheCachedSplashAdThenGoesOnAndPreloadsAgain() {
        // These two settings are stored as true before every launch in these tests, and each
        // launch then reaches XsMainActivity.
        SPUtils.getInstance("xs_sp_setting").put("XS_SP_AGREE_PRIVACY", true);
        SPUtils.getInstance("xs_sp_setting").put("XS_SP_SHOW_DEVICE_INFO_DIALOG", true);
        // Ad type 2 and pos type 4; the logged label splash p2 shows the 800 slot was the one
        // displayed.
        scene("splash", 2, 4);
        AdCacheListManager.instance = null;   // request counts of earlier starts
        // Emptying the cache map drops ads cached by earlier tests.
        AdCacheManager.getInstance().cacheMap.clear();
        Start start = new Start();
        start.launch();   // waits the ad out, as a user does
        assertTrue(heard.toString(), heard.contains("splash p2"));
        assertEquals(2, AdCacheListManager.getInstance().getCacheCount("splash"));   // shown: requested again
        assertTrue(start.current() instanceof XsMainActivity);
    }

    @Test
    public void splashScreenWithASplashSceneOfAnUnknownAdTypeGoesOn() {
        SPUtils.getInstance("xs_sp_setting").put("XS_SP_AGREE_PRIVACY", true);
        SPUtils.getInstance("xs_sp_setting").put("XS_SP_SHOW_DEVICE_INFO_DIALOG", true);
        // With ad type 9 in the splash scene the launch must still reach the main screen.
        scene("splash", 9, 4);
        AdCacheListManager.instance = null;
        AdCacheManager.getInstance().cacheMap.clear();
        Start start = new Start();
        start.launch();
        assertTrue(start.current() instanceof XsMainActivity);
    }

    @Test
    public void splashScreenWithAdsSwitchedOffGoesStraightOn() {
        SPUtils.getInstance("xs_sp_setting").put("XS_SP_AGREE_PRIVACY", true);
        SPUtils.getInstance("xs_sp_setting").put("XS_SP_SHOW_DEVICE_INFO_DIALOG", true);
        scene("splash", 2, 4);
        AdCacheListManager.instance = null;
        AdCacheManager.getInstance().cacheMap.clear();
        AdSdkManager.getInstance().setAdSwitchOn(false);   // as the strategy's shield rule sets it
        Start start = new Start();
        start.launch();
        // Switched back on right after launch so later tests get ads again; heard stays empty,
        // since no network was asked.
        AdSdkManager.getInstance().setAdSwitchOn(true);
        assertTrue(start.current() instanceof XsMainActivity);
        assertTrue(heard.toString(), heard.isEmpty());
    }

    @Test
    public void splashScreenAfterTheConsentsReadsTheStoredAdvertisingId() {
        SPUtils.getInstance("xs_sp_setting").put("XS_SP_AGREE_PRIVACY", true);
        SPUtils.getInstance("xs_sp_setting").put("XS_SP_SHOW_DEVICE_INFO_DIALOG", true);
        // oaid is reset before and after, so the value read can only come from the
        // IdentifierHelper_OAID preference written here.
        OaidHelper.oaid = null;
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("IdentifierHelper_OAID", "oaid-1").commit();
        new Start().launch();
        assertEquals("oaid-1", OaidHelper.getOaid());
        OaidHelper.oaid = null;
    }
}
