/*
 * Creates GDT source configs for the layer through IAdConfig, one for each scene and code id, with
 * the extra bundle handed to the config's constructor.
 */
package com.sdk.ad.gdt;

import android.os.Bundle;

import com.sdk.ad.base.config.AdSourceConfigBase;
import com.sdk.ad.base.interfaces.IAdConfig;
import com.sdk.ad.gdt.config.GDTAdSourceConfigBase;

/** Builds GDT source configs. */
public class GDTConfigImpl implements IAdConfig {
    @Override
    public AdSourceConfigBase createAdConfig(String sceneId, String codeId, Bundle extra) {
        return new GDTAdSourceConfigBase(sceneId, codeId, extra);
    }
}
