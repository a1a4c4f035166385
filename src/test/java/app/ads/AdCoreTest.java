/*
 * Runs the ad core under Robolectric with the app's own application. The tests check which config
 * reader the app gets and the ids it yields, that a config request posted to the reader's host
 * comes back from the local AdServer with scene data, and that bidding results reach each
 * network's own callback. The request test polls the main looper, because answers arrive as posted
 * callbacks.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;

import com.bytedance.sdk.openadsdk.TTClientBidding;
import com.galvinor.host.AdServer;
import com.google.gson.JsonParser;
import com.qq.e.comm.pi.IBidding;
import com.sdk.ad.base.config.AdAppConfigBase;
import com.sdk.ad.base.config.AdSourceConfigBase;
import com.sdk.ad.config.IAdConfigReader;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** The parts of the ad core that are in the build: config readers, the strategy request, bidding reports. */
@RunWith(RobolectricTestRunner.class)
public class AdCoreTest {
    @Test
    public void readerOfThisAppReadsItsIdsAndSceneAsset() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // Clearing the cached editor makes AdDataStore rebind to this test's application.
        AdDataStore.editor = null;   // bound to an earlier test's application
        // Stored before the reader is built, so the gdt entry shows this value.
        AdDataStore.putStringApply(app, "gdt_id", "gdt-from-server");
        IAdConfigReader reader = AdReaderFactory.createConfigReader(app);   // the app runs as com.huicheng.galvinor
        assertEquals(GalviNorAdConfigReader.class, reader.getClass());
        List<String> ids = new ArrayList<>();
        // Each app config becomes "provider:appId", in the reader's order.
        for (AdAppConfigBase c : reader.getAdAppConfig()) ids.add(c.getAdProvider() + ":" + c.getAppId());
        assertEquals("[csj:CSJ_APP_ID_PLACEHOLDER, gromore:CSJ_APP_ID_PLACEHOLDER, gdt:gdt-from-server, yd:yuedongadx]", ids.toString());
        // The local scene config keeps the scenes under "data"; the splash scene must list at
        // least one ad.
        JSONObject scenes = new JSONObject(reader.getLocalAdConfJson()).getJSONObject("data");
        assertTrue(scenes.getJSONObject("splash").getJSONArray("ad_list").length() > 0);
    }

    @Test
    public void strategyRequestReachesTheAdServerAtTheSetHost() throws Exception {
        AdServer server = AdServer.ensureStarted();
        server.reset();
        server.scenes.add("feed", JsonParser.parseString("{\"ad_type\":0,\"ad_list\":[]}"));
        // The reader's config host must be the running AdServer's url for the request below to
        // reach it.
        String host = new GalviNorAdConfigReader().getAdConfHost();
        assertEquals(server.url(), host);
        String[] answer = new String[1];
        AdEventRouter.dispatchWithType(host + "/api/sdk/config", "{\"pkg\":\"com.huicheng.galvinor\"}", new AdResponseListener() {
            public void onResponse(String json) { answer[0] = json; }
            public void onError(int code, String msg) { answer[0] = "error " + code; }
        });
        // Waits up to 100 × 20 ms, idling the main looper so the posted answer runs.
        for (int i = 0; i < 100 && answer[0] == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The answer's data.config is itself a JSON string, parsed again to reach the scenes under
        // its data.
        JSONObject config = new JSONObject(new JSONObject(answer[0]).getJSONObject("data").getString("config"));
        assertTrue(config.getJSONObject("data").has("feed"));
        // The server records each config request body, so the package sent above can be checked.
        assertEquals("com.huicheng.galvinor", server.configRequests.get(0).get("pkg").getAsString());
    }

    @Test
    public void biddingWinnerAndLoserHearTheirOwnNetwork() {
        List<String> heard = new ArrayList<>();
        // Both sources are bidding feed sources; csj holds the higher cpm, 12345 against 8000.
        AdSourceConfigBase csj = source("csj", 12345), gdt = source("gdt", 8000);
        csj.setBiddingWinOrLossCallback(new CsjBiddingCallback(new TTClientBidding() {
            public void setPrice(Double p) { }
            public void win(Double p) { heard.add("csj win " + p); }
            public void loss(Double p, String r, String b) { heard.add("csj loss " + p); }
        }));
        gdt.setBiddingWinOrLossCallback(new BiddingCallback(new IBidding() {
            public void sendWinNotification(int p) { heard.add("gdt win " + p); }
            public void sendLossNotification(int p, int r, String adn) { heard.add("gdt loss " + p + " " + r + " " + adn); }
        }));
        // as AdTeamRequestManager.postFinalResult reports a round: flag 0 to the winner, 1 to the others
        // (the CSJ win price is sent rounded down to tens of the price unit)
        csj.sendBiddingNotification(csj.getECpm(), 0, "csj");
        gdt.sendBiddingNotification(csj.getECpm(), 1, "csj");
        // Trace: the winner csj hears a win at 12000.0 for its 12345; gdt hears a loss with the
        // winning 12345, flag 1 and the winner "csj".
        assertEquals("[csj win 12000.0, gdt loss 12345 1 csj]", heard.toString());
    }

    /**
     * Builds a bidding source for the feed scene, coded "<provider>_code", with the given cpm in
     * its bundle.
     */
    private static AdSourceConfigBase source(String provider, int cpm) {
        Bundle b = new Bundle();
        b.putInt("cpm", cpm);
        b.putBoolean("bidding", true);
        return new AdSourceConfigBase(provider, "feed", provider + "_code", b);
    }
}
