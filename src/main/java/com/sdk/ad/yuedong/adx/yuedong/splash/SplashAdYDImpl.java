/*
 * Turns one won ADX bid into a splash ad. Construction records the bid's price and reports the
 * load at once; showSplashView builds the template, adds it to the caller's container and reports
 * render success. The template's show, click and close callbacks go through a wrapper that first
 * reports the event and then forwards it, passing this ad rather than the template. setAdSlot
 * matters only if it is called before showSplashView, while the listener is read each time a
 * callback fires.
 */
package com.sdk.ad.yuedong.adx.yuedong.splash;

import android.view.ViewGroup;

import com.sdk.ad.yuedong.YDAdNative;
import com.sdk.ad.yuedong.YDAdSlot;
import com.sdk.ad.yuedong.adx.yuedong.AdClickActionManager;
import com.sdk.ad.yuedong.adx.yuedong.YDAdxAdDataBinder;
import com.sdk.ad.yuedong.adx.yuedong.response.bean.Bid;
import com.sdk.ad.yuedong.adx.yuedong.utils.EventReport;
import com.sdk.ad.yuedong.splash.YDSplashAd;
import com.sdk.ad.yuedong.template.SplashTemplate100;

import java.util.HashMap;
import java.util.Map;

/**
 * Splash ad of one ADX bid: shown in SplashTemplate100 (image, countdown, shake); its show, click and close are
 * reported through an EventReport and passed on to the splash listener; a click runs the bid's click action.
 */
public class SplashAdYDImpl implements YDSplashAd {
    private final YDAdNative.YDSplashAdLoadListener loadListener;
    private final YDAdxAdDataBinder dataBinder;
    private final Bid bid;
    private final Map<String, Object> mediaExtra = new HashMap<>();
    private final EventReport eventReport = new EventReport();
    private YDAdSlot adSlot;
    private SplashAdInteractiveListener listener;

    public SplashAdYDImpl(YDAdNative.YDSplashAdLoadListener loadListener, YDAdxAdDataBinder dataBinder, Bid bid) {
        this.loadListener = loadListener;
        this.dataBinder = dataBinder;
        this.bid = bid;
        // The price is exposed to the caller under the key "price" through getMediaExtraInfo.
        mediaExtra.put("price", bid.getPrice());
        eventReport.setAdData(bid);
        eventReport.setPrice(bid.getPrice());
        eventReport.setSLD("0");
        // The load is reported as soon as the ad object exists, before anything is shown.
        eventReport.onAdLoad();
    }

    public void setAdSlot(YDAdSlot adSlot) {
        this.adSlot = adSlot;
    }

    @Override
    public Map<String, Object> getMediaExtraInfo() {
        return mediaExtra;
    }

    @Override
    public void setSplashAdListener(SplashAdInteractiveListener listener) {
        this.listener = listener;
    }

    @Override
    public void showSplashView(final ViewGroup container) {
        SplashTemplate100 template = new SplashTemplate100(container.getContext(), dataBinder, null);
        template.setSplashAdListener(new SplashAdInteractiveListener() {
            @Override
            public void onSplashAdShow(YDSplashAd ad) {
                // startShow reports only its first call, so a repeated show callback sends one
                // show event.
                eventReport.startShow();
                if (listener != null) listener.onSplashAdShow(SplashAdYDImpl.this);
            }

            @Override
            public void onSplashAdClick(YDSplashAd ad) {
                // The area is reset to "res" before the click action runs, so the click event sent
                // afterwards with click type 0 carries area=res.
                eventReport.setClickRes();
                new AdClickActionManager(bid, eventReport).doAction(container.getContext());
                eventReport.clickAd(0);
                if (listener != null) listener.onSplashAdClick(SplashAdYDImpl.this);
            }

            @Override
            public void onSplashAdClose(YDSplashAd ad, int closeType) {
                eventReport.endShow();
                if (listener != null) listener.onSplashAdClose(SplashAdYDImpl.this, closeType);
            }
        });
        // Without a slot the template keeps its own settings.
        if (adSlot != null) template.setAdSlot(adSlot);
        container.addView(template);
        // Render success is reported right after the view is added, without waiting for it to be
        // drawn.
        loadListener.onSplashRenderSuccess(this);
    }
}
