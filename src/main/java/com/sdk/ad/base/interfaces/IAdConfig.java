package com.sdk.ad.base.interfaces;

import android.os.Bundle;

import com.sdk.ad.base.config.AdSourceConfigBase;

/**
 * A network's factory for its source configs.
 */
public interface IAdConfig {
    AdSourceConfigBase createAdConfig(String sceneId, String codeId, Bundle extra);
}
