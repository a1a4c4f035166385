/*
 * Carries out a click on one bid and reports each stage to EventReport. doAction tries the deep
 * link first, then the market URL, then a download. It falls back to the landing page when the bid
 * has no download URL. A download starts either from the bid's URL or after first asking a click
 * URL for the real link and click id. Once the file is ready, installApp opens the installer and
 * registers the package with InstallManager, so the app is launched after install and the install
 * and open results are reported.
 */
package com.sdk.ad.yuedong.adx.yuedong;

import app.ads.AdEventRouter;
import app.ads.AdResponseListener;
import app.ads.Logger;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.text.TextUtils;

import com.sdk.ad.base.proxy.webview.DefaultWebViewActivityImpl;
import com.sdk.ad.yuedong.InstallManager;
import com.sdk.ad.yuedong.adx.yuedong.net.YDGson;
import com.sdk.ad.yuedong.adx.yuedong.response.bean.Bid;
import com.sdk.ad.yuedong.adx.yuedong.response.bean.DownloadRes;
import com.sdk.ad.yuedong.adx.yuedong.utils.EventReport;
import com.sdk.ad.yuedong.download.DownloadManager;
import com.sdk.ad.yuedong.download.DownloadUtils;

import java.util.List;

public class AdClickActionManager {
    private Bid bid;
    private EventReport eventReport;

    public AdClickActionManager(Bid bid, EventReport eventReport) {
        this.bid = bid;
        this.eventReport = eventReport;
    }

    private boolean supportDeepLink() {
        return !TextUtils.isEmpty(bid.getDeeplink());
    }

    private boolean supportDownloadApp() {
        return !TextUtils.isEmpty(bid.getDownloadUrl());
    }

    private boolean supportMarket() {
        return !TextUtils.isEmpty(bid.getMarketUrl());
    }

    /**
     * Example: a deep link that no app handles, no market URL, and a download URL of type 4 give
     * beginDeepLink, failureDeepLink(false), beginDownload, then the click-request download path.
     */
    public void doAction(Context context) {
        boolean deepLinkSuccess = false;
        if (supportDeepLink()) {
            eventReport.beginDeepLink();
            deepLinkSuccess = openAppByUri(context, bid.getDeeplink());
            if (deepLinkSuccess) {
                eventReport.successDeepLink();
                return;
            }
        }

        // non-app ads have no app
        String appName = bid.getApp() == null || TextUtils.isEmpty(bid.getApp().getName()) ? "应用" : bid.getApp().getName();
        if (supportMarket()) {
            deepLinkSuccess = openAppByUri(context, bid.getMarketUrl());
            // Opening a market page counts as the start of a download; if no activity handles the
            // market URL, control falls through to the direct download.
            if (deepLinkSuccess) {
                eventReport.beginDownload();
                return;
            }
        }

        if (supportDownloadApp()) {
            eventReport.beginDownload();
            // True only for download type 4; in that case the download URL is a click request that
            // returns the real link.
            if (needRequestDownloadUrl()) {
                downloadWithRealDownloadUrl(bid.getDownloadUrl(), context, appName);
            } else {
                DownloadManager.getInstance()
                        .startDownload(bid.getDownloadUrl(), appName, new DownloadUtils.DownloadListener() {
                            @Override
                            public void success(Uri uri) {
                                eventReport.endDownload();
                                // The downloaded file's URI is passed to installApp, which parses
                                // it as an intent URI.
                                installApp(context, uri.toString());
                            }
                        });
            }
        } else {
            DefaultWebViewActivityImpl.start(context, bid.getLandingUrl(), false);
        }
    }

    /**
     * 先请求真实下载地址，再开始下载
     * <p>
     * 这个方法会替换掉bid中的clickid
     */
    public void downloadWithRealDownloadUrl(String clickRequestUrl, Context context, String appName) {
        AdEventRouter.dispatch(clickRequestUrl, new AdResponseListener() {
            @Override
            public void onResponse(String response) {
                DownloadRes downloadRes = YDGson.INSTANCE.fromJson(response, DownloadRes.class);
                // A download starts only for ret 0 with non-null data; any other response, and a
                // request error, ends the click with no download and no further event.
                if (downloadRes != null && downloadRes.getRet() == 0 && downloadRes.getData() != null) {
                    String downloadUrl = downloadRes.getData().getDstlink();
                    String clickId = downloadRes.getData().getClickid();
                    // The returned click id replaces the one on the bid and on EventReport before
                    // the download starts, so later reports carry the new id.
                    bid.setClickId(clickId);
                    eventReport.setClickId(clickId);
                    DownloadManager.getInstance().startDownload(downloadUrl, appName, new DownloadUtils.DownloadListener() {
                        @Override
                        public void success(Uri uri) {
                            installApp(context, uri.toString());
                        }
                    });
                }
            }

            @Override
            public void onError(int code, String msg) {

            }

        });
    }

    public boolean installApp(Context context, String downloadUrl) {
        eventReport.beginInstall();
        try {
            Intent intent = parseViewIntent(downloadUrl);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setAction(Intent.ACTION_VIEW);
            List<ResolveInfo> appList = context.getPackageManager()
                    .queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
            // Start is attempted only if some activity matches; otherwise, or on any exception,
            // the method returns false.
            if (appList != null && appList.size() > 0) {
                context.startActivity(intent);
                final String pName = bid.getApp().getPack();
                if (!TextUtils.isEmpty(pName)) {
                    // Registering the package makes InstallManager launch the app when its install
                    // broadcast arrives; each listener clears itself on its first call, so it
                    // fires once.
                    InstallManager.getInstance().registerAutoStart(pName);
                    InstallManager.getInstance().setInstallListener(pName, new InstallManager.InstallListener() {
                        @Override
                        public void onInstallRet(boolean success) {
                            InstallManager.getInstance().setInstallListener(pName, null);
                            if (success) {
                                eventReport.endInstall();
                                InstallManager.getInstance()
                                        .setOpenAppListener(pName, new InstallManager.OpenAppListener() {
                                            @Override
                                            public void onOpenApp(boolean success) {
                                                InstallManager.getInstance().setOpenAppListener(pName, null);
                                                if (success) {
                                                    // Reported only when the launched package has a top
                                                    // activity one second after launch.
                                                    eventReport.openInstalledApp();
                                                }
                                            }
                                        });
                            }
                        }
                    });
                }

                return true;
            }
        } catch (Exception e) {
            Logger.error("yuedongad", "openApp error", e);
        }

        return false;
    }

    public boolean needRequestDownloadUrl() {
        return bid.getDownloadType() == 4;
    }

    private static Intent parseViewIntent(String uri) throws java.net.URISyntaxException {
        Intent intent = Intent.parseUri(uri, 0);
        // Clearing component and selector leaves the intent to resolve by action and data, so the
        // URI cannot name an explicit target activity.
        intent.setComponent(null);
        intent.setSelector(null);
        return intent;
    }

    public boolean openAppByUri(Context context, String url) {
        try {
            Intent intent = parseViewIntent(url);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setAction(Intent.ACTION_VIEW);
            List<ResolveInfo> appList = context.getPackageManager()
                    .queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
            if (appList != null && appList.size() > 0) {
                context.startActivity(intent);
                return true;
            } else {
                // doAction also uses this method for the market URL, so a market link with no
                // handler reports failureDeepLink(false) as well; exceptions are only logged.
                eventReport.failureDeepLink(false);
            }
        } catch (Exception e) {
            Logger.error("yuedongad", "openApp error", e);
        }

        return false;
    }

}
