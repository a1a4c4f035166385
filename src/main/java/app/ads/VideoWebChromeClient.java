/*
 * WebChromeClient that supplies a bundled drawable as the video poster and passes non-empty page
 * titles to a listener.
 */
package app.ads;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.adsdk.sdk.R;

/**
 * 自定义webview client
 */

public class VideoWebChromeClient extends WebChromeClient {

    /**
     * webview 标题获取的监听
     */
    public OnTitleReceivedListener listener;

    public void setTitleListener(OnTitleReceivedListener l) {
        listener = l;
    }

    @Override
    public Bitmap getDefaultVideoPoster() {
        try {
            // If loading the bundled drawable throws, the method falls back to the platform's
            // default poster.
            Bitmap bitmap = BitmapFactory.decodeResource(AppContextHolder.findApplication().getResources(), R.drawable.ic_play_circle_outline_black_48dp);
            return bitmap;
        } catch (Exception e) {
            return super.getDefaultVideoPoster();
        }
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        // Null or empty titles are dropped, so the listener only ever receives non-empty text.
        if (listener != null && !TextUtils.isEmpty(title)) {
            listener.onTitleReceived(title);
        }
    }

    /**
     * title 获取监听
     */
    public interface OnTitleReceivedListener {
        void onTitleReceived(String title);
    }
}
