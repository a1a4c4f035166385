/*
 * Builds and enqueues one platform download request for a URL and returns the id the service
 * assigns. The file is saved as fileName in the "apk" folder of the app's external files
 * directory. The setters chain, returning the builder itself. The listener kept here is never
 * called by this class; DownloadManager reads it back through getLister and calls it on
 * completion.
 */
package com.sdk.ad.yuedong.download;

import app.ads.AdLog;

import android.content.Context;
import android.net.Uri;

public class DownloadUtils {
    private Context context;
    private String url = "";
    private DownloadListener lister = null;

    /**
     * Fixed when the builder is created: one built at t milliseconds saves to "t.apk" unless
     * setFileName changes it.
     */
    private String fileName = System.currentTimeMillis() + ".apk";

    public static DownloadUtils builder() {
        return new DownloadUtils();
    }

    /**
     * The context argument, not the one stored by setContext, resolves both the destination
     * directory and the download service.
     */
    public long download(Context context, String description) {
        android.app.DownloadManager.Request request = new android.app.DownloadManager.Request(Uri.parse(url));
        request.setDestinationInExternalFilesDir(context.getApplicationContext(), "apk", fileName);

        android.app.DownloadManager d = (android.app.DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        // Allows both mobile and Wi-Fi networks, so the download is not held back waiting for
        // Wi-Fi.
        request.setAllowedNetworkTypes(android.app.DownloadManager.Request.NETWORK_MOBILE | android.app.DownloadManager.Request.NETWORK_WIFI);
        // Keeps the system notification visible while downloading and after completion;
        // description becomes its title.
        request.setNotificationVisibility(android.app.DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setTitle(description);
        request.setVisibleInDownloadsUi(true);
        // id可以查询下载状态
        long id = d.enqueue(request);
        AdLog.log("yuedongad", "[DownloadUtils]download start id=" + id);
        return id;
    }

    public DownloadUtils setContext(Context context) {
        this.context = context;
        return this;
    }

    public DownloadUtils setFileName(String fileName) {
        this.fileName = fileName;
        return this;
    }

    public DownloadUtils setLister(DownloadListener lister) {
        this.lister = lister;
        return this;
    }

    public DownloadListener getLister() {
        return lister;
    }

    public DownloadUtils setUrl(String url) {
        this.url = url;
        return this;
    }

    public interface DownloadListener {
        void success(Uri uri);
    }
}
