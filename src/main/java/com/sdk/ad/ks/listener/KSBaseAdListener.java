/*
 * Shared base for the KS request listeners. It answers the IAdRequestNative identity queries
 * (scene, code id, bidding, ad type) from the AdSourceConfigBase given at construction. Bidding
 * slots report the eCPM that subclasses write into cachedEcpm when an ad loads; fixed slots report
 * the configured value.
 */
package com.sdk.ad.ks.listener;

import com.sdk.ad.base.AbstractBaseSdkImp;
import com.sdk.ad.base.config.AdSourceConfigBase;
import com.sdk.ad.base.interfaces.IAdRequestNative;

public class KSBaseAdListener implements IAdRequestNative {

    public AdSourceConfigBase adSourceConfig;

    public float cachedEcpm = 0;// 竞价时由加载回调写入的 eCPM

    public KSBaseAdListener(AdSourceConfigBase adSourceConfig) {
        this.adSourceConfig = adSourceConfig;
    }

    @Override
    public String getSceneId() {
        return adSourceConfig.getSceneId();
    }

    @Override
    public String getCodeId() {
        return adSourceConfig.getCodeId();
    }

    @Override
    public float getECpm() {
        // Until a load callback has written cachedEcpm, a bidding slot reports 0.
        if (adSourceConfig.isBidding())
            return cachedEcpm;
        else
            return adSourceConfig.getECpm();
    }

    @Override
    public boolean isBidding() {
        return adSourceConfig.isBidding();
    }

    @Override
    public int getAdType() {
        if (adSourceConfig == null) {
            return 0;
        }
        return AbstractBaseSdkImp.adSceneToAdType(adSourceConfig.getSceneId());
    }

    @Override
    public String getAdProvider() {
        return "ks";
    }

}
