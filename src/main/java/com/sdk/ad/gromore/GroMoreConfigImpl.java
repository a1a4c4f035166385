/*
 * Creates GroMore source configs for the layer through IAdConfig, the GroMoreAdSourceConfig type
 * that every GroMoreAdImpl load casts its config to.
 */
package com.sdk.ad.gromore;

import android.os.Bundle;

import com.sdk.ad.base.config.AdSourceConfigBase;
import com.sdk.ad.base.interfaces.IAdConfig;
import com.sdk.ad.gromore.config.GroMoreAdSourceConfig;

/** Builds GroMore source configs. */
public class GroMoreConfigImpl implements IAdConfig {
    @Override
    public AdSourceConfigBase createAdConfig(String sceneId, String codeId, Bundle extra) {
        return new GroMoreAdSourceConfig(sceneId, codeId, extra);
    }
}
