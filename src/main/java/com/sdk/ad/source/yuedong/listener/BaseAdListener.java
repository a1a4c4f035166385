/*
 * Supplies the shared IAdRequestNative answers for the reward video listeners, reading them from
 * the ad source config each one holds. Every getter tolerates a null config and then returns 0,
 * null or false.
 */
package com.sdk.ad.source.yuedong.listener;

import com.sdk.ad.base.AbstractBaseSdkImp;
import com.sdk.ad.base.config.AdSourceConfigBase;
import com.sdk.ad.base.interfaces.IAdRequestNative;

public class BaseAdListener implements IAdRequestNative {

    public AdSourceConfigBase mAdConfig;

    /**
     * Set by a subclass from the loaded ad. It is reported as the eCPM only when the config is
     * bidding.
     */
    public float mBiddingPrice = 0;

    public BaseAdListener(AdSourceConfigBase adConfig) {
        mAdConfig = adConfig;
    }

    @Override
    public int getAdType() {
        return mAdConfig == null ? 0 : AbstractBaseSdkImp.adSceneToAdType(mAdConfig.getSceneId());
    }

    @Override
    public String getAdProvider() {
        return "csj";
    }

    @Override
    public String getCodeId() {
        return mAdConfig == null ? null : mAdConfig.getCodeId();
    }

    @Override
    public String getSceneId() {
        return mAdConfig == null ? null : mAdConfig.getSceneId();
    }

    @Override
    public float getECpm() {
        // Bidding configs report mBiddingPrice, and all other configs report their configured
        // eCPM.
        return mAdConfig == null ? 0 : (mAdConfig.isBidding() ? mBiddingPrice : mAdConfig.getECpm());
    }

    @Override
    public boolean isBidding() {
        return mAdConfig != null && mAdConfig.isBidding();
    }

}
