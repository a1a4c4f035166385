package app.ads;

import android.webkit.DownloadListener;
import android.webkit.URLUtil;

import com.sdk.ad.yuedong.download.DownloadManager;

/** Downloads what an ad web page offers through the ad layer's download manager. */
public class WebDownloadListener implements DownloadListener {
    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        DownloadManager.getInstance().startDownload(url, URLUtil.guessFileName(url, contentDisposition, mimetype), null);
    }
}
