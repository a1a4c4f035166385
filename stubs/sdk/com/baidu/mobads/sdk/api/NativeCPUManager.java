// Stand-in for Baidu mobads' NativeCPUManager (the SDK is not served): loads a page of the channel's
// content items (every third an ad, then a news item with three pictures, then a video) on the main thread.
package com.baidu.mobads.sdk.api;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class NativeCPUManager {
    private final CPUAdListener listener;
    public CPUAdRequest request;
    public int pageSize = 10;

    public NativeCPUManager(Context context, String appsid, CPUAdListener listener) {
        this.listener = listener;
    }

    public void setRequestParameter(CPUAdRequest request) {
        this.request = request;
    }

    public void setPageSize(int size) {
        pageSize = size;
    }

    public void loadAd(int page, int channelId, boolean showAd) {
        BDAdConfig.serve(() -> {
            String[] types = {"ad", "news", "video"};
            List<IBasicCPUData> items = new ArrayList<>();
            for (int i = 0; i < pageSize; i++) {
                String type = types[i % 3];
                if (showAd || !"ad".equals(type)) items.add(new IBasicCPUData(type, channelId, page, i));
            }
            listener.onAdLoaded(items);
        }, () -> listener.onAdError("sdk not init", 1040001));
    }

    public interface CPUAdListener {
        void onAdLoaded(List<IBasicCPUData> list);

        void onAdError(String msg, int code);

        void onDisLikeAdClick(int index, String reason);

        void onVideoDownloadSuccess();

        void onVideoDownloadFailed();

        void onExitLp();

        void onLpCustomEventCallBack(HashMap<String, Object> data, DataPostBackListener listener);
    }

    public interface DataPostBackListener {
        void postback(org.json.JSONObject data);
    }
}
