/*
 * Builds event-report URLs and sends them. Each report goes from the configured host to
 * getEventUrl, which adds "/api/event" and lets the config manager add its parameters.
 * appendParams then adds the event fields as "&key=value" pairs, and AdEventRouter.dispatch sends
 * the URL with a listener that only logs the outcome in debug mode. One lazily created shared
 * instance holds no state, so each call reads the host from the current default ad config.
 */
package app.ads;

import android.text.TextUtils;

import com.sdk.ad.AdConfigManager;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * 该类用于上报事件
 */
public class ActionReporter {

    /**
     * Volatile so the double-checked locking in getInstance never hands out a partly built
     * instance.
     */
    public static volatile ActionReporter instance;

    public static ActionReporter getInstance() {
        if (instance == null) {
            synchronized (ActionReporter.class) {
                if (instance == null) {
                    instance = new ActionReporter();
                }
            }
        }
        return instance;
    }

    public String getReportHost() {
        String urlHost = AdConfigManager.getInstance().getDefaultAdConfig().getCriticalActionReportHost();
        AdConfigManager.getInstance().getDefaultAdConfig().isDebug();
        // A null or empty configured host falls back to the built-in default, so a URL is always
        // produced.
        urlHost = (TextUtils.isEmpty(urlHost)) ?
                "http://api.sdk.example" : urlHost;
        return urlHost;
    }

    /**
     * 给 url 追加参数
     */
    public String appendParams(String baseUrl, Map<String, String> params) {
        // No "?" is added, so the pairs join whatever query baseUrl already has; e.g.
        // "h/api/event?a=1" with {action: "click"} gives "h/api/event?a=1&action=click". HashMap
        // keys come out in no fixed order.
        StringBuilder sb = new StringBuilder(baseUrl);
        if (params != null && !params.isEmpty()) {
            Set<String> keys = params.keySet();
            for (String key : keys) {
                sb.append("&").append(key).append("=");
                // If encoding throws, the key stays with an empty value instead of the whole URL
                // being lost.
                try {
                    String value = URLEncoder.encode(params.get(key), "UTF-8");
                    sb.append(value);
                } catch (Exception ignored) {
                }
            }
        }
        return sb.toString();
    }


    public void reportAction(String action) {

        Map<String, String> params = new HashMap<>();
        params.put("action", action);
        final String finalUrl = appendParams(getEventUrl(), params);

        if (AdLog.isDebug())
            AdLog.d("reportAction final url " + finalUrl);


        // The listener only logs, so a failed report is neither retried nor passed back to the
        // caller.
        AdEventRouter.dispatch(finalUrl, new AdResponseListener() {
            @Override
            public void onError(int code, String message) {
                if (AdLog.isDebug())
                    AdLog.d(" reportAction onError " + code + " " + message);
            }

            @Override
            public void onResponse(String response) {
                if (AdLog.isDebug())
                    AdLog.d(" reportAction onResponse " + response);
            }
        });
    }

    /**
     * 上报事件
     */
    public void reportAdEvent(String adId, String adType, String adSource, float cpm, AdExtraInfo extraInfo, String action, String scene) {
        Map<String, String> params = new HashMap<>();
        params.put("action", action);
        // The float becomes text by concatenation, e.g. 1.5f gives "1.5".
        params.put("ecpm", cpm + "");
        params.put("ad_id", adId);
        params.put("adType", adType);
        params.put("adSource", adSource);
        params.put("scene", scene);
        String finalUrl = appendParams(getEventUrl(), params);

        if (AdLog.isDebug())
            AdLog.d("reportAction final url " + finalUrl);


        AdEventRouter.dispatch(finalUrl, new AdResponseListener() {
            @Override
            public void onError(int code, String message) {
                if (AdLog.isDebug())
                    AdLog.d(" reportAction onError " + code + " " + message);
            }

            @Override
            public void onResponse(String response) {
                if (AdLog.isDebug())
                    AdLog.d(" reportAction onResponse " + response);
            }
        });
    }

    /**
     * 获取事件上报 url
     */
    public String getEventUrl() {
        String host = getReportHost();
        String url = host + "/api/event";
        // The config manager gets the app context and the bare event URL and returns the URL that
        // appendParams then extends.
        url = AdConfigManager.getInstance().getUrlWithParms(AppContextHolder.getContext(), url);
        return url;
    }
}
