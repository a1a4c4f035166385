/*
 * Creates CSJ source configs for the layer through IAdConfig, one for each scene and code id, with
 * the extra bundle handed to the config's constructor.
 */
package com.sdk.ad.csj;

import android.os.Bundle;

import com.sdk.ad.base.config.AdSourceConfigBase;
import com.sdk.ad.base.interfaces.IAdConfig;
import com.sdk.ad.csj.config.CSJAdSourceConfig;

/** Builds CSJ source configs. */
public class CSJConfigImpl implements IAdConfig {
    @Override
    public AdSourceConfigBase createAdConfig(String sceneId, String codeId, Bundle extra) {
        return new CSJAdSourceConfig(sceneId, codeId, extra);
    }
}
