/*
 * Records ad callbacks through one dynamic proxy that implements seven listener interfaces, so a
 * single recorder can be passed to any load or show call, either by casting proxy or through as().
 * Each listener call appends its method name to heard and keeps its arguments in args. arg() first
 * drains the main looper so that posted callbacks are counted.
 */
package com.sdk.ad;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sdk.ad.base.listener.AdViewListener;
import com.sdk.ad.base.listener.IAdDataListener;
import com.sdk.ad.base.listener.IAdStateListener;
import com.sdk.ad.base.listener.IInterstitialAdDataInnerListener;
import com.sdk.ad.base.listener.IJumpAdDataListener;
import com.sdk.ad.base.listener.IJumpAdStateListener;
import com.sdk.ad.base.listener.ISplashAdStateListener;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Test listener of every ad callback kind: records each callback's name and its last arguments. */
class AdRecorder {
    /**
     * Names in call order, with repeats kept, so tests can compare exact callback sequences.
     */
    final List<String> heard = new ArrayList<>();
    /**
     * A repeated callback overwrites the earlier arguments.
     */
    final Map<String, Object[]> args = new HashMap<>();
    final Object proxy = Proxy.newProxyInstance(getClass().getClassLoader(),
            new Class<?>[]{AdViewListener.class, IAdStateListener.class, IAdDataListener.class, IJumpAdDataListener.class,
                    IJumpAdStateListener.class, IInterstitialAdDataInnerListener.class, ISplashAdStateListener.class},
            (p, m, a) -> {
                // Object methods are answered without being recorded: equals is identity and
                // hashCode is 0.
                if (m.getDeclaringClass() == Object.class) return m.getName().equals("equals") ? p == a[0] : 0;
                heard.add(m.getName());
                args.put(m.getName(), a);
                return null;
            });

    @SuppressWarnings("unchecked")
    <T> T as() {
        return (T) proxy;
    }

    /** Runs the main looper's posted work, then gives argument i of the last call of `name`. */
    @SuppressWarnings("unchecked")
    <T> T arg(String name, int i) {
        shadowOf(Looper.getMainLooper()).idle();
        Object[] a = args.get(name);
        if (a == null) throw new AssertionError(name + " not heard; heard " + heard);
        return (T) a[i];
    }
}
