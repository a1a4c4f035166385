// Stand-in for Baidu mobads' IBasicCPUData (the SDK is not served): one item of a content-unit page
// ("ad", "news" or "video"), its texts and images built from the channel, page and position; counts
// impressions and clicks reported to it.
package com.baidu.mobads.sdk.api;

import android.view.View;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Texts and image URLs are synthetic, built from channel, page and position under a placeholder
 * host; onImpression and handleClick only increment counters and report nothing to a server.
 */
public class IBasicCPUData {
    private final String type;
    private final String title;
    private final String base;
    public int impressions;
    public int clicks;

    public IBasicCPUData(String type, int channelId, int page, int position) {
        this.type = type;
        this.title = type + " " + channelId + "-" + page + "-" + position;
        this.base = "https://ads.example/baidu/cpu/" + channelId + "/" + page + "/" + position;
    }

    public String getType() { return type; }
    public String getTitle() { return title; }
    public String getDesc() { return "Content of " + title; }
    public int getActionType() { return 1; }
    public boolean isNeedDownloadApp() { return false; }
    public String getAppPackageName() { return null; }
    public String getAppPublisher() { return null; }
    public String getAppPermissionUrl() { return null; }
    public String getAppPrivacyUrl() { return null; }
    public String getAppVersion() { return null; }
    public String getBrandName() { return "ad".equals(type) ? "Baidu advertiser" : "Baidu news"; }
    public String getBaiduLogoUrl() { return "https://ads.example/baidu/logo.png"; }
    public String getIconUrl() { return base + "/icon.png"; }
    public String getThumbUrl() { return base + "/thumb.png"; }

    public List<String> getImageUrls() {
        return "ad".equals(type) ? Collections.singletonList(base + "/0.png") : Collections.emptyList();
    }

    public List<String> getSmallImageUrls() {
        List<String> list = new ArrayList<>();
        if ("news".equals(type)) {
            for (int i = 0; i < 3; i++) list.add(base + "/s" + i + ".png");
        }
        return list;
    }

    public void onImpression(View view) {
        impressions++;
    }

    public void handleClick(View view) {
        clicks++;
    }
}
