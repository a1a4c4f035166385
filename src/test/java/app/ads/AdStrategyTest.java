/*
 * Drives the strategy layer against the local AdServer. setUp gives each test a server holding the
 * FEED scene and fresh singletons; start initialises AdManager and waits until a strategy fetch
 * has been cached. The tests then check caching and failure handling, a scene without an ad list,
 * the shield switch, per-slot play and day counters kept in prefs, the ad cache's ordering,
 * duplicates and expiry, and that an event report reaches the server.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;

import com.galvinor.host.AdServer;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sdk.ad.AdConfigManager;
import com.sdk.ad.MockedAdSdkImpl;
import com.sdk.ad.base.config.AdSourceConfigBase;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

/** Strategy fetch and its cache, shield, caps and rotation, the ad cache and the event report. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)   // the layer alone: XsApplication's own AdSdk.init would race these fetches
public class AdStrategyTest {
    /**
     * The feed scene: slot 1 (cpm 200) plays 2 times per round, with a day cap of 3 and template
     * auto on; slot 2 (cpm 100) plays once per round.
     */
    private static final String FEED = "{\"ad_type\":0,\"queue_size\":5,\"supply_size\":4,\"ad_list\":["
            + "{\"ad_id\":1,\"ad_type\":2,\"uuid\":1,\"pos_ids\":[\"csj_feed\"],\"cpm\":200,\"play_interval\":2,\"day_show_times\":3,\"is_template_auto\":1},"
            + "{\"ad_id\":2,\"ad_type\":2,\"uuid\":2,\"pos_ids\":[\"gdt_feed\"],\"cpm\":100,\"play_interval\":1}]}";
    private Context app;
    private AdServer server;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        server = AdServer.ensureStarted();
        server.reset();
        server.scenes.add("feed", JsonParser.parseString(FEED));
        // Each singleton is dropped so every test starts from an empty strategy, manager and cache
        // and a zero retry count.
        AdStrategyManager.instance = null;
        AdStrategyManager.retryCount = 0;
        AdManager.instance = null;
        AdCacheManager.instance = null;
        AdDataStore.editor = null;   // bound to the previous test's application
        // AdConfigManager keeps its instance in a private field, cleared here through reflection.
        Field f = AdConfigManager.class.getDeclaredField("sInstance");
        f.setAccessible(true);
        f.set(null, null);
        AdConfigManager.getInstance().setDefaultAdConfig(new GalviNorAdConfigReader());   // as AdSdk.init sets it
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Up to 150 × 20 ms, about 3 s; idling the main looper runs the callbacks the fetch posts.
        for (int i = 0; i < 150 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private void start() throws InterruptedException {
        AdManager.getInstance().initSdk(app, AdConfigManager.getInstance().loadAppConfig(), null);
        // A cache update time above 0 shows that a fetch completed and was stored.
        waitFor(() -> AdStrategyManager.getInstance(app).getCacheUpdateTime() > 0);
    }

    @Test
    public void strategyIsFetchedCachedAndKeptOnFailure() throws Exception {
        start();
        AdStrategyManager strategy = AdStrategyManager.getInstance(app);
        AdSceneConfig feed = strategy.getSceneConfig("feed");
        assertNotNull(feed);
        // Both slots of FEED are enabled.
        assertEquals(2, feed.getEnabledCount());
        assertTrue(feed.configList.get(0).buildAdConfig().isTemplateAuto());   // the slot's own flag, beside the scene's settings
        File cache = new File(app.getFilesDir(), "ad_config.cache");
        assertTrue(cache.exists());
        int requests = server.configRequests.size();

        // cached: a new process reads the file and asks nobody while the cache is fresh
        AdStrategyManager.instance = null;
        // A fresh instance with a fresh cache serves the scenes from the file; the unchanged
        // request count shows no fetch was made.
        AdStrategyManager.getInstance(app).loadConfig(app, -1L, null);
        assertNotNull(AdStrategyManager.getInstance(app).getSceneConfig("feed"));
        assertEquals(requests, server.configRequests.size());

        // failed: the server errs; the scenes and the cache stay, the cache time is not renewed
        server.fail = true;
        strategy = AdStrategyManager.getInstance(app);
        // Zeroing the update time marks the cache as stale, so loadConfig fetches again, this time
        // from the failing server.
        strategy.setCacheUpdateTime(0L);
        boolean[] complete = new boolean[1];
        strategy.loadConfig(app, -1L, () -> complete[0] = true);
        waitFor(() -> complete[0]);
        assertTrue(complete[0]);
        // The time stays 0 after the failure, so the next load fetches again.
        assertEquals(0L, strategy.getCacheUpdateTime());
        assertNotNull(strategy.getSceneConfig("feed"));
        assertTrue(cache.length() > 0);
    }

    @Test
    public void aSceneWithoutAnAdListLeavesTheOtherScenes() throws Exception {
        // The "off" scene has no ad_list; the fetch must still yield the feed scene.
        server.scenes.add("off", JsonParser.parseString("{\"ad_type\":0}"));
        start();
        assertNotNull(AdStrategyManager.getInstance(app).getSceneConfig("feed"));
    }

    @Test
    public void shieldOnTurnsAdsOffForThisVersionAndBrand() throws Exception {
        int versionCode = app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionCode;
        JsonObject shield = new JsonObject();
        // switch "0" with this device's brand and app version matches, so the fetch turns the ad
        // switch off.
        shield.addProperty("switch", "0");
        shield.addProperty("brand", Build.BRAND);
        shield.addProperty("ver", String.valueOf(versionCode));
        shield.addProperty("last_time", "2099-01-01");
        server.shield = shield;
        AdSdkManager.getInstance().setAdSwitchOn(true);
        start();
        assertFalse(AdSdkManager.getInstance().isAdSwitchOn());
        // Turned back on because setUp does not reset AdSdkManager, and later tests would
        // otherwise see ads off.
        AdSdkManager.getInstance().setAdSwitchOn(true);
    }

    @Test
    public void capsAndRotationAreCountedInPrefs() throws Exception {
        AdManager.getInstance().initSdk(app, AdConfigManager.getInstance().loadAppConfig(), null);
        AdSceneConfig feed = new AdSceneConfig(app, "feed", new JSONObject(FEED));
        // the top rule (cpm 200) takes 2 plays a round; each shown ad counts as one
        feed.markCurrentShown();
        assertEquals(0, AdDataStore.getCachedInt(app, "feed_cursor", 0));
        feed.markCurrentShown();
        assertEquals(1, AdDataStore.getCachedInt(app, "feed_cursor", 0));
        AdSlotState top = feed.configList.get(0);
        assertEquals(2, top.showTimes);
        // One more show brings slot 0 to 3.
        top.onShown();
        assertFalse(top.canShow());   // day cap of 3 reached
        // counters carry over to a fresh read of the same scene
        assertEquals(3, new AdSceneConfig(app, "feed", new JSONObject(FEED)).configList.get(0).showTimes);
    }

    /**
     * Builds a cached csj feed result with the given cpm, coded "c" plus the cpm, with a request
     * built by the mocked SDK.
     */
    private static AdLoadResult result(int cpm) {
        Bundle b = new Bundle();
        b.putInt("cpm", cpm);
        AdSourceConfigBase config = new AdSourceConfigBase("csj", "feed", "c" + cpm, b);
        AdLoadResult r = new AdLoadResult(0);
        r.setAdData(config, new MockedAdSdkImpl().buildAdRequestNative(config), new Object());
        return r;
    }

    @Test
    public void cacheHandsOutTheDearestUsableAd() {
        AdCacheManager cache = AdCacheManager.getInstance();
        AdLoadResult cheap = result(1000), dear = result(3000);
        assertTrue(cache.addAdCache("feed", cheap));
        assertTrue(cache.addAdCache("feed", dear));
        assertFalse(cache.addAdCache("feed", dear));          // held once
        // takeAdCache leaves the ad held, since removeAdCache right after still finds it.
        assertSame(dear, cache.takeAdCache("feed", true));
        assertTrue(cache.removeAdCache("feed", dear));
        assertSame(cheap, cache.takeAdCache("feed", true));
        cheap.addTime = SystemClock.elapsedRealtime() - 60 * 60 * 1000L;   // past its 59 min life
        // Once expired, the ad is not handed out and is no longer counted.
        assertNull(cache.takeAdCache("feed", true));
        assertEquals(0, cache.getAdCacheCount("feed", 0));
    }

    @Test
    public void adsOfOnePriceAddedAtOneTimeAreEachHeldOnce() {
        AdCacheManager cache = AdCacheManager.getInstance();
        // Three results of the same price and code, made at nearly the same moment, are still
        // distinct entries; only re-adding the same object is refused.
        AdLoadResult a = result(1000), b = result(1000), c = result(1000);
        assertTrue(cache.addAdCache("feed", a));
        assertTrue(cache.addAdCache("feed", b));
        assertTrue(cache.addAdCache("feed", c));
        assertFalse(cache.addAdCache("feed", a));
        assertEquals(3, cache.getAdCacheCount("feed", 0));
    }

    @Test
    public void reportedEventReachesTheAdServer() throws Exception {
        // The 12.5 ecpm must reach the server as the text "12.5", with the action and scene as
        // given.
        ActionReporter.getInstance().reportAdEvent("csj_feed", "0", "csj", 12.5f, null, "click", "feed");
        waitFor(() -> !server.events.isEmpty());
        assertEquals("click", server.events.get(0).get("action"));
        assertEquals("feed", server.events.get(0).get("scene"));
        assertEquals("12.5", server.events.get(0).get("ecpm"));
    }
}
