/*
 * A source config with the provider key "baidu" that reads cpu_channel_id from the extra bundle,
 * or 0 without one. It also sets the Baidu logo resource name and a 15 by 14 dp logo size
 * converted to pixels.
 */
package com.sdk.ad.baidu.config;

import app.ads.DisplayUtils;

import android.os.Bundle;

import com.sdk.ad.base.config.AdSourceConfigBase;

/** A Baidu ad source; content-unit (CPU) sources also name their channel. */
public class BaiduAdSourceConfig extends AdSourceConfigBase {
    private final int cpuChannelId;

    public BaiduAdSourceConfig(String sceneId, String codeId, Bundle extra) {
        super("baidu", sceneId, codeId, extra);
        cpuChannelId = extra == null ? 0 : extra.getInt("cpu_channel_id");
        mAdLogoResName = "baidu_ad_logo";
        mAdLogoSize = new int[]{DisplayUtils.dp2px(15.0F), DisplayUtils.dp2px(14.0F)};
    }

    public int getCpuChannelId() {
        return cpuChannelId;
    }
}
