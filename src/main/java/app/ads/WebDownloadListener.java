package app.ads;

import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

/** A download link in an ad page opens in the system (browser or download handler). */
public class WebDownloadListener implements DownloadListener {
    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            AppContextHolder.getContext().startActivity(intent);
        } catch (Exception e) {
            Logger.error("web download", e);
        }
    }
}
