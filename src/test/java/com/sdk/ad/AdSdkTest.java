/*
 * Checks the ad setup that exists once Robolectric has created the application. It then drives
 * AdSdk.loadAd against the shared AdCacheManager: a scene with no cached result reports an error,
 * while a scene holding a loaded result hands over that result's views and counts the use.
 * Callbacks may land after loadAd returns, so waitFor polls while idling the main looper.
 */
package com.sdk.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import com.sdk.ad.base.config.AdSourceConfigBase;
import com.sdk.ad.base.interfaces.IAdRequestNative;
import com.sdk.ad.base.listener.AdViewListener;
import com.sdk.ad.manager.listener.IAdWholeListenerProxy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.ads.AdCacheManager;
import app.ads.AdEnvironmentHolder;
import app.ads.AdLoadResult;
import app.ads.AdStrategyManager;
import app.ads.DefaultAdEnvironment;
import app.ads.GalviNorAdConfigReader;

/** AdSdk as the app starts it (XsApplication) and its show-from-cache entry points. */
@RunWith(RobolectricTestRunner.class)
public class AdSdkTest {
    @Test
    public void appStartsWithAdsInitialisedFromItsReaderAndSceneAsset() {
        Context app = RuntimeEnvironment.getApplication();
        assertEquals(GalviNorAdConfigReader.class, AdConfigManager.getInstance().getDefaultAdConfig().getClass());   // this app's own
        assertTrue(AdEnvironmentHolder.getEnvironment() instanceof DefaultAdEnvironment);
        assertNotNull(AdStrategyManager.getInstance(app).getSceneConfig("splash"));
    }

    @Test
    public void loadAdAnswersAMissWithAnErrorAndAHitWithTheCachedViews() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // Synchronized because waitFor reads it while listener calls may come from another thread.
        List<Object> heard = Collections.synchronizedList(new ArrayList<>());
        AdViewListener listener = new AdViewListener() {
            public void onLoadedView(IAdRequestNative req, List<View> views) { heard.add(views); }
            // Records sceneId:code, so the miss below shows up as the string nothing:-1.
            public void onError(IAdRequestNative req, int code, String msg) { heard.add(req.getSceneId() + ":" + code); }
        };
        AdSdk.loadAd(app, "nothing", listener, null, null);
        waitFor(heard);
        assertEquals("nothing:-1", heard.remove(0));

        Bundle b = new Bundle();
        b.putInt("cpm", 500);
        AdSourceConfigBase config = new AdSourceConfigBase("csj", "feed", "c1", b);
        List<View> views = Collections.singletonList(new View(app));
        AdLoadResult cached = new AdLoadResult(0);
        cached.setAdData(config, new MockedAdSdkImpl().buildAdRequestNative(config), views);
        cached.setListenerProxy(new IAdWholeListenerProxy());
        // OR keeps any bits the constructor already set.
        cached.flags |= 2;   // loaded
        // Placed under the same scene id that the next loadAd asks for.
        AdCacheManager.getInstance().addAdCache("feed", cached);
        AdSdk.loadAd(app, "feed", listener, null, null);
        waitFor(heard);
        // Same instance, so the cached list is passed on without copying.
        assertSame(views, heard.get(0));
        assertEquals(1, cached.useCount);
    }

    /**
     * Polls up to 150 times with 20 ms sleeps, about 3 s, and idles the main looper each round so
     * posted callbacks run. On timeout it returns quietly, and the caller's remove(0) or get(0)
     * fails instead.
     */
    private static void waitFor(List<Object> heard) throws InterruptedException {
        for (int i = 0; i < 150 && heard.isEmpty(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
