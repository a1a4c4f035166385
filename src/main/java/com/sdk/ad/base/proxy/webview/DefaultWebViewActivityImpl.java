package com.sdk.ad.base.proxy.webview;

import app.ads.AdLog;
import app.ads.VideoWebChromeClient;
import app.ads.WebDownloadListener;

import adsdk.AdWebViewClient;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.adsdk.sdk.R;

public class DefaultWebViewActivityImpl extends Activity implements VideoWebChromeClient.OnTitleReceivedListener, View.OnClickListener {

    public WebView webView;
    public View titleBar;
    public TextView titleView;
    public ImageView backButton;

    public static void start(Context context, String url, boolean showTitleBar) {
        if (TextUtils.isEmpty(url)) {
            if (AdLog.isEnabled()) {
                Log.e("DefaultWebViewActivity", "Url is empty!");
            }
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("url", url);
        intent.putExtra("showTitleBar", showTitleBar);
        intent.setClass(context, DefaultWebViewActivityImpl.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (Throwable e) {
            if (AdLog.isEnabled()) {
                Log.e("DefaultWebViewActivity", "Failed to start activity!", e);
            }
        }
    }

    public final void initWebView() {
        VideoWebChromeClient chromeClient = new VideoWebChromeClient();
        chromeClient.setTitleListener(this);
        webView.setWebChromeClient(chromeClient);
        webView.setWebViewClient(new AdWebViewClient());
        webView.setHorizontalScrollbarOverlay(true);
        webView.setVerticalScrollBarEnabled(true);
        webView.setVerticalScrollbarOverlay(true);
        webView.setScrollbarFadingEnabled(true);
        webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        webView.setDownloadListener(new WebDownloadListener());

        WebSettings settings = webView.getSettings();

        settings.setJavaScriptEnabled(true);
        settings.setBuiltInZoomControls(true);
        settings.setSupportZoom(true);
        settings.setDefaultTextEncodingName("UTF-8");
        settings.setDisplayZoomControls(false);
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);

        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        settings.setUseWideViewPort(true);
        settings.setDatabaseEnabled(true);
        settings.setGeolocationEnabled(true);
        settings.setGeolocationDatabasePath(getApplicationContext().getDatabasePath(" ").getParent());
        settings.setDomStorageEnabled(true);
        settings.setUserAgentString("qh_ad_sdk");
        settings.setAppCacheEnabled(true);
        settings.setAllowFileAccess(true);
        settings.setTextSize(WebSettings.TextSize.NORMAL);
    }

    @Override
    public void onBackPressed() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            try {
                super.onBackPressed();
            } catch (Throwable e) {

            }
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.back) {
            onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!getIntent().hasExtra("url")) {
            if (AdLog.isEnabled()) {
                Log.e("DefaultWebViewActivity", "Url is empty!");
            }
            finish();
            return;
        }
        String url = getIntent().getStringExtra("url");
        boolean showTitleBar = getIntent().getBooleanExtra("showTitleBar", false);
        if (TextUtils.isEmpty(url)) {
            if (AdLog.isEnabled()) {
                Log.e("DefaultWebViewActivity", "Url is empty!");
            }
            finish();
            return;
        }
        if (AdLog.isEnabled()) {
            Log.i("DefaultWebViewActivity", "Open page " + url);
        }
        Window window = getWindow();
        window.requestFeature(Window.FEATURE_NO_TITLE);
        WindowManager.LayoutParams params = window.getAttributes();
        int flag = WindowManager.LayoutParams.FLAG_FULLSCREEN;
        flag = flag | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED;
        flag = flag | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON;
        params.flags |= flag;
        setContentView(R.layout.activity_default_web_view_impl);
        webView = findViewById(R.id.webview);
        titleBar = findViewById(R.id.title_bar);
        titleView = findViewById(R.id.title);
        backButton = findViewById(R.id.back);
        titleBar.setVisibility(showTitleBar ? View.VISIBLE : View.GONE);
        backButton.setOnClickListener(this);
        initWebView();
        webView.loadUrl(url);
    }

    @Override
    public void onDestroy() {
        if (webView != null) {
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        webView.onPause();
    }

    @Override
    public void onResume() {
        webView.onResume();
        super.onResume();
    }

    @Override
    public void onTitleReceived(String title) {
        titleView.setText(title);
    }
}
