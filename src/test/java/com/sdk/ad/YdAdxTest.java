/*
 * Exercises the yd ad source end to end under Robolectric against a local ad exchange server. Each
 * test seeds ads by slot into the exchange, loads them through the SDK interface or through
 * YDAdNative, then checks the recorded bid requests, the ad data handed to proxy listeners, the
 * views and intents produced, and the event types the exchange logged. Listener calls land in the
 * shared heard map. await polls that map, while idle sleeps briefly and drains the main looper, so
 * background network work and the callbacks it posts can run in turn. The exchange is reset before
 * every test.
 */
package com.sdk.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.DownloadManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.galvinor.host.AdxServer;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sdk.ad.base.config.AdSourceConfigBase;
import com.sdk.ad.base.interfaces.IAdDataBinder;
import com.sdk.ad.base.interfaces.IAdSdkImplement;
import com.sdk.ad.base.interfaces.INativeAd;
import com.sdk.ad.base.listener.IAdDataListener;
import com.sdk.ad.base.listener.ISplashAdStateListener;
import com.sdk.ad.base.proxy.webview.DefaultWebViewActivityImpl;
import com.sdk.ad.source.yuedong.YDSourceAdImpl;
import com.sdk.ad.ui.TransferAty;
import com.sdk.ad.view.AdViewFactory;
import com.sdk.ad.view.template.base.BaseTemplate;
import com.sdk.ad.yuedong.YDAdNative;
import com.sdk.ad.yuedong.YDAdSdk;
import com.sdk.ad.yuedong.YDAdSlot;
import com.sdk.ad.yuedong.feed.YDFeedAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import adsdk.InstallLaunchReceiver;
import app.ads.AdManager;
import app.ads.DisplayUtils;
import app.ads.ImageLoader;
import app.ads.WebDownloadListener;

/** The yd source and the ad exchange (ADX): requests through the AdxServer stand-in, clicks, download and install. */
@RunWith(RobolectricTestRunner.class)
public class YdAdxTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The exchange the yd source sends bid requests and events to; tests read its bidRequests,
     * events and eventTypes() and steer it through ads and fail.
     */
    private final AdxServer adx = AdxServer.ensureStarted();
    /**
     * Latest arguments per listener method name: a second call to the same method overwrites the
     * first, so a test that loads twice clears it in between. It is a concurrent map so callbacks
     * can write while the test thread polls.
     */
    private final Map<String, Object[]> heard = new ConcurrentHashMap<>();
    /**
     * feedConfig asserts this is a YDSourceAdImpl before building configs for it.
     */
    private final IAdSdkImplement yd = AdManager.getInstance().findAdSdk("yd");

    @Before
    public void clear() {
        // Tests read bidRequests.get(0) and compare whole event lists, so the exchange's records
        // must start empty.
        adx.reset();
    }

    @Test
    public void feedRequestRoundTripsThroughTheExchange() {
        // Gson's lenient parser accepts the unquoted keys and single quotes; price 300 is what the
        // eCPM checks below expect.
        adx.ads.add("f1", JsonParser.parseString("{price:300,title:'Spring sale',desc:'Two for one',img:'http://127.0.0.1/sale.png',landingUrl:'https://shop.example/sale'}"));
        AdSourceConfigBase config = feedConfig("f1");
        yd.loadAd(app, config, null, null, listener(IAdDataListener.class), null);
        // For IAdDataListener, onAdLoad's second argument is the list of binders, one per returned
        // ad.
        IAdDataBinder binder = ((List<IAdDataBinder>) await("onAdLoad")[1]).get(0);

        JsonObject request = adx.bidRequests.get(0);
        assertEquals("f1", request.getAsJsonObject("imp").get("slotid").getAsString());
        // Width 600 and height 300 come from the ad_width and ad_height that feedConfig puts in
        // the extras.
        assertEquals("{\"w\":600,\"h\":300,\"type\":[1]}", request.getAsJsonObject("imp").get("feed").toString());
        assertEquals("com.huicheng.galvinor", request.getAsJsonObject("app").get("bundle").getAsString());
        assertEquals("android", request.getAsJsonObject("device").get("os").getAsString());
        assertTrue(request.getAsJsonObject("user").get("id").getAsString().length() > 0);

        INativeAd ad = binder.getNativeAd();
        assertEquals("Spring sale", ad.getTitle());
        assertEquals("Two for one", ad.getDesc());
        assertEquals(Collections.singletonList("http://127.0.0.1/sale.png"), ad.getImageList());
        assertEquals("yd", binder.getAdRequestNative().getAdProvider());
        // Because feedConfig sets bidding, the config's eCPM is taken from the bid price too, not
        // only the binder's.
        assertEquals(300f, config.getECpm(), 0);
        assertEquals(300f, binder.getAdRequestNative().getECpm(), 0);   // a bidding slot: the binder reads the bid's price
        // Renders the binder through the view factory; the first view is a BaseTemplate whose
        // title field shows the ad's title.
        BaseTemplate shown = (BaseTemplate) AdViewFactory.createAdViews(app, config, Collections.singletonList(binder), null).get(0);
        assertEquals("Spring sale", shown.title.getText().toString());
        // Events are reported asynchronously, so this waits up to 250 rounds of at least 20 ms
        // each (about 5 s) for the first one.
        for (int i = 0; i < 250 && adx.events.isEmpty(); i++) idle();
        assertEquals(Collections.singletonList("load"), adx.eventTypes());
    }

    @Test
    public void splashRequestRoundTripsAndShowsInItsTemplateUntilTheCountdownEnds() {
        // The image URL points at the exchange's own address and port, so the image loader can
        // actually fetch it and the drawable check below can pass.
        adx.ads.add("s1", JsonParser.parseString("{price:500,img:'" + adx.url() + "/open.png',landingUrl:'https://shop.example/open'}"));
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout holder = new FrameLayout(activity);
        activity.setContentView(holder);
        // No extras here: the request below must still carry splash position 5 and the screen
        // width.
        yd.loadSplashAd(activity, AdConfigManager.getInstance().createAdConfig("yd", "splash", "s1", null), holder, listener(ISplashAdStateListener.class));
        // For the splash listener, onAdLoad's second argument is the splash view group.
        ViewGroup splash = (ViewGroup) await("onAdLoad")[1];
        JsonObject imp = adx.bidRequests.get(0).getAsJsonObject("imp");
        assertEquals(5, imp.getAsJsonObject("banner").get("pos").getAsInt());
        assertEquals(DisplayUtils.getScreenWidth(activity), imp.getAsJsonObject("banner").get("w").getAsInt());
        assertEquals(1, imp.get("support_deeplink").getAsInt());

        // The show callback is awaited only after the view is attached to the holder.
        holder.addView(splash);
        await("onAdShow");
        ImageView image = splash.findViewById(com.adsdk.sdk.R.id.splash_img);   // drawn by the app's image loader
        for (int i = 0; i < 250 && image.getDrawable() == null; i++) idle();
        assertTrue(image.getDrawable() != null);
        // The landing page opens as an activity whose intent carries the landing URL in its "url"
        // extra.
        splash.getChildAt(0).performClick();
        assertEquals("https://shop.example/open", shadowOf(app).getNextStartedActivity().getStringExtra("url"));
        assertTrue(heard.containsKey("onADClicked"));
        // Advancing the main looper's clock by 6 seconds runs the delayed tasks at once, so the
        // countdown ends and onADDismissed arrives without a real wait.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        await("onADDismissed");
        // Four events are expected: load, show, click and close.
        for (int i = 0; i < 250 && adx.events.size() < 4; i++) idle();
        assertEquals(Arrays.asList("load", "show", "click", "close"), adx.eventTypes());
    }

    @Test
    public void theAppsImageLoaderShowsAPlaceholderUntilTheImageComesAndLoadsRoundIcons() {
        ImageView image = new ImageView(app), icon = new ImageView(app);
        // Gives the icon a fixed 48 by 48 size before the round image is loaded into it.
        icon.setLayoutParams(new ViewGroup.LayoutParams(48, 48));
        // The placeholder is set at once, which is why the drawable is checked before any idling.
        ImageLoader.loadImageWithPlaceholder(app, image, adx.url() + "/big.png", android.R.drawable.ic_menu_gallery);
        assertTrue(image.getDrawable() != null);
        ImageLoader.loadCircleImage(app, icon, adx.url() + "/icon.png");
        for (int i = 0; i < 250 && icon.getDrawable() == null; i++) idle();
        assertTrue(icon.getDrawable() != null);
    }

    @Test
    public void noBidAndNetworkFailureReachTheListener() {
        // Nothing is seeded for slot "nothing", so the exchange has no bid.
        yd.loadAd(app, feedConfig("nothing"), null, null, listener(IAdDataListener.class), null);
        // onError's arguments 1 and 2 are the code and the message; subList(1, 3) takes just those
        // two.
        assertEquals(Arrays.asList(102, "no ad for slot"), Arrays.asList(await("onError")).subList(1, 3));
        // Without this, the next await would return the first onError at once.
        heard.clear();
        // With fail set, the exchange's error answer surfaces as HTTP status 500 in onError's
        // second argument.
        adx.fail = true;
        yd.loadAd(app, feedConfig("f1"), null, null, listener(IAdDataListener.class), null);
        assertEquals(500, await("onError")[1]);
    }

    @Test
    public void clickDownloadsTheAppAndInstallsIt() {
        // The app block and download 'click' make this an app-download ad, and the package name
        // later names the APK path.
        adx.ads.add("d1", JsonParser.parseString("{price:200,title:'Star Game',desc:'Play now',img:'http://127.0.0.1/g.png',"
                + "app:{name:'Star Game',pack:'com.example.stargame',size:'1024'},download:'click'}"));
        yd.loadAd(app, feedConfig("d1"), null, null, listener(IAdDataListener.class), null);
        IAdDataBinder binder = ((List<IAdDataBinder>) await("onAdLoad")[1]).get(0);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        FrameLayout card = new FrameLayout(activity);
        Button button = new Button(activity);
        card.addView(button);
        container.addView(card);
        activity.setContentView(container);
        // The card is registered as the clickable view and the button as the creative view; the
        // button click starts the download.
        binder.bindAction(activity, container, Collections.singletonList(card), Collections.singletonList(button), null, null);
        InstallLaunchReceiver.extendPendingWindow();   // as the layer's click listener does
        button.performClick();

        ShadowPackageManager pm = shadowOf(app.getPackageManager());
        // An installer activity for content URIs must exist before the download completes, so that
        // the install intent has a target.
        addActivity(pm, new ComponentName("com.android.packageinstaller", "com.android.packageinstaller.InstallStart"), "content");
        DownloadManager.Request download = null;
        // The download is enqueued off the test thread and its id is not known beforehand, so each
        // round tries ids 0 to 2.
        for (int i = 0; i < 250 && download == null; i++) {
            idle();
            for (long id = 0; id < 3 && download == null; id++) download = shadowOf((DownloadManager) app.getSystemService(Application.DOWNLOAD_SERVICE)).getRequest(id);
        }
        assertEquals(adx.url() + "/adx/apk/com.example.stargame.apk", shadowOf(download).getUri().toString());
        // Marks the shadow download as successful and then broadcasts completion with its id,
        // which drives the layer's install step.
        shadowOf(download).setStatus(DownloadManager.STATUS_SUCCESSFUL);
        app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, shadowOf(download).getId()));
        idle();
        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("content", install.getData().getScheme());

        // A launcher activity for the package lets the layer open the game once it is installed.
        addActivity(pm, new ComponentName("com.example.stargame", "com.example.stargame.Main"), null);
        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.stargame")));
        for (int i = 0; i < 250 && !adx.eventTypes().contains("install_end"); i++) idle();
        // Expected order: load, download_begin, click, show, install_begin, install_end; the
        // install_end event at index 5 carries the click id.
        assertEquals(Arrays.asList("load", "download_begin", "click", "show", "install_begin", "install_end"), adx.eventTypes());
        assertEquals("click-1", adx.events.get(5).get("clickid"));
        assertEquals("com.example.stargame", shadowOf(app).getNextStartedActivity().getComponent().getPackageName());
        // Two more seconds of looper time bring the TransferAty start that follows the game's
        // launch.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(TransferAty.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        // an app that an ad's web page offers is installed once it is down
        new WebDownloadListener().onDownloadStart(adx.url() + "/adx/apk/page.apk", "", null, "application/vnd.android.package-archive", 0);
        // Assumes the page's download takes the next id after the ad's download.
        long pageId = shadowOf(download).getId() + 1;
        shadowOf(shadowOf((DownloadManager) app.getSystemService(Application.DOWNLOAD_SERVICE)).getRequest(pageId)).setStatus(DownloadManager.STATUS_SUCCESSFUL);
        app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, pageId));
        idle();
        assertEquals("application/vnd.android.package-archive", shadowOf(app).getNextStartedActivity().getType());
    }

    @Test
    public void clickOpensTheDeepLinkElseTheLandingPage() {
        adx.ads.add("k1", JsonParser.parseString("{price:100,title:'Level 1',img:'http://127.0.0.1/k.png',deeplink:'stargame://open/level1',landingUrl:'https://stargame.example/'}"));
        adx.ads.add("w1", JsonParser.parseString("{price:100,title:'Read more',img:'http://127.0.0.1/w.png',landingUrl:'https://news.example/a1'}"));
        // A VIEW filter for the stargame scheme makes k1's deep link resolvable; w1 has no deep
        // link and falls back to its landing page.
        addActivity(shadowOf(app.getPackageManager()), new ComponentName("com.example.stargame", "com.example.stargame.Open"), "stargame");
        YDAdNative adNative = YDAdSdk.getAdManager().createAdNative(app);
        List<Intent> started = new ArrayList<>();
        for (String slot : new String[]{"k1", "w1"}) {
            heard.clear();
            adNative.loadFeedAd(new YDAdSlot.Builder().setCodeId(slot).setSupportDeepLink(true).build(), listener(YDAdNative.YDFeedAdListener.class));
            // For the feed listener, the ad list is onFeedAdLoad's first argument.
            YDFeedAd ad = ((List<YDFeedAd>) await("onFeedAdLoad")[0]).get(0);
            View view = new View(app);
            ad.registerViewForInteraction(new FrameLayout(app), Collections.singletonList(view), null, null, null);
            view.performClick();
            // getNextStartedActivity consumes the intent, so each click yields its own entry: deep
            // link first, then the web page.
            started.add(shadowOf(app).getNextStartedActivity());
        }
        assertEquals(Uri.parse("stargame://open/level1"), started.get(0).getData());
        Intent page = started.get(1);
        assertEquals(DefaultWebViewActivityImpl.class.getName(), page.getComponent().getClassName());
        assertEquals("https://news.example/a1", page.getStringExtra("url"));
        // Waits for up to six events, since both ads report load and click plus the deep-link
        // events.
        for (int i = 0; i < 250 && adx.events.size() < 6; i++) idle();
        assertTrue(adx.eventTypes().containsAll(Arrays.asList("deeplink_begin", "deeplink_success", "click")));
    }

    /**
     * ad_pos_type 2 with a 600 by 300 size gives the feed block in the request; bidding true makes
     * the eCPM come from the bid price.
     */
    private AdSourceConfigBase feedConfig(String slot) {
        assertTrue(yd instanceof YDSourceAdImpl);
        Bundle extra = new Bundle();
        extra.putInt("ad_pos_type", 2);
        extra.putInt("ad_width", 600);
        extra.putInt("ad_height", 300);
        extra.putBoolean("bidding", true);
        return AdConfigManager.getInstance().createAdConfig("yd", "home_feed", slot, extra);
    }

    /**
     * A null scheme registers a MAIN/LAUNCHER filter (a launchable app); any other scheme
     * registers a VIEW/DEFAULT filter for that scheme.
     */
    private static void addActivity(ShadowPackageManager pm, ComponentName component, String scheme) {
        pm.addActivityIfNotPresent(component);
        IntentFilter filter = new IntentFilter(scheme == null ? Intent.ACTION_MAIN : Intent.ACTION_VIEW);
        filter.addCategory(scheme == null ? Intent.CATEGORY_LAUNCHER : Intent.CATEGORY_DEFAULT);
        if (scheme != null) filter.addDataScheme(scheme);
        pm.addIntentFilterForActivity(component, filter);
    }

    /** A listener that records each call's arguments under the method's name. */
    private <T> T listener(Class<T> type) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class[]{type}, (p, m, args) -> {
            // Object methods are answered here so the proxy works as a map key or set member:
            // equals is identity, hashCode is 0 and toString is "listener". Returning null for
            // hashCode would throw when unboxed.
            if (m.getDeclaringClass() == Object.class) return m.getName().equals("equals") ? p == args[0] : m.getName().equals("hashCode") ? 0 : "listener";
            // Methods called without arguments get an empty array, so callers of await always
            // receive an array.
            heard.put(m.getName(), args == null ? new Object[0] : args);
            return null;
        }));
    }

    /**
     * Polls for up to 250 idle rounds and fails with the method names heard so far, which shows
     * which callback arrived instead.
     */
    private Object[] await(String method) {
        for (int i = 0; i < 250 && !heard.containsKey(method); i++) idle();
        assertTrue(method + " not heard: " + heard.keySet(), heard.containsKey(method));
        return heard.get(method);
    }

    private static void idle() {
        try {
            // The sleep gives network and loader threads time to post their results; the looper
            // idle then runs whatever they posted to the main thread.
            Thread.sleep(20);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
