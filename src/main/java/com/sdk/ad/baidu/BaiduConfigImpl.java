/*
 * Creates a BaiduAdSourceConfig for each scene and code id, passing the extra bundle unchanged so
 * the config can read its settings and channel id from it.
 */
package com.sdk.ad.baidu;

import android.os.Bundle;

import com.sdk.ad.baidu.config.BaiduAdSourceConfig;
import com.sdk.ad.base.config.AdSourceConfigBase;
import com.sdk.ad.base.interfaces.IAdConfig;

/** Builds Baidu source configs. */
public class BaiduConfigImpl implements IAdConfig {
    @Override
    public AdSourceConfigBase createAdConfig(String sceneId, String codeId, Bundle extra) {
        return new BaiduAdSourceConfig(sceneId, codeId, extra);
    }
}
