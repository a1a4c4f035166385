// Stand-in for Baidu location SDK's LocationClient (not served; a device). start() calls each listener
// once, as the SDK does after a fix: the device's place is the system property "galvinor.location"
// (an address); without it the fix fails (TypeCriteriaException, no address). The address is given
// only when the option asks for it.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    private final List<BDAbstractLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    public LocationClient(Context context) {}

    public void registerLocationListener(BDAbstractLocationListener listener) {
        if (!listeners.contains(listener)) listeners.add(listener);
    }

    public void unRegisterLocationListener(BDAbstractLocationListener listener) { listeners.remove(listener); }

    public LocationClientOption getLocOption() { return option; }

    public void setLocOption(LocationClientOption option) { this.option = option; }

    public void start() {
        started = true;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!started) return;
            String place = System.getProperty("galvinor.location");
            BDLocation fix = place == null ? new BDLocation(BDLocation.TypeCriteriaException, null)
                    : new BDLocation(BDLocation.TypeNetWorkLocation, option.needAddress ? place : null);
            for (BDAbstractLocationListener l : new ArrayList<>(listeners)) l.onReceiveLocation(fix);
        });
    }

    public void stop() { started = false; }
}
