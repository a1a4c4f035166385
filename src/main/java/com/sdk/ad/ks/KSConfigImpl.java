/*
 * Creates each Kuaishou ad source config under the provider "ks" and tags it with the "ks_ad_logo"
 * resource name for its logo.
 */
package com.sdk.ad.ks;

import android.os.Bundle;

import com.sdk.ad.base.config.AdSourceConfigBase;
import com.sdk.ad.base.interfaces.IAdConfig;

/** Builds Kuaishou source configs. */
public class KSConfigImpl implements IAdConfig {
    @Override
    public AdSourceConfigBase createAdConfig(String sceneId, String codeId, Bundle extra) {
        AdSourceConfigBase config = new AdSourceConfigBase("ks", sceneId, codeId, extra);
        // Set on every config this factory returns, so callers need not set it.
        config.mAdLogoResName = "ks_ad_logo";
        return config;
    }
}
