/*
 * Static helpers turn ad lifecycle events into flat string maps and hand them to the shared
 * AdEventReporter kept in tracker. Every method is a no-op until tracker is assigned. The ad
 * fields (scene, source, adid, cpm) come either from an AdSourceConfigBase or from an
 * IAdRequestNative, under the same keys. eCPM is divided by 100 and bidding is encoded as "1" or
 * "2" before sending. reportCustomEvent skips the map and forwards four strings to the tracker's
 * reportEvent.
 */
package app.ads;

import android.text.TextUtils;

import com.sdk.ad.base.config.AdSourceConfigBase;
import com.sdk.ad.base.interfaces.IAdRequestNative;

import java.util.HashMap;
import java.util.Map;

public class AdEventReporter2 {
    /**
     * Nothing in this class assigns it. While it is null, getSessionId returns null and every
     * report method returns without building a map.
     */
    public static AdEventReporter tracker;

    public static String getSessionId() {
        return tracker != null ? tracker.getSessionId() : null;
    }

    public static void reportAdEvent(AdSourceConfigBase ad, String action, String sceneId, String source, String adId, String costTime) {
        if (tracker != null) {
            Map<String, String> data = new HashMap();
            data.put("action", action);
            data.put("scene", sceneId);
            data.put("source", source);
            data.put("adid", adId);
            // With a null ad the value is "0.0"; otherwise eCPM is divided by 100 as a float, e.g.
            // getECpm 1250 gives "12.5".
            data.put("cpm", String.valueOf(ad == null ? 0.0F : ad.getECpm() / 100.0F));
            // "1" means bidding; "2" covers both non-bidding and a null ad.
            data.put("is_bidding", ad != null && ad.isBidding() ? "1" : "2");
            // The same costTime string is stored under three keys, and total_elapsed_time appears
            // only in this method.
            data.put("costTime", costTime);
            data.put("elapsed_time", costTime);
            data.put("total_elapsed_time", costTime);
            tracker.reportEvents(data);
        }

    }

    /**
     * Skipped entirely when ad is null, unlike the other reporters.
     */
    public static void reportAdRequest(String action, AdSourceConfigBase ad, int requestCount, String costTime, String errorCode, String errorMsg) {
        if (tracker != null && ad != null) {
            Map<String, String> data = new HashMap();
            data.put("action", action);
            data.put("scene", ad.getSceneId());
            data.put("source", ad.getAdProvider());
            data.put("adid", ad.getCodeId());
            // ad is known non-null here, so there is no 0.0 fallback as in reportAdEvent.
            data.put("cpm", String.valueOf(ad.getECpm() / 100.0F));
            data.put("is_bidding", ad.isBidding() ? "1" : "2");
            data.put("requestcount", String.valueOf(requestCount));
            data.put("costTime", costTime);
            data.put("elapsed_time", costTime);
            data.put("errorCode", errorCode);
            data.put("errorMsg", errorMsg);
            tracker.reportEvents(data);
        }

    }

    /**
     * The ad fields are omitted when ad is null.
     */
    public static void reportAdError(String action, AdSourceConfigBase ad, String errorCode, String errorMsg) {
        if (tracker != null) {
            Map<String, String> data = new HashMap();
            data.put("action", action);
            if (ad != null) {
                data.put("scene", ad.getSceneId());
                data.put("source", ad.getAdProvider());
                data.put("adid", ad.getCodeId());
                data.put("cpm", String.valueOf(ad.getECpm() / 100.0F));
            }

            // Both error keys are always written, with null values when null is passed, since
            // HashMap accepts nulls.
            data.put("errorCode", errorCode);
            data.put("errorMsg", errorMsg);
            tracker.reportEvents(data);
        }

    }

    public static void reportNativeAd(String type, IAdRequestNative adRequest) {
        if (tracker != null) {
            Map<String, String> data = new HashMap();
            data.put("action", type);
            if (adRequest != null) {
                data.put("scene", adRequest.getSceneId());
                data.put("source", adRequest.getAdProvider());
                data.put("adid", adRequest.getCodeId());
                data.put("cpm", String.valueOf(adRequest.getECpm() / 100.0F));
                data.put("is_bidding", adRequest.isBidding() ? "1" : "2");
                AdExtraInfo extraInfo = adRequest.getAdExtraInfo();
                // searchId first holds the title. It is then overwritten with reqUniqueId only
                // when extraInfo exists, so a null extraInfo writes neither key.
                String searchId = extraInfo == null ? null : extraInfo.title;
                if (!TextUtils.isEmpty(searchId)) {
                    data.put("title", searchId);
                }

                if (extraInfo != null) {
                    searchId = extraInfo.reqUniqueId;
                }

                if (!TextUtils.isEmpty(searchId)) {
                    data.put("req_unique_id", searchId);
                }

                // A non-empty web view URL gives ad_type "3" with only web_url added. Otherwise
                // ad_type is "1" for app ads and "2" for others, and the native ad's title
                // replaces any title taken from extraInfo.
                if (adRequest.getNativeAd() != null) {
                    if (!TextUtils.isEmpty(adRequest.getNativeAd().getWebViewUrl())) {
                        data.put("web_url", adRequest.getNativeAd().getWebViewUrl());
                        data.put("ad_type", "3");
                    } else {
                        data.put("ad_type", !adRequest.getNativeAd().isAppAd() ? "2" : "1");
                        data.put("title", adRequest.getNativeAd().getTitle());
                        data.put("desc", adRequest.getNativeAd().getDesc());
                        // Images are joined with "|", e.g. [a, b, c] gives "a|b|c"; an empty list
                        // leaves img_url as an empty string.
                        StringBuilder url = new StringBuilder();
                        if (adRequest.getNativeAd().getImageList().size() > 0) {
                            for (int i = 0; i < adRequest.getNativeAd().getImageList().size(); ++i) {
                                if (i > 0) {
                                    url.append("|");
                                }

                                url.append(adRequest.getNativeAd().getImageList().get(i));
                            }
                        }

                        data.put("img_url", url.toString());
                        // si carries the package name only for app ads whose package name is
                        // non-empty.
                        if (adRequest.getNativeAd().isAppAd() && !TextUtils.isEmpty(adRequest.getNativeAd().getPkgName())) {
                            data.put("si", adRequest.getNativeAd().getPkgName());
                        }
                    }
                }
            }

            // Sent even when adRequest is null, in which case the map holds only the action key.
            tracker.reportEvents(data);
        }

    }

    /**
     * Same shape as reportAdError but fed from an IAdRequestNative; is_bidding is not sent.
     */
    public static void reportNativeAdError(String action, IAdRequestNative adRequest, String errorCode, String errorMsg) {
        if (tracker != null) {
            Map<String, String> data = new HashMap();
            data.put("action", action);
            if (adRequest != null) {
                data.put("scene", adRequest.getSceneId());
                data.put("source", adRequest.getAdProvider());
                data.put("adid", adRequest.getCodeId());
                data.put("cpm", String.valueOf(adRequest.getECpm() / 100.0F));
            }

            data.put("errorCode", errorCode);
            data.put("errorMsg", errorMsg);
            tracker.reportEvents(data);
        }

    }

    public static void reportError(String action, String errorMsg) {
        if (tracker != null) {
            Map<String, String> data = new HashMap();
            // No "errorCode" key is set.
            data.put("action", action);
            data.put("errorMsg", errorMsg);
            tracker.reportEvents(data);
        }

    }

    /**
     * The tracker takes category first and action second, the reverse of this method's parameter
     * order.
     */
    public static void reportCustomEvent(String action, String category, String label, String value) {
        if (tracker != null) {
            tracker.reportEvent(category, action, label, value);
        }

    }
}
