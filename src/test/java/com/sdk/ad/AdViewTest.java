/*
 * Builds ad views through AdViewFactory from an IAdDataBinder made with fake, whose answers come
 * from name-keyed maps, and checks what the templates display and where taps lead. The card_type
 * in the config picks the view class. Images are caught by an ImageLoader impl that fills the
 * images map, and the listener proxy fills heard. Detail pages are started as intents, then built
 * with Robolectric from the captured intent.
 */
package com.sdk.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import com.adsdk.sdk.R;
import com.sdk.ad.base.bean.AppInfoData;
import com.sdk.ad.base.config.AdSourceConfigBase;
import com.sdk.ad.base.interfaces.IAdDataBinder;
import com.sdk.ad.base.interfaces.IImageImpl;
import com.sdk.ad.base.interfaces.INativeAd;
import com.sdk.ad.base.listener.IAdStateListener;
import com.sdk.ad.base.proxy.webview.DefaultWebViewActivityImpl;
import com.sdk.ad.page.AdDetailActivity;
import com.sdk.ad.view.AdViewFactory;
import com.sdk.ad.view.template.AdBigImageTemplate2;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import adsdk.AppItemView;
import adsdk.AppsRecView;
import app.ads.ImageLoader;

/** Templates that AdViewFactory builds from an ad's data, and where their taps go. */
@RunWith(RobolectricTestRunner.class)
public class AdViewTest {
    final Context app = RuntimeEnvironment.getApplication();
    /**
     * Image view to URL, filled by the ImageLoader impl that binder installs.
     */
    final Map<Object, Object> images = new HashMap<>();
    /**
     * Pairs of entries: a method name, then that call's second argument.
     */
    final List<Object> heard = new ArrayList<>();
    /** The app's listener: records each call with its view. */
    final IAdStateListener listener = fake(IAdStateListener.class, new HashMap<>(), (p, m, a) -> {
        heard.add(m.getName());
        // The second argument is the view for onADClicked and onIconClick, which gives the pairs
        // asserted below.
        heard.add(a.length > 1 ? a[1] : null);
        return null;
    });

    @After
    public void noImages() {
        // ImageLoader holds a static impl, so it is cleared to keep this instance's images map out
        // of later tests.
        ImageLoader.setImpl(null);
    }

    @Test
    public void bigImageTemplateShowsTheAdAndPassesItsTapToTheListener() {
        AdSourceConfigBase config = config(2);
        IAdDataBinder binder = binder(config);
        List<View> views = AdViewFactory.createAdViews(app, config, Collections.singletonList(binder), listener);
        // Card type 2 yields this template; the cast fails otherwise.
        AdBigImageTemplate2 view = (AdBigImageTemplate2) views.get(0);
        assertEquals("Title", view.title.getText().toString());
        assertEquals("广告来源: Src", view.adSource.getText().toString());
        assertEquals("Install", view.downloadBtn.getText().toString());
        assertEquals("http://img/1.png", images.get(view.mainImage));
        // The tag is the very INativeAd object that the binder returns.
        assertSame(binder.getNativeAd(), view.getTag(R.id.view_info));

        // The click listener comes from the binder's bindAction, which passes its second argument
        // as the view, so the template itself is reported.
        view.mItemlayout.performClick();
        assertEquals(Arrays.asList("onADClicked", view), heard);
    }

    @Test
    public void appsRecCardOpensTheAppDetailPageFromAnIconTap() {
        AdSourceConfigBase config = config(4);
        List<View> views = AdViewFactory.createAdViews(app, config, Collections.singletonList(binder(config)), listener);
        AppsRecView card = (AppsRecView) views.get(0);
        // The card must sit in a laid-out activity before its RecyclerView creates children; the
        // idle runs that layout.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        host.setContentView(card);
        shadowOf(Looper.getMainLooper()).idle();
        AppItemView item = (AppItemView) card.recyclerView.getChildAt(0);
        assertEquals("App", item.nameView.getText().toString());

        item.iconView.performClick();
        assertEquals(Arrays.asList("onIconClick", card), heard);
        // Takes the intent that the icon tap started; it leaves the queue once read.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        AdDetailActivity page = Robolectric.buildActivity(AdDetailActivity.class, started).setup().get();
        assertEquals("App", page.appNameView.getText().toString());
        assertEquals("Desc", page.appDescView.getText().toString());
        // The detail image is the ad's first image URL, not the icon URL from AppInfoData.
        assertEquals("http://img/1.png", images.get(page.imageView));
    }

    @Test
    public void landingPageOpensTheAdUrl() {
        DefaultWebViewActivityImpl.start(app, "http://127.0.0.1/landing", true);
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        DefaultWebViewActivityImpl page = Robolectric.buildActivity(DefaultWebViewActivityImpl.class, started).setup().get();
        assertEquals("http://127.0.0.1/landing", shadowOf(page.webView).getLastLoadedUrl());
        // With true as the third argument to start, the title bar shows.
        assertEquals(View.VISIBLE, page.titleBar.getVisibility());
    }

    private AdSourceConfigBase config(int cardType) {
        Bundle b = new Bundle();
        b.putInt("card_type", cardType);
        return new AdSourceConfigBase("csj", "feed", "c1", b);
    }

    /** A network's data ad: its content, and bindAction wiring taps as the SDKs do. */
    private IAdDataBinder binder(AdSourceConfigBase config) {
        // Every call of any IImageImpl method lands here and records one view-to-URL pair.
        ImageLoader.setImpl(fake(IImageImpl.class, new HashMap<>(), (p, m, a) -> {
            int i = a[0] instanceof Context ? 1 : 0;   // (context,) image view, url
            return images.put(a[i], a[i + 1]);
        }));
        Map<String, Object> ad = new HashMap<>();
        // Answers are matched by method name alone, whatever the arguments.
        ad.put("getTitle", "Title");
        ad.put("getDesc", "Desc");
        ad.put("getAdSource", "Src");
        ad.put("getAdStyle", "1");
        ad.put("getCreativeText", "Install");
        ad.put("getImageList", Collections.singletonList("http://img/1.png"));
        ad.put("isAppAd", true);
        ad.put("getAppInfoData", new AppInfoData("p", "App", "http://img/icon.png", 1));
        Map<String, Object> b = new HashMap<>();
        // There is no handler, so any method not in the map gets null, false or 0.
        b.put("getNativeAd", fake(INativeAd.class, ad, null));
        b.put("getAdRequestNative", new MockedAdSdkImpl().buildAdRequestNative(config));
        return fake(IAdDataBinder.class, b, (p, m, a) -> {
            // The binder serves as its own detail binder.
            if (m.getName().equals("getDetailBinder")) return p;
            if (m.getName().equals("bindAction")) {
                IAdStateListener l = (IAdStateListener) a[5];
                // Argument 2 holds the clickable views, argument 5 the state listener, and
                // argument 1 the view reported with each click.
                for (View v : (List<View>) a[2]) v.setOnClickListener(c -> l.onADClicked(((IAdDataBinder) p).getAdRequestNative(), (View) a[1]));
            }
            return null;
        });
    }

    /** The interface answering from the map, else through the handler, else null/false/0. */
    private static <T> T fake(Class<T> type, Map<String, Object> answers, InvocationHandler other) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (p, m, a) -> {
            // The map is checked first, so an entry could even replace equals or hashCode.
            if (answers.containsKey(m.getName())) return answers.get(m.getName());
            if (m.getName().equals("equals")) return p == a[0];
            // Identity hash, consistent with the identity equals above.
            if (m.getName().equals("hashCode")) return System.identityHashCode(p);
            Object r = other == null ? null : other.invoke(p, m, a);
            Class<?> t = m.getReturnType();
            // A proxy may not return null for a primitive return type, so a null result becomes
            // false for boolean and Integer 0 for the rest.
            return r != null || !t.isPrimitive() ? r : t == boolean.class ? (Object) false : (Object) 0;
        }));
    }
}
