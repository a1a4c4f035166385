/*
 * Creates the source config for the yd provider by wrapping the scene id, code id and extras in a
 * YDAdConfig whose provider name is "yd".
 */
package com.sdk.ad.source.yuedong;

import android.os.Bundle;

import com.sdk.ad.base.config.AdSourceConfigBase;
import com.sdk.ad.base.interfaces.IAdConfig;
import com.sdk.ad.yuedong.YDAdConfig;

/** Builds yd source configs. */
public class YDConfigImpl implements IAdConfig {
    @Override
    public AdSourceConfigBase createAdConfig(String sceneId, String codeId, Bundle extra) {
        return new YDAdConfig("yd", sceneId, codeId, extra);
    }
}
