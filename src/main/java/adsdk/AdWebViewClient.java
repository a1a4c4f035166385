/*
 * WebViewClient for ad pages that reports two events to an AdWebViewListener: the first finished
 * page load as onShow and a followed http(s) link as onClick. Links are routed by scheme: http(s)
 * opens through UrlLauncher once 800 ms have passed since the client was built, tel: and sms: go
 * to a system VIEW intent, and any other scheme is parsed as an intent URI and started only if an
 * activity resolves it.
 */
package adsdk;

import app.ads.UrlLauncher;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.List;

public class AdWebViewClient extends WebViewClient {
    public AdWebViewListener listener;
    /**
     * Set on the first onPageFinished so onShow fires once even when later pages or redirects
     * finish.
     */
    public boolean pageLoaded = false;
    /**
     * Reassigned in both constructors; the 800 ms click window is measured from it.
     */
    public long startTime = System.currentTimeMillis();

    public AdWebViewClient(AdWebViewListener l) {
        listener = l;
        pageLoaded = false;
        startTime = System.currentTimeMillis();
    }

    public AdWebViewClient() {
        pageLoaded = false;
        startTime = System.currentTimeMillis();
    }


    @Override
    public void onLoadResource(WebView view, String url) {
        super.onLoadResource(view, url);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        if (!pageLoaded) {
            pageLoaded = true;
            if (listener != null) {
                listener.onShow();
            }
        }
        super.onPageFinished(view, url);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {

        super.onPageStarted(view, url, favicon);
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        //如果url的协议头(Scheme)不为http:,https:,sms:,tel:,则调用系统的activity来处理此url
        //这样我们就可以通过urlScheme来跳转到其它页面或操作了

        try {
            if (url.startsWith("http") || url.startsWith("https")) {
                // Math.abs keeps a backward clock jump from blocking clicks. Example: a link
                // followed 500 ms after construction returns false and loads inside the WebView
                // with no onClick; with no listener it always loads inside.
                if (listener != null && Math.abs(System.currentTimeMillis() - startTime) > 800) {
                    listener.onClick();
                    UrlLauncher.launchBrowser(url,true);
                    return true;
                }
                return false;
            } else if (url.startsWith("tel:") || url.startsWith("sms:")) {
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    view.getContext().startActivity(intent);
                    return true;
                } catch (Exception e) {
                    return false;
                }
            } else {
                // parseUri can throw on a malformed URI, and a null url throws at startsWith; both
                // reach the outer catch, which returns true so the WebView never loads the URL
                // itself.
                Intent intent = Intent.parseUri(url, 0);
                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                // Adding BROWSABLE and clearing component and selector means only activities that
                // accept browsable VIEW links can receive the parsed intent, not a target named in
                // the URI.
                intent.setComponent(null);
                intent.setSelector(null);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setAction(Intent.ACTION_VIEW);
                List<ResolveInfo> resolves = view.getContext().getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
                if (resolves != null) {
                    if (resolves.size() > 0) {
                        try {
                            view.getContext().startActivity(intent);
                            return true;
                        } catch (Exception e) {
                            return false;
                        }
                    } else {
                        // No activity handles the scheme; true still stops the WebView from trying
                        // to load it.
                        return true;
                    }
                } else {
                    return true;
                }
            }
        } catch (Exception e) {
            return true;
        }
    }

    public interface AdWebViewListener {
        public void onShow();

        public void onClick();
    }
}
