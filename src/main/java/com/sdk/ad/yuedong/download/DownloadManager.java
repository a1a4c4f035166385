/*
 * Tracks APK downloads started through the platform download service and acts on each one when it
 * finishes. startDownload enqueues a request through DownloadUtils, then records the returned id
 * together with a listener. By default that listener opens the package installer for the file; a
 * caller can pass its own listener instead. A completion receiver, registered once when the
 * singleton is created, matches each broadcast id against the recorded ids. On a match it drops
 * the id and its listener, then calls the listener with the downloaded file's URI.
 */
package com.sdk.ad.yuedong.download;

import app.ads.AdLog;
import app.ads.AppContextHolder;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class DownloadManager {
    /**
     * Ids enqueued by startDownload that have not yet been reported complete; a completion
     * broadcast is acted on only if its id is in this set.
     */
    private Set<Long> downloadingIds;
    /**
     * Listener for each tracked id, keyed the same way as downloadingIds; the receiver removes the
     * id and its entry together.
     */
    private Map<Long, DownloadUtils.DownloadListener> downloadListenerMap;


    /**
     * Created eagerly when the class loads, and the constructor registers the receiver through
     * AppContextHolder, so that holder must already have a context by then.
     */
    private static DownloadManager INSTANCE = new DownloadManager();

    public static DownloadManager getInstance() {
        return INSTANCE;
    }

    private DownloadManager() {
        BroadcastReceiver myDownloadReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // A broadcast without the extra yields -1.
                long id = intent.getLongExtra(android.app.DownloadManager.EXTRA_DOWNLOAD_ID, -1);
                AdLog.log("yuedongad", "[DownloadUtils]download complete id=" + id);
                Set<Long> downloadingIds = DownloadManager.this.downloadingIds;
                Iterator<Long> it = downloadingIds.iterator();

                android.app.DownloadManager fileDownloadManager = (android.app.DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
                while (it.hasNext()) {
                    long downloadingId = it.next();
                    if (id == downloadingId) {
                        // Removing through the iterator lets the set shrink while it is being
                        // walked.
                        it.remove();
                        // The completion broadcast also arrives for downloads that failed; the
                        // platform then returns null here, and the listener receives null.
                        Uri downloadFileUri = fileDownloadManager.getUriForDownloadedFile(id);
                        DownloadUtils.DownloadListener downloadListener = downloadListenerMap.remove(id);
                        if (downloadListener != null) {
                            downloadListener.success(downloadFileUri);
                        }
                    }
                }
            }
        };
        IntentFilter intentFilter = new IntentFilter(android.app.DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        AppContextHolder.getContext().registerReceiver(myDownloadReceiver, intentFilter);
        this.downloadingIds = new HashSet<>();
        this.downloadListenerMap = new HashMap<>();
    }

    public void startDownload(String url, final String adTitleStr, DownloadUtils.DownloadListener listener) {
        DownloadUtils builder = DownloadUtils.builder();
        long downloadId = builder
                .setContext(AppContextHolder.getContext())
                .setLister(new DownloadUtils.DownloadListener() {

                    @Override
                    public void success(Uri uri) {
                        AdLog.log("yuedongad", "[DownloadUtils]install " + uri);

                        Intent installAppIntent = new Intent(Intent.ACTION_VIEW);
                        installAppIntent.setDataAndType(uri, "application/vnd.android.package-archive");
                        installAppIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        AppContextHolder.getContext().startActivity(installAppIntent);
                    }
                })
                .setUrl(url)
                .download(AppContextHolder.getContext(), String.format("正在下载%s", adTitleStr));
        // The id is recorded before the listener, and both are keyed by the value enqueue
        // returned.
        downloadingIds.add(downloadId);
        // a caller's listener takes the finished file; without one it is installed as set above
        downloadListenerMap.put(downloadId, listener != null ? listener : builder.getLister());
    }
}
