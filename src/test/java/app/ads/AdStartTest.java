/*
 * Checks that starting the app's own application sends a strategy request to the local AdServer by
 * itself, with no test code making the request.
 */
package app.ads;

import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.galvinor.host.AdServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The app's own start-up strategy fetch (XsApplication -> AdSdk.init) reaches the ad server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AdStartTest {
    @BeforeClass
    public static void freshStrategy() {
        // Drops the cached strategy and prefs editor so the fetch starts fresh; the server is
        // reset only when the ad host property is set.
        AdStrategyManager.instance = null;
        AdDataStore.editor = null;
        if (System.getProperty("galvinor.ad.host") != null) AdServer.ensureStarted().reset();
    }

    @Test
    public void startUpFetchGoesToTheStandIn() throws InterruptedException {
        AdServer server = AdServer.ensureStarted();
        // Polls up to 150 × 20 ms, idling the main looper, until the server has seen a config
        // request.
        for (int i = 0; i < 150 && server.configRequests.isEmpty(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertFalse(server.configRequests.isEmpty());
    }
}
