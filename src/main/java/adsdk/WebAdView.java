/*
 * RelativeLayout that shows a web-page ad: it sizes itself from the ad config, builds an
 * AdWebView, registers views with an IAdDataBinder and loads the URL that the binder's native ad
 * supplies. The constructor stores the binder and listener before calling initLayout, which needs
 * both. initLayout in turn calls setupWebView first because webView is created there. Page-show
 * and click events from AdWebViewClient go to the binder's own web-view listener, and attachment
 * to a window is reported to the binder.
 */
package adsdk;

import app.ads.ActivityUtils;
import app.ads.AdEnvironmentHolder;
import app.ads.DisplayUtils;
import app.ads.WebDownloadListener;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.widget.RelativeLayout;

import com.sdk.ad.base.config.AdSourceConfigBase;
import com.sdk.ad.base.interfaces.IAdDataBinder;
import com.sdk.ad.base.listener.IAdStateListener;

import java.util.ArrayList;
import java.util.List;

public class WebAdView extends RelativeLayout {
    public IAdDataBinder dataBinder;
    public AdWebView webView;
    /**
     * The height defaults to 300 dp in pixels.
     */
    public int adWidth = ViewGroup.LayoutParams.MATCH_PARENT;
    public int adHeight = DisplayUtils.dp2px(300f);
    public IAdStateListener stateListener;

    public WebAdView(Context context, AdSourceConfigBase adConfig, IAdDataBinder binder,  IAdStateListener l) {
        super(context);
        // Config sizes are in dp and used only when positive. Example: a config height of 250
        // becomes dp2px(250f), while 0 keeps the 300 dp default, and a width of 0 keeps
        // MATCH_PARENT.
        if (adConfig.getAdWidth() > 0) {
            adWidth = DisplayUtils.dp2px(adConfig.getAdWidth());
        }
        if (adConfig.getAdHeight() > 0) {
            adHeight = DisplayUtils.dp2px(adConfig.getAdHeight());
        }
        dataBinder=binder;

        stateListener=l;
        initLayout();
    }

    public final void initLayout() {
        setupWebView();
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(adWidth, adHeight);
        layoutParams.topMargin = DisplayUtils.dp2px(10f);
        addView(webView, layoutParams);
        // This whole view goes in the first list and the WebView alone in the sensitive list; what
        // each list means is decided inside the binder.
        List<View> viewList = new ArrayList<>();
        viewList.add(this);

        List<View> sensitiveViews = new ArrayList<>();
        sensitiveViews.add(webView);

        // The hosting Activity is preferred; a view built with any other context falls back to
        // ActivityUtils.getTopActivity.
        Activity act;
        if (getContext() instanceof Activity) {
            act = (Activity) getContext();
        } else {
            act = ActivityUtils.getTopActivity();
        }

        dataBinder.binViewId(null);
        dataBinder.bindAction(act, this, viewList, sensitiveViews, null,stateListener);
        // The URL comes from the binder's native ad and is loaded only after bindAction has run.
        webView.loadUrl(dataBinder.getNativeAd().getWebViewUrl());
    }

    public final void setupWebView() {
        // Read once; if the binder returns null, the wrapper below turns onShow and onClick into
        // no-ops.
        final AdWebViewClient.AdWebViewListener webViewListener = dataBinder.getWebviewStateListener();

        // Built with the context from getResContent rather than the view's own context.
        webView = new AdWebView(getResContent());
        webView.setVerticalScrollBarEnabled(false);
        webView.setHorizontalScrollBarEnabled(false);
        webView.setBackgroundColor(dataBinder.isDarkMode() ? Color.TRANSPARENT : Color.WHITE);
        webView.setWebViewClient(new AdWebViewClient(new AdWebViewClient.AdWebViewListener() {
            @Override
            public void onShow() {
                if (webViewListener != null) {
                    webViewListener.onShow();
                }
            }

            @Override
            public void onClick() {
                if (webViewListener != null) {
                    webViewListener.onClick();
                }
            }
        }));
        webView.setDownloadListener(new WebDownloadListener());
        //设置WebView
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setSupportZoom(true);
        webSettings.setDefaultTextEncodingName("UTF-8");
        //设置自适应屏幕
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);


    }

    /**
     * getResources below returns this context's resources, so resource lookups by this view
     * resolve through AdEnvironmentHolder's context.
     */
    public Context getResContent() {
        return AdEnvironmentHolder.getContext(getContext());
    }

    @Override
    public Resources getResources() {
        return getResContent().getResources();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        dataBinder.onViewAttached(this);

    }


}
