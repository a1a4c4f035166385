package adsdk;

import android.content.Context;
import android.webkit.WebView;

/** The WebView of a web-page ad (WebAdView). */
public class AdWebView extends WebView {
    public AdWebView(Context context) {
        super(context);
    }
}
