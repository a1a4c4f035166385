/*
 * Collects one ad's report parameters (bid, price, sld, click id, click area) through setters and
 * turns each event method into a GET to the exchange's event endpoint, built in report. Each
 * report reads the fields at call time, so a setter must run before the events it should appear
 * in. The show event is sent at most once per instance. Failures are only logged and answers
 * ignored, so callers never learn whether a report arrived.
 */
package com.sdk.ad.yuedong.adx.yuedong.utils;

import app.ads.AdEventRouter;
import app.ads.AdResponseListener;
import app.ads.Logger;

import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.sdk.ad.yuedong.adx.yuedong.net.YDAdxHttpClient;
import com.sdk.ad.yuedong.adx.yuedong.response.bean.Bid;

/**
 * Reports one ADX ad's events (load, show, click, deep link, download, install, open) to the exchange:
 * GET {host}/adx/event?type=..&price=..&sld=..&clickid=..&pack=..
 */
public class EventReport {
    private Bid bid;
    private int price;
    private String sld;
    private String clickId;
    /** "btn" for a creative (button) click, "res" for a click on the rest of the ad. */
    private String clickArea = "res";
    /**
     * Set by the first startShow; keeps later calls from reporting again.
     */
    private boolean shown;

    /** Reports the show once, when the ad's container is first laid out on screen. */
    public static void registerAutoReporter(final ViewGroup container, View trigger, final EventReport report) {
        // Posting defers the check until after the current layout pass, when isShown reflects the
        // attached container.
        container.post(new Runnable() {
            @Override
            public void run() {
                if (container.isShown()) {
                    report.startShow();
                    return;
                }
                // Not yet visible: keep checking before each draw, and stop listening at the first
                // draw where the container is shown.
                container.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                    @Override
                    public boolean onPreDraw() {
                        if (container.isShown()) {
                            container.getViewTreeObserver().removeOnPreDrawListener(this);
                            report.startShow();
                        }
                        // Returning true lets every draw go ahead; the listener only observes.
                        return true;
                    }
                });
            }
        });
    }

    public void setAdData(Bid bid) {
        this.bid = bid;
        // The bid's click id is the default; setClickId can replace it later.
        this.clickId = bid.getClickId();
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public void setSLD(String sld) {
        this.sld = sld;
    }

    public void setClickId(String clickId) {
        this.clickId = clickId;
    }

    public void setClickBtn() {
        clickArea = "btn";
    }

    public void setClickRes() {
        clickArea = "res";
    }

    public void onAdLoad() {
        report("load", null);
    }

    public void startShow() {
        if (shown) return;
        shown = true;
        report("show", null);
    }

    public void endShow() {
        report("close", null);
    }

    public void clickAd(int type) {
        // Example: after setClickRes, clickAd(0) appends "&area=res&click_type=0".
        report("click", "&area=" + clickArea + "&click_type=" + type);
    }

    public void beginDeepLink() {
        report("deeplink_begin", null);
    }

    public void successDeepLink() {
        report("deeplink_success", null);
    }

    public void failureDeepLink(boolean installed) {
        // installed is sent as 1 or 0.
        report("deeplink_fail", "&installed=" + (installed ? 1 : 0));
    }

    public void beginDownload() {
        report("download_begin", null);
    }

    public void endDownload() {
        report("download_end", null);
    }

    public void beginInstall() {
        report("install_begin", null);
    }

    public void endInstall() {
        report("install_end", null);
    }

    public void openInstalledApp() {
        report("open", null);
    }

    private void report(String type, String extra) {
        // The package comes from the bid's app, and is null when there is no bid or no app.
        String pack = bid == null || bid.getApp() == null ? null : bid.getApp().getPack();
        // Null sld, click id and package become empty values; only the click id is URL-encoded.
        // Example: type "show", price 120, sld "0", click id "a b" and no app give
        // {host}/adx/event?type=show&price=120&sld=0&clickid=a%20b&pack=.
        String url = YDAdxHttpClient.INSTANCE.host() + "/adx/event?type=" + type + "&price=" + price
                + "&sld=" + (sld == null ? "" : sld) + "&clickid=" + Uri.encode(clickId == null ? "" : clickId)
                + "&pack=" + (pack == null ? "" : pack) + (extra == null ? "" : extra);
        AdEventRouter.dispatch(url, new AdResponseListener() {
            @Override
            public void onResponse(String json) {
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                // A failed report is not retried; it only leaves a log line.
                Logger.log("yuedongad", "event " + type + " not reported: " + errorCode + " " + errorMessage);
            }
        });
    }
}
