// README's ad example (the start's step `ads <network> <format> [posType]`): puts a scene of one slot of
// that network into the AdServer stand-in, lets the app fetch its strategy from there, preloads the
// scene into the cache (AdCacheListManager) and shows the cached ad (AdSdk), printing every callback.
// The network is any name the ad layer's ChannelUtils knows (csj, gdt, baidu, ks, gromore, yd...).
package com.galvinor.host;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.gson.JsonParser;
import com.sdk.ad.AdConfigManager;
import com.sdk.ad.AdSdk;
import com.sdk.ad.base.interfaces.IInterstitialAdNative;
import com.sdk.ad.base.interfaces.IJumpAdNative;
import com.sdk.ad.base.listener.AdViewListener;
import com.sdk.ad.base.listener.IAdDownloadListener;
import com.sdk.ad.base.listener.IAdStateListener;
import com.sdk.ad.base.listener.IInterstitialAdDataListener;
import com.sdk.ad.base.listener.IJumpAdDataListener;
import com.sdk.ad.base.listener.IJumpAdStateListener;
import com.sdk.ad.base.listener.ISplashAdStateRequestListener;
import com.sdk.ad.cache.AdCacheListManager;
import com.sdk.ad.cache.IAdCacheListenerWrapper;
import com.sdk.ad.base.interfaces.IAdRequestNative;

import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.ads.AdAppConfigFactory;
import app.ads.AdManager;
import app.ads.AdStrategyManager;
import app.ads.ChannelUtils;

public final class AdExample {
    /** format: scene ad type (as AdCacheListManager picks the team) and the slot's default position type. */
    private static final List<String> FORMATS = Arrays.asList("feed:0:2", "reward:1:5", "splash:2:4", "interstitial:3:7", "banner:4:1");

    public static void run(Activity activity, String network, String format, String posType) {
        int channel = -1;
        for (int i = 0; i < 2000 && channel < 0; i++) if (ChannelUtils.getChannelName(i).equals(network)) channel = i;
        String[] f = FORMATS.stream().filter(s -> s.startsWith(format + ":")).findFirst()
                .orElseThrow(() -> new IllegalArgumentException("formats: " + FORMATS)).split(":");
        if (channel < 0) throw new IllegalArgumentException("unknown network: " + network);
        String scene = "example_" + network + "_" + format;
        String slot = String.valueOf(1000 * (FORMATS.indexOf(String.join(":", f)) + 1) + channel);   // numeric, as ks reads it
        AdManager ads = AdManager.getInstance();
        if (!ads.isProviderRegistered(network)) {   // this app's config names no app of it (baidu): the example brings one
            ads.initSdk(activity, Collections.singletonList(AdAppConfigFactory.createAdAppConfig(network, "example", "example",
                    false, false, new Bundle())), ads.fileProvider);
        }
        if (network.equals("yd")) {   // the yd source asks the ad exchange stand-in, which answers from its ads by slot
            AdxServer.ensureStarted().ads.add(slot, JsonParser.parseString("{price:100,title:'Example ad',desc:'An ad of the exchange',"
                    + "img:'" + AdxServer.ensureStarted().url() + "/example.png',landingUrl:'https://example.com/'}"));
        }
        AdServer.ensureStarted().scenes.add(scene, JsonParser.parseString("{\"ad_type\":" + f[1] + ",\"queue_size\":5,\"supply_size\":4,"
                + "\"ad_list\":[{\"ad_id\":" + channel + ",\"uuid\":1,\"ad_type\":" + (posType != null ? posType : f[2])
                + ",\"pos_ids\":[\"" + slot + "\"],\"play_interval\":1000,\"cpm\":100}]}"));
        AdStrategyManager strategy = AdStrategyManager.getInstance(activity);
        strategy.lastRequestTime = 0;   // the app fetched its strategy at start; ask again now
        strategy.loadConfigFromServer(AdConfigManager.getInstance().getAdStrategyUrl(activity),
                AdConfigManager.getInstance().getConifgParams(activity), () -> {
                    System.out.println("[ad] strategy: " + scene + (strategy.getSceneConfig(scene) == null ? " missing" : " in"));
                    AdCacheListManager.getInstance().requestAdWithListener(activity, "example", scene, new IAdCacheListenerWrapper(scene, 0, null) {
                        public void onLoadSuccess(IAdRequestNative request, Object ad) { print("preload onLoadSuccess", request); later(activity, scene, f[1]); }
                        public void onError(IAdRequestNative request, int code, String msg) { print("preload onError", request, code, msg); later(activity, scene, f[1]); }
                        public void onCacheFull(String sceneId) { print("preload onCacheFull", sceneId); later(activity, scene, f[1]); }
                    });
                });
    }

    /** Shows once the preload round has ended, as an app shows a cached ad later. */
    private static void later(Activity activity, String scene, String sceneType) {
        new Handler(Looper.getMainLooper()).postDelayed(() -> show(activity, scene, sceneType), 500);
    }

    private static void show(Activity activity, String scene, String sceneType) {
        LinearLayout box = new LinearLayout(activity);
        box.setOrientation(LinearLayout.VERTICAL);
        Object printer = Proxy.newProxyInstance(AdExample.class.getClassLoader(), new Class<?>[]{AdViewListener.class,
                IAdStateListener.class, IAdDownloadListener.class, ISplashAdStateRequestListener.class,
                IInterstitialAdDataListener.class, IJumpAdDataListener.class, IJumpAdStateListener.class}, (proxy, method, args) -> {
            if (method.getDeclaringClass() == Object.class) return method.invoke(scene, args);
            print(method.getName(), args == null ? new Object[0] : args);
            if (!method.getName().matches("onAdLoad|onLoadedView|onAdLoaded|onAdLoadCached")) return null;
            Object ad = args[1];
            activity.runOnUiThread(() -> {
                if (ad instanceof View || ad instanceof List) {   // splash view, feed/banner views: into the screen
                    if (box.getParent() == null) activity.addContentView(box, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                    for (Object v : ad instanceof List ? (List<?>) ad : Arrays.asList(ad)) {
                        if (((View) v).getParent() instanceof ViewGroup) ((ViewGroup) ((View) v).getParent()).removeView((View) v);
                        box.addView((View) v);
                    }
                } else if (ad instanceof IInterstitialAdNative) {
                    try {
                        ((IInterstitialAdNative) ad).show(activity, null);
                    } catch (RuntimeException e) {   // printed, so that the example goes on
                        print("show failed", e);
                    }
                } else if (ad instanceof IJumpAdNative) {
                    ((IJumpAdNative) ad).showVideoAd(activity, null);
                }
            });
            return null;
        });
        switch (sceneType) {
            case "2": AdSdk.loadSplashAd(activity, scene, box, (ISplashAdStateRequestListener) printer); break;
            case "1": AdSdk.requestRewardVideoAd(activity, scene, null, (IJumpAdDataListener) printer, (IJumpAdStateListener) printer); break;
            case "3": AdSdk.requestInterstitialAd(activity, scene, (IInterstitialAdDataListener) printer, (IAdStateListener) printer); break;
            case "4": AdSdk.loadSecondaryAd(activity, scene, (AdViewListener) printer, (IAdStateListener) printer, (IAdDownloadListener) printer); break;
            default: AdSdk.loadAd(activity, scene, (AdViewListener) printer, (IAdStateListener) printer, (IAdDownloadListener) printer);
        }
    }

    private static void print(String what, Object... args) {
        StringBuilder sb = new StringBuilder("[ad] " + what);
        for (Object a : args) {
            sb.append(' ').append(a instanceof IAdRequestNative ? ((IAdRequestNative) a).getAdProvider() + "/"
                    + ((IAdRequestNative) a).getCodeId() + " ecpm " + ((IAdRequestNative) a).getECpm() : String.valueOf(a));
        }
        System.out.println(sb);
    }
}
