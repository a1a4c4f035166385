/*
 * Supplies the IAdRequestNative identity shared by the GDT load listeners, reading the scene, code
 * id and bidding mode from the config.
 */
package com.sdk.ad.gdt.listener;

import com.sdk.ad.base.AbstractBaseSdkImp;
import com.sdk.ad.base.config.AdSourceConfigBase;
import com.sdk.ad.base.interfaces.IAdRequestNative;

public class BaseGdtAdListener implements IAdRequestNative {
    public AdSourceConfigBase adSourceConfig;
    /**
     * Set by subclasses when an ad arrives; stays 0 until then.
     */
    public float biddingEcpm = 0f;

    public BaseGdtAdListener(AdSourceConfigBase adSourceConfig) {
        this.adSourceConfig = adSourceConfig;
    }

    @Override
    public int getAdType() {
        return adSourceConfig == null ? 0 : AbstractBaseSdkImp.adSceneToAdType(adSourceConfig.getSceneId());
    }

    @Override
    public String getCodeId() {
        return adSourceConfig == null ? null : adSourceConfig.getCodeId();
    }

    @Override
    public float getECpm() {
        // In bidding mode the price comes from the loaded ad rather than the config, so before any
        // load this returns 0.
        if (adSourceConfig == null) {
            return 0f;
        }
        return adSourceConfig.isBidding() ? biddingEcpm : adSourceConfig.getECpm();
    }

    @Override
    public String getSceneId() {
        return adSourceConfig == null ? null : adSourceConfig.getSceneId();
    }

    @Override
    public boolean isBidding() {
        return adSourceConfig != null && adSourceConfig.isBidding();
    }

    /**
     * Always "gdt", whatever provider the config names.
     */
    @Override
    public String getAdProvider() {
        return "gdt";
    }
}
